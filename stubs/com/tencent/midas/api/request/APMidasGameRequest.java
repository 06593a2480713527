// Stand-in for Tencent Midas billing's game request: the billing service is not rebuilt here.
package com.tencent.midas.api.request;

public class APMidasGameRequest extends APMidasBaseRequest {
}
