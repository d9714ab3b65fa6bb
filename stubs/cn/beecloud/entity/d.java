// Stand-in for BeeCloud's BCPayResult (cn.beecloud.entity): a = getResult.
package cn.beecloud.entity;

import cn.beecloud.a.b_2;

public class d implements b_2 {
    private final String result;

    public d(String result) {
        this.result = result;
    }

    public String a() {
        return result;
    }
}
