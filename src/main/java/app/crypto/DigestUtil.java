package app.crypto;

import java.security.MessageDigest;

/**
 * small helper class to make hashing easier...
 */
public final class DigestUtil {

	/**
	 * hash the given data, null for null or empty input or on failure
	 */
	public static byte[] digest2(byte[] data) {
		byte[] digest = null;
		if (null != data && data.length > 0) {
			try {
				MessageDigest messagedigest = MessageDigest.getInstance("");
				digest = messagedigest.digest(data);
			} catch (Throwable th) {
				digest = null;
			}
		}
		return digest;
	}

}
