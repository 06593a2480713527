// Stand-in for Tencent Midas billing's goods request: the billing service is not rebuilt here.
package com.tencent.midas.api.request;

public class APMidasGoodsRequest extends APMidasBaseRequest {
    public String zoneId;
    public String saveValue;
    public String acctType;
    public int tokenType;
    public String prodcutId;
}
