/*
 * Decrypts Base64 text that was DES-encrypted in CBC mode with PKCS5 padding, returning the
 * plaintext as UTF-8. decryptBase64 removes the Base64 layer. decrypt builds a fresh cipher on
 * each call from the fixed desKey, whose bytes also serve as the IV.
 */
package com.altator.mall.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    private static String desKey = "12345678";

    /**
     * Failures surface as the declared exceptions, or as an unchecked IllegalArgumentException
     * from malformed Base64; ApiSubscriber catches all of these and falls back to msg.
     */
    public static String decryptBase64(String base64str) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] base64byt = Base64.decode(base64str, Base64.NO_WRAP);
        byte[] bt = decrypt(base64byt);
        return new String(bt, "UTF-8");
    }

    public static byte[] decrypt(byte[] src) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // DESKeySpec uses the first 8 key bytes, and the IV must be exactly 8 bytes, the DES block
        // size, or init throws InvalidAlgorithmParameterException.
        DESKeySpec desKeySpec = new DESKeySpec(desKey.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(desKey.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        // Ciphertext whose length is not a multiple of 8 throws IllegalBlockSizeException; a wrong
        // key or corrupt data usually fails the padding check with BadPaddingException.
        return cipher.doFinal(src);
    }
}
