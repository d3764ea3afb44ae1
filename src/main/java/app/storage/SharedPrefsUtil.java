/*
 * Thin helpers over SharedPreferences in private mode: single and batch string writes committed
 * synchronously, and a read with a fallback default.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPrefsUtil
{
    public static void putString(Context context, String storeName, String key, String value) {
        // A null value is skipped rather than stored, so an existing entry keeps its old value.
        if(value == null){
            return ;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editer = sharedPreferences.edit();
        if( editer != null) {
            editer.putString(key, value);
            editer.commit();
        }
    }

    public static void putStrings(Context context, String storeName, Map<String, String> values) {
        if(values == null){
            return ;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editer = sharedPreferences.edit();
        if( editer != null) {
            for(String key : values.keySet()){
                editer.putString(key, values.get(key));
            }
            // One commit covers the whole map, so all entries are written together on the calling
            // thread; the success result of commit is ignored.
            editer.commit();
        }
    }


    public static String getString2(Context context, String storeName, String key, String defStoreJson) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        // Returns defStoreJson when the key is absent; a non-string value under the key makes
        // getString throw ClassCastException.
        return sharedPreferences.getString(key, defStoreJson);
    }
}
