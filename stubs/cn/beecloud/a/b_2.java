// Stand-in for BeeCloud's BCResult (cn.beecloud.async).
package cn.beecloud.a;

public interface b_2 {
}
