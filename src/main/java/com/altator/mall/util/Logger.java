/*
 * Logging entry point used by these files; log has an empty body, so calls produce no output.
 */
package com.altator.mall.util;

public class Logger {

    public static void log(String text) {
    }
}
