// Stand-in for Tencent MSDK's sign-in platform: the sign-in service is not rebuilt here.
package com.tencent.msdk.api;

import android.app.Activity;

public class WGPlatform {

    public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
    }

    public static void WGSetPermission(int permission) {
    }
}
