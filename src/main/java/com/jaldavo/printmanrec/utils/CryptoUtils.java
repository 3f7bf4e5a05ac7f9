/*
 * Encrypts and decrypts strings symmetrically. Both public methods get a freshly initialised
 * Cipher from cipher() and differ only in mode and in which side is Base64. Output of desEncrypt
 * is accepted by desDecrypt under the same key.
 */
package com.jaldavo.printmanrec.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding, UTF-8 text, Base64 cipher text; the key's UTF-8 bytes cut or zero-padded to 8
 * serve as key and IV (an empty key is eight zero bytes).
 */
public class CryptoUtils {

    private static Cipher cipher(int mode, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidAlgorithmParameterException {
        // Forces exactly 8 bytes: "abcdefghij" becomes "abcdefgh". The cut is by UTF-8 bytes, so a
        // multi-byte character can be split at the boundary.
        byte[] keyBytes = Arrays.copyOf(key.getBytes("UTF-8"), 8);
        // A new Cipher is made on each call, since Cipher instances keep state and are not
        // thread-safe.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(keyBytes));
        return cipher;
    }

    public static String desEncrypt(String plain, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return Base64Encoder.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8")));
    }

    public static String desDecrypt(String cipherText, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A wrong key or altered input normally fails with BadPaddingException rather than
        // returning text.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Encoder.decode(cipherText)), "UTF-8");
    }
}
