/*
 * Supplies the device's OAID as this push client's registration id. register must run first,
 * because it creates the reader that getRegistrationId uses. When the system property reads "1",
 * it also subscribes an observer that rewrites the cached oaid. getRegistrationId queries the
 * provider only while the cache is empty, so a null result is retried on the next call.
 */
package oaid;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.push.vendor.PushCallback;
import app.push.vendor.PushClient;
import util.SystemProperties;

/**
 * 厂商的oaid管理
 */
public final class OaidManager implements PushClient {

    public String oaid;
    public OaidReader reader;
    public OaidObserver observer;

    @Override
    public final String getRegistrationId() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = reader.queryOaid();
        }
        return oaid;
    }

    @Override
    public final void register(Context context, PushCallback callback) {
        reader = new OaidReader(context);
        String supported = SystemProperties.get("persist.sys.identifierid.supported", "0");
        if ("1".equals(supported)) {
            observer = new OaidObserver(this);
            context.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, observer);
        }
    }
}
