// Stand-in for BeeCloud's BCPay.PayParams (cn.beecloud).
package cn.beecloud;

import java.util.Map;

import cn.beecloud.entity.BCReqParams;

public class l {
    /** channelType, billTitle, billTotalFee (cents), billNum, billTimeout (s), optional. */
    public BCReqParams.BCChannelTypes a;
    public String b;
    public Integer c;
    public String d;
    public Integer f;
    public Map<String, String> k;
}
