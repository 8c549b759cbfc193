/*
 * Provides AES encryption with an MD5-derived key and a random IV, MD5 hashing to hex or to bytes,
 * and a device id kept in the DATA_STORE preferences file. encrypt calls getIv and generateKey,
 * and generateKey calls md5Byte. setDeviceId builds the id once and getDeviceID reads it back.
 */
package com.valmefen.mcbt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.valmefen.library.debugtool.log.TimberUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 암호화 util
 * 
 * 
 */
public class SecureUtil {
	private static final String TAG = "Mcbt_Dev";

	private static byte[] mStrIv;

	public static final String DEVICE_ID = "DEVICE_ID";
	public static final String DATA_STORE = "DATA_STORE";

	public static final long	MEDIA_DRM_UUID_KEY_ONE	= -1301668207276963122L;
	public static final long	MEDIA_DRM_UUID_KEY_TWO	= -6645017420763422227L;

	/**
	 * Copies l1 and then l2 into one new array; lengths 16 and 5 give a 21-byte array, with l2
	 * starting at index 16.
	 */
	static byte[] concatBytes(byte[] l1, byte[] l2) {
		byte[] l12 = new byte[l1.length + l2.length];
		System.arraycopy(l1, 0, l12, 0, l1.length);
		System.arraycopy(l2, 0, l12, l1.length, l2.length);
		return l12;
	}

	/**
	 * 암호화
	 */
	public static String encrypt(String aKey, String aStrEncrypt) {
		Cipher cipher = null;
		try {
			cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			TimberUtil.e(e);
		}

		IvParameterSpec ivSpec = getIv();
		try {
			// The key is the 16-byte MD5 of aKey, so any non-null key string yields an AES-128
			// key.
			cipher.init(Cipher.ENCRYPT_MODE, generateKey(aKey), ivSpec);
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			TimberUtil.e(e);
		}

		byte[] inputBytes;
		try {
			// The random IV bytes go in front of the plaintext and are encrypted with it; the
			// output is Base64 of the ciphertext alone. Base64.DEFAULT inserts line breaks, so the
			// returned String can end with a newline.
			inputBytes = concatBytes(ivSpec.getIV(), aStrEncrypt.getBytes("UTF-8"));
			byte[] encBytes = cipher.doFinal(inputBytes);
			encBytes = Base64.encode(encBytes, Base64.DEFAULT);
			return new String(encBytes, "UTF-8");
		} catch (IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
			TimberUtil.e(e);
			return null;
		}

	}

	/**
	 * 키 생성 (MD5)
	 */
	public static SecretKeySpec generateKey(String aKey) {
		byte[] keyBytes = md5Byte(aKey);
		SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
		return skeySpec;
	}

	/**
	 * 디바이스 아이디 가져오기
	 * 
	 * @param context
	 *            : 어플리케이션 인터페이스
	 * 
	 * @return 디바이스 아이디
	 */
	public static String getDeviceID(Context context) {
		SharedPreferences mSharedPref = null;
		mSharedPref = context.getSharedPreferences(SecureUtil.DATA_STORE, 0);
		// Returns an empty string, not null, when no id has been stored.
		String android_id = mSharedPref.getString(SecureUtil.DEVICE_ID, "");
		return android_id;
	}

	/**
	 * IV 생성
	 */
	public static IvParameterSpec getIv() {
		SecureRandom random = new SecureRandom();
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		// mStrIv is static and every call overwrites it with the latest IV.
		mStrIv = iv.clone();
		return new IvParameterSpec(iv);
	}

	/**
	 * MD5 encoding (Hex)
	 */
	public static String md5(String s) {
		if (s == null) {
			return null;
		}

		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			return null;
		}

		StringBuffer sb = new StringBuffer();
		// getBytes here uses the platform default charset, while md5Byte uses UTF-8, so non-ASCII
		// input may hash differently in the two methods.
		byte[] hash = digest.digest(s.getBytes());

		for (int i = 0; i < hash.length; i++) {
			// Masking with 0xFF maps a signed byte to 0..255, and short results get a leading
			// zero: byte -1 gives "ff", byte 10 gives "a" and then "0a". The result is always 32
			// hex characters.
			String hex = "" + Integer.toHexString(0xFF & hash[i]);
			if (hex.length() < 2) {
				hex = "0" + hex;
			}
			sb.append(hex);
		}
		String result = sb.toString();
		return result;
	}

	/**
	 * MD5 encoding (Byte[])
	 */
	public static byte[] md5Byte(String aKey) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(aKey.getBytes("UTF-8"));
			byte[] result = messageDigest.digest();
			return result;
		} catch (Exception e) {
			// Any failure, a null aKey included, is logged here and the method returns null.
			TimberUtil.e(e);
		}
		return null;
	}

	/**
	 * 디바이스 아이디를 생성 후 저장
	 * 
	 * @param context
	 *            : 어플리케이션 인터페이스
	 */
	public static void setDeviceId(Context context) {

		// 저장된 Device ID가 있는 경우
		String saveDeviceId = getDeviceID(context);
		// A stored non-empty id wins, so the id is generated only once until the preferences are
		// cleared.
		if (!TextUtils.isEmpty(saveDeviceId)) {
			return;
		}

		// 저장된 Device ID가 없는 경우
		String androidId = null;

		// 안드로이드 아이디로 먼저 시도
		androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// 여러 기기가 공유하는 알려진 안드로이드 아이디일 경우 null 처리
		if (null != androidId && "9774d56d682e549c".equals(androidId)) {
			androidId = null;
		}

		// Android Q 이상은 MediaDrm 고유 ID 사용
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			UUID uuid = new UUID(MEDIA_DRM_UUID_KEY_ONE, MEDIA_DRM_UUID_KEY_TWO);
			MediaDrm mediaDrm = null;
			try {
				mediaDrm = new MediaDrm(uuid);
				byte[] idBytes = mediaDrm.getPropertyByteArray("deviceUniqueId");
				// On Android Q and later a successful MediaDrm read replaces the Settings value,
				// and trim drops the trailing newline that Base64.DEFAULT adds. If the read
				// throws, androidId keeps what Settings gave.
				androidId = Base64.encodeToString(idBytes, Base64.DEFAULT).trim();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mediaDrm != null) {
					mediaDrm.close();
				}
			}
		}

		// 안드로이드 아이디도 없는 경우 UUID 생성
		if (null == androidId) {
			androidId = UUID.randomUUID().toString();
		}

		SharedPreferences mSharedPref = null;
		mSharedPref = context.getSharedPreferences(SecureUtil.DATA_STORE, 0);
		SharedPreferences.Editor editor = mSharedPref.edit();
		editor.putString(SecureUtil.DEVICE_ID, androidId);
		// apply writes to disk asynchronously but updates the in-memory preferences at once, so
		// getDeviceID returns the new value right away.
		editor.apply();
	}
}
