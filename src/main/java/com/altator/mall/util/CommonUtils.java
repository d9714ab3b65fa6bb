/*
 * Small checks shared across screens: external storage state, the current time in milliseconds,
 * and length-only validation of phone numbers and text.
 */
package com.altator.mall.util;

import android.os.Environment;

import com.altator.mall.R;
import com.altator.mall.act.CustomApplication;

public class CommonUtils {

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Only the length is checked, exactly 11 characters; a null phone throws NullPointerException.
     */
    public static boolean isValidPhone(String phone) {
        return phone.length() == 11;
    }

    /**
     * Shows the invalid-mobile toast through the application context before returning false.
     */
    public static boolean validatePhone(String phone) {
        boolean isValid = CommonUtils.isValidPhone(phone);
        if (!isValid)
            ToastHelper.show(CustomApplication.getInstance().getApplicationContext(), R.string.invalid_mobile, true);
        return isValid;
    }
    
    /**
     * Accepts 4 to 20 characters inclusive.
     */
    public static boolean isValidLength(String text) {
        return text.length() >= 4 && text.length() <= 20;
    }
}
