// Stand-in for Tencent Midas billing's pay result: the billing service is not rebuilt here.
package com.tencent.midas.api;

public class APMidasResponse {
    public int resultCode;
}
