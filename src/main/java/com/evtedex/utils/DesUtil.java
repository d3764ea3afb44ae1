/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the key and IV
 * bytes held in the class. Both encode and decode first rebuild the shared static key and iv
 * through init, then set up a new Cipher with them. encode turns the UTF-8 bytes into unwrapped
 * Base64 text and decode reverses that path, so decode can only recover text made by encode with
 * the same key and IV.
 */
package com.evtedex.utils;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加密 解密工具
 */
public class DesUtil {
    private final static byte[] DESIV = new byte[]{0x53, 0x65, 0x37, 0x41, 0x48, 0x32, 0x76, 0x01};// 初始化向量
    private static AlgorithmParameterSpec iv = null;// 加密算法的参数接口
    private final static byte[] DESkey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};// 设置密钥
    /**
     * Shared by encode and decode; init replaces it on every call, so it is null until an init
     * call succeeds.
     */
    private static Key key = null;

    /**
     * 解密
     */
    public static String decode(String value) throws Exception {
        DesUtil.init(DESkey, DESIV);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");// 指定的加密算法
        cipher.init(Cipher.DECRYPT_MODE, key, iv);// 用密钥和一组算法参数初始化此 Cipher
        // Base64.DEFAULT reads input with or without line breaks, so it accepts encode's NO_WRAP
        // output; malformed Base64 or data with bad padding makes this line throw.
        byte[] pasByte = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));// 按单部分操作加密或解密数据，或者结束一个多部分操作
        return new String(pasByte, "UTF-8");
    }

    /**
     * 加密
     */
    public static String encode(String value) throws Exception {
        DesUtil.init(DESkey, DESIV);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] pasByte = cipher.doFinal(value.getBytes("utf-8"));
        return Base64.encodeToString(pasByte, Base64.NO_WRAP);
    }

    /**
     * 初始化
     */
    private static void init(byte[] key, byte[] iv) {
        // The caught exceptions are only printed, so a failure leaves key as it was and the error
        // shows up later at cipher.init.
        try {
            DESKeySpec dks = new DESKeySpec(key);
            DesUtil.iv = new IvParameterSpec(iv);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            DesUtil.key = keyFactory.generateSecret(dks);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
    }
}
