/*
 * Exposes one string resource identifier as a compile-time int constant.
 */
package com.google.android.gms.gcm;

public final class R$string {
    public static final int gcm_fallback_notification_channel_label = 2131624182;
}
