/*
 * Reads the OAID from a system content provider. The result is the first row's "value" column, or
 * null when the query gives no cursor or no rows.
 */
package oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 获取oaid
 */
public final class OaidReader {
    public Context context;

    public OaidReader(Context context) {
        this.context = context;
    }

    public final String queryOaid() {
        String oaid = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return oaid;
    }
}
