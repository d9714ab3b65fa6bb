// Stand-in for the Baidu wallet SDK's Md5Utils (com.baidu.wallet.core.utils): lower-case hex MD5.
package com.baidu.wallet.core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String text) {
        return hex(text.getBytes(Charset.forName("UTF-8")));
    }

    /** Over the UTF-16LE (UCS-2) bytes, as a PC client hashes a password. */
    public static String md5Ucs2(String text) {
        return hex(text.getBytes(Charset.forName("UTF-16LE")));
    }

    /** Over one byte per char. */
    public static String md5Raw(String text) {
        return hex(text.getBytes(Charset.forName("ISO-8859-1")));
    }

    private static String hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
