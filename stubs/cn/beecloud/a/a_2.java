// Stand-in for BeeCloud's BCCallback (cn.beecloud.async): a = done.
package cn.beecloud.a;

public interface a_2 {
    void a(b_2 result);
}
