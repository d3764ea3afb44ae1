/*
 * Encrypts a value and stores it under the user id in the named preferences file, ignoring empty
 * names, a null context and any error. It locks its own class, not SecureStore's, so the two
 * writers do not exclude each other.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;
import util.StringUtil;

public class SecureValueWriter
{
	public synchronized static void writeSecureValue(Context context, String storeName, String userId, String value){
		if(StringUtil.isEmpty(storeName) || StringUtil.isEmpty(userId) || context==null){
			return ;
		}

		try
		{ 
			String encryptedData = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
			Map<String,String> paramMap=new HashMap<String, String>();
			paramMap.put(userId,encryptedData) ;
			
			SharedPrefsUtil.putStrings(context,storeName,paramMap);
		}
		catch (Throwable e)
		{}
	}
}
