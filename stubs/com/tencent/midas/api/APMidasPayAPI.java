// Stand-in for Tencent Midas billing: it logs what it is asked to charge and answers unpaid
// (resultCode -1, payment failed). Only a test's own call to setResultCode answers another code.
package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasGoodsRequest;

public class APMidasPayAPI {
    private static int resultCode = -1;

    public static void setResultCode(int code) {
        resultCode = code;
    }

    public static void init(Activity activity, APMidasBaseRequest request) {
    }

    public static void setEnv(String env) {
    }

    public static void setLogEnable(boolean enable) {
    }

    public static void launchPay(Activity activity, APMidasGoodsRequest request, IAPMidasPayCallBack callBack) {
        Log.i("Midas", "launchPay " + request.prodcutId);
        APMidasResponse response = new APMidasResponse();
        response.resultCode = resultCode;
        callBack.MidasPayCallBack(response);
    }
}
