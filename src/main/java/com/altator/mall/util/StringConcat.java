/*
 * Joins the string forms of its arguments in one shared StringBuffer, which is reset on each call
 * under synchronization.
 */
package com.altator.mall.util;

public class StringConcat {

    private static StringBuffer sb = new StringBuffer();

    public synchronized static String concat(Object... args) {
        sb.setLength(0);
        for (Object arg : args) {
            sb.append(arg);
        }
        return sb.toString();
    }

}
