// Stand-in for BeeCloud's BCReqParams (cn.beecloud.entity): the pay channels the app uses.
package cn.beecloud.entity;

public class BCReqParams {
    public enum BCChannelTypes {
        WX_APP, ALI_APP
    }
}
