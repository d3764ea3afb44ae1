/*
 * Encrypts a byte array with AES in CBC mode with PKCS7 padding, then appends a DigestUtil digest
 * of the plaintext. Decryption drops the last 16 bytes of its input and runs the same cipher setup
 * in decrypt mode. Both methods catch every Throwable and return null on failure instead of
 * throwing.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt or decrypt Stuff based on AES
 */
public final class AesCipher {
	
	/**
	 * encrypt a byte array using AES
	 */
	public static byte[] encrypt(byte[] keyData, byte[] dataToEncrypt) {
		byte[] encryptedData = null;
		try {
			// Initialize the cipher for encryption
			SecretKey key = new SecretKeySpec(keyData, "AES");

			// Both methods must use the same transformation and IV, or decryption fails its
			// padding check and returns null.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			byte[] zeroIv = new byte[16];
			for (int i = 0; i < 16; i++) {
				zeroIv[i] = 0;
			}
			IvParameterSpec ivSpec = new IvParameterSpec(zeroIv);
			cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
			encryptedData = cipher.doFinal(dataToEncrypt);

			// The digest covers the plaintext; if digest2 returns null, digest.length throws and
			// the catch makes the whole result null.
			byte[] digest = DigestUtil.digest2(dataToEncrypt);
			// For example, 20 plaintext bytes pad to 32 ciphertext bytes, so the output is 32
			// bytes plus the digest length.
			byte[] encryptedDataAndDigest = new byte[encryptedData.length
					+ digest.length];

			System.arraycopy(encryptedData, 0, encryptedDataAndDigest, 0,
					encryptedData.length);
			System.arraycopy(digest, 0, encryptedDataAndDigest,
					encryptedData.length, digest.length);

			encryptedData = encryptedDataAndDigest;
		} catch (Throwable ex) {
			encryptedData = null;
		}

		return encryptedData;
	}

	/**
	 * decrypt a byte array using AES
	 */
	public static byte[] decrypt(byte[] keyData, byte[] encryptedData) {
		byte[] data = null;
		try {
			// Initialize the cipher for decryption
			SecretKey key = new SecretKeySpec(keyData, "AES");

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
			byte[] zeroIv = new byte[16];
			for (int i = 0; i < 16; i++) {
				zeroIv[i] = 0;
			}
			IvParameterSpec ivSpec = new IvParameterSpec(zeroIv);
			cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);

			// Decrypt the Data
			byte[] encData = new byte[encryptedData.length - 16];

			// Input shorter than 16 bytes gives a negative array size, which is caught, so the
			// result is null; a 48-byte input decrypts its first 32 bytes.
			System.arraycopy(encryptedData, 0, encData, 0, encryptedData.length - 16);

			data = cipher.doFinal(encData);
		} catch (Throwable ex) {
		}

		return data;
	}
}
