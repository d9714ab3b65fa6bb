/*
 * Reports whether any of three MIUI system properties has a non-null value; an IOException while
 * reading counts as not MIUI.
 */
package com.altator.mall.util;

import java.io.IOException;

public class MiuiUtil {

    public static boolean isMiui() {
        try {
            final SystemPropertyReader reader = SystemPropertyReader.getInstance();
            if ((reader.getProperty("ro.miui.ui.version.code", null) == null) &&
                    (reader.getProperty("ro.miui.ui.version.name", null) == null) &&
                    (reader.getProperty("ro.miui.internal.storage", null) == null)) return false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
