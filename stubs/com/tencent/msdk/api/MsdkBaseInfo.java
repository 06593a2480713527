// Stand-in for Tencent MSDK's sign-in settings: the sign-in service is not rebuilt here.
package com.tencent.msdk.api;

public class MsdkBaseInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String wxAppKey;
    public String offerId;
}
