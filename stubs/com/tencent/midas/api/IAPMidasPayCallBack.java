// Stand-in for Tencent Midas billing's pay callback: the billing service is not rebuilt here.
package com.tencent.midas.api;

public interface IAPMidasPayCallBack {
    void MidasPayNeedLogin();

    void MidasPayCallBack(APMidasResponse responseInfo);
}
