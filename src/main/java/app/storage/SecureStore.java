/*
 * Stores and reads string values in a named SharedPreferences file, encrypting on write and
 * decrypting on read with the key from CryptoUtil.getKey. Both methods lock the SecureStore class,
 * return quietly on a null context or empty names, and swallow every error.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;
import util.StringUtil;

public class SecureStore
{
    public synchronized static String getSecureValue(Context context, String storeName, String key) {
        if(context==null||StringUtil.isEmpty(storeName) || StringUtil.isEmpty(key)){
            return null;
        }
        String result=null;
        try
        {
            String defStoreJson="";
            String storeJson = SharedPrefsUtil.getString2(context,storeName, key, defStoreJson);
            if( ! StringUtil.isEmpty(storeJson)){
                // A decryption failure lands in the empty catch, so an unreadable value comes back
                // as null.
                result =  CryptoUtil.decrypt(CryptoUtil.getKey(), storeJson);
            }
        }
        catch (Throwable e)
        {}
        return result;
    }

    public synchronized static void putSecureValue(Context context, String storeName, String key, String value) {
        if(StringUtil.isEmpty(storeName) || StringUtil.isEmpty(key) || context==null){
            return ;
        }
        try
        { 
            // An encryption failure skips the write, leaving any previous value in place.
            String encryptedData = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
            Map<String,String> paramMap=new HashMap<String, String>();
            paramMap.put(key,encryptedData) ;
            SharedPrefsUtil.putStrings(context,storeName,paramMap);
        }
        catch (Throwable e)
        {}
    }
}
