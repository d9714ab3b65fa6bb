/*
 * Holds shared static state: one per-thread slot, one private b_2 instance and six public a_2
 * constants, all created once when the class is first initialized.
 */
package com.google.android.gms.dynamite;

public final class DynamiteModule {

    /**
     * Each thread reads its own value here, which stays null until that thread sets it.
     */
    private static final ThreadLocal<Object> g = new ThreadLocal<>();

    private static final b_2 h = new c();

    public static final a_2 a = new d();
    public static final a_2 b = new e();
    public static final a_2 c = new f();
    public static final a_2 d = new g();
    public static final a_2 e = new h();
    public static final a_2 f = new i();
}
