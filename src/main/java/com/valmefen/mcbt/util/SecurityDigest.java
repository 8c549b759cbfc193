/*
 * Encrypts and decrypts strings with the SEED 128-bit block cipher, and hashes strings to
 * lowercase MD5 hex. encrypt and decrypt each build a 16-byte key from the key string and expand
 * it into 32 round-key ints through SecurityData.SeedEncRoundKey. They then process the data one
 * 16-byte block at a time. encrypt returns Base64 text, which decrypt takes back with the same key
 * string.
 */
package com.valmefen.mcbt.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityDigest {

	public static final String APP_SEED_KEY = "<APP_SEED_KEY>";

	// Server SEED Key
	public static final String SERVER_SEED_KEY = "<SERVER_SEEDKEY>";	// 반드시 16자

	private static int OUTSIZE_BYTE = 16;
	public static int[] pdwRoundKey = new int[32];

	/**
	 * SEED 128 암호화
	 */
	public static String encrypt (String text, String keyStr) {

		int[] pdwRoundKey = new int[32];
		byte[] pbUserKey = new byte[OUTSIZE_BYTE];
		// Only the first 16 key bytes count: a 3-byte key is followed by 13 zero bytes, and a
		// 20-byte key loses its last 4.
		System.arraycopy(keyStr.getBytes(), 0, pbUserKey, 0, Math.min(OUTSIZE_BYTE, keyStr.getBytes().length));
		SecurityData.SeedEncRoundKey(pdwRoundKey, pbUserKey);

		/* 16개씩 잘라서 암호화 */
		int len = text.getBytes().length;
		byte[] plainbuf = text.getBytes();
		// Rounds the length up to whole blocks, e.g. 20 bytes give 16 and then 32; the tail stays
		// as zero bytes, and empty text gives no blocks at all.
		int newlen = len / OUTSIZE_BYTE * OUTSIZE_BYTE;

		// remaining byte
		if (len % OUTSIZE_BYTE > 0) {
			newlen += OUTSIZE_BYTE;
		}

		byte[] newPlainBuf = new byte[newlen];

		System.arraycopy(plainbuf, 0, newPlainBuf, 0, len);

		for (int i = 0; i < newlen; i += OUTSIZE_BYTE) {
			byte[] plainText = new byte[OUTSIZE_BYTE];
			byte[] cipherText = new byte[OUTSIZE_BYTE];

			System.arraycopy(newPlainBuf, i, plainText, 0, OUTSIZE_BYTE);
			SecurityData.SeedEncrypt(plainText, pdwRoundKey, cipherText);
			System.arraycopy(cipherText, 0, newPlainBuf, i, OUTSIZE_BYTE);
		}

		return Base64.encodeToString(newPlainBuf, Base64.DEFAULT);
	}

	public static String decrypt (String text, String keyStr) {
		int[] pdwRoundKey = new int[32];
		byte[] pbUserKey = new byte[OUTSIZE_BYTE];
		System.arraycopy(keyStr.getBytes(), 0, pbUserKey, 0, Math.min(OUTSIZE_BYTE, keyStr.getBytes().length));
		SecurityData.SeedEncRoundKey(pdwRoundKey, pbUserKey);

		/* 16개씩 잘라서 복호화 */
		byte[] cipherText = Base64.decode(text, Base64.NO_PADDING);
		int len = cipherText.length;
		int newlen = len / OUTSIZE_BYTE * OUTSIZE_BYTE;

		// remaining byte
		if (len % OUTSIZE_BYTE > 0) {
			newlen += OUTSIZE_BYTE;
		}

		byte[] newCipherBuf = new byte[newlen];

		System.arraycopy(cipherText, 0, newCipherBuf, 0, len);

		for (int i = 0; i < newlen; i += OUTSIZE_BYTE) {
			byte[] cipher = new byte[OUTSIZE_BYTE];
			byte[] plain = new byte[OUTSIZE_BYTE];

			System.arraycopy(newCipherBuf, i, cipher, 0, cipher.length);
			SecurityData.SeedDecrypt(cipher, pdwRoundKey, plain);
			System.arraycopy(plain, 0, newCipherBuf, i, OUTSIZE_BYTE);
		}

		// trim removes the zero bytes added as padding, but it also removes any whitespace at
		// either end of the original text.
		return new String(newCipherBuf).trim();
	}

	/**
	 * MD5 암호화
	 */
	public static String md5(String md5) {

		if ("".equals(md5) || md5 == null) {

			return null;
		}

		try {

			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");

			digest.update(md5.getBytes());

			byte[] result = digest.digest();

			StringBuffer sb = new StringBuffer();

			// Each byte is masked to 0..255 so that negative bytes print as two hex digits, e.g.
			// -1 becomes ff, which makes the result 32 characters long.
			for (int i = 0 ; i < result.length ; i++) {

				sb.append(String.format("%02x", 0xFF & result[i]));
			}

			return sb.toString();
		}
		catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
		}

		return null;
	}

}
