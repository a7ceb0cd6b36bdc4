/*
 * Decrypts hex-encoded AES ciphertext into a string with the static key, which HomeScreen assigns
 * at startup, so decrypt needs that assignment first.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

	public static String key;

	public static String decrypt(String cipherText) throws Exception {
		byte[] encrypted = hexToBytes(cipherText);
		// The key string's bytes are the raw AES key, so their count must be a valid AES key
		// length or cipher init throws.
		byte[] raw = key.getBytes();
		byte[] decrypted = decryptBytes(raw, encrypted);
		return new String(decrypted);
	}

	private static byte[] decryptBytes(byte[] raw, byte[] encrypted)
			throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] original = cipher.doFinal(encrypted);
		return original;
	}

	public static byte[] hexToBytes(String hexString) {
		// Two hex digits make one byte, so "0aff" gives {10, -1}; an odd trailing digit is
		// dropped.
		int len = hexString.length() / 2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
					16).byteValue();
		return result;
	}
}
