/*
 * Refreshes the owner's cached OAID whenever the observed URI changes. It is built with no
 * Handler, so onChange runs on the thread that delivers the notification.
 */
package oaid;

import android.database.ContentObserver;

/**
 * 监听oaid
 */
public final class OaidObserver extends ContentObserver {
    public OaidManager owner;

    public OaidObserver(OaidManager owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        OaidManager owner = this.owner;
        if (owner != null) {
            owner.oaid = owner.reader.queryOaid();
        }
    }
}
