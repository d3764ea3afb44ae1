package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

/**
 * encrpyts and stores a value into shared prefs 
 */
public final class EncryptedCache {

	public SharedPreferences prefs;
	public SharedPreferences.Editor editor = null;
	public long expireMillis = ((24 * 1000 * 60 * 60)); 

    public EncryptedCache(Context ctx) {
    	try {
	        prefs = ctx.getSharedPreferences("leroadcfg", Context.MODE_MULTI_PROCESS);
	        this.editor = prefs.edit();
    	} catch (Throwable ex) {
    		
    	}
    }
	
	/**
	 * encrypt a string
	 */
	public static String encryptString(String value) {
		// crypt it
    	String retVal = "";
    	try {
    		byte[] hash = Base64.encode(AesCipher.encrypt(
    				"".getBytes(), value.getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    		retVal = new String(hash, "UTF-8");
    	} catch (Throwable th) {
    		retVal = "";
    	}
		return retVal;
	}

	/**
	 * decrypt a string
	 */
	public static String decryptString(String value) {
    	String retVal = "";
    	try {
    		byte[] hash = AesCipher.decrypt(
    				"".getBytes(), Base64.decode(value, Base64.URL_SAFE | Base64.NO_WRAP));
    		retVal = new String(hash, "UTF-8");
    	} catch (Throwable th) {
    		retVal = "";
    	}
    	return retVal;
	}
    	
	/**
	 * read back the value from the shared prefs and return an empty string, if it is not set
	 */
	public final String readValue() {
		String retVal = "";
		try {
			String hashed = prefs.getString("", "");
			if (!TextUtils.isEmpty(hashed))
				retVal = decryptString(hashed);
		} catch (Throwable th) {
			retVal = "";
		}
		return retVal;
	}

	/**
	 * read back the value from the shared prefs and return an empty string, if it is not set
	 * or older than expireMillis
	 */
	public final String readFreshValue() {
		String retVal = "";
		try {
			Long lastTime = Long.valueOf(prefs.getLong("", System.currentTimeMillis()));
			if ((System.currentTimeMillis() - lastTime) > expireMillis) {
				return retVal;
			}

			retVal = prefs.getString("", "");
			if (!TextUtils.isEmpty(retVal))
				retVal = decryptString(retVal);
		} catch (Throwable th) {
			retVal = "";
		}
		return retVal;
	}
}
