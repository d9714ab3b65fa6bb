// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions): a = name, b = granted.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final String a;
    public final boolean b;

    public Permission(String name, boolean granted) {
        this.a = name;
        this.b = granted;
    }
}
