/*
 * Connects Unity game code to a payment SDK and an analytics agent. The Unity_* methods only post
 * a Message. The handler then runs Init, Order or an analytics event on its own thread. Init sets
 * up the platform and payment API with the session fields that Order reuses. Order looks up a
 * PurchaseItem, stores it in purchaseItem, signs a product string through getGoodsInfo and
 * launches payment with this object as the callback. MidasPayCallBack later reports a success to
 * Unity using that stored item.
 */
package com.zentevik.zombieWarar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasGoodsRequest;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class PayWrapper implements IAPMidasPayCallBack {
	static final int MsgType_Instance = 1000;
	static final int MsgType_Init = 1001;
	static final int MsgType_Order = 1002;
	static final int MsgType_ClearCache = 1003;
	static final int MsgType_DataUInvEvent = 1004;

	/**
	 * When true, Init returns at once and Order skips payment, reporting success to Unity straight
	 * away.
	 */
	boolean mBlankCopy = false;
	Context mContext;

    public int launchType = 0;
    public String offerId = "YOUR_OFFER_ID";
    public String userId = "uin_20150909"; // openid
    public String userKey = "skey"; // openkey
    public String sessionId = "hy_gameid";
    public String sessionType = "st_dummy";
    public String pf = "huyu_m-2001-android";
    public String pfKey = "pfKey";
    public String zoneId = "1"; // 商品分区
    public String saveNum = "";
    public String env = "release"; // 环境设置
    public String goodsTokenUrl = "";
    public String goodsToken = "";

    public String appmode = "1";

	/**
	 * Item from the latest Order. getGoodsInfo and MidasPayCallBack read it, so a later Order
	 * replaces the item that a pending callback reports.
	 */
	private PurchaseItem purchaseItem;

	/**
	 * Needs a current Unity activity. offerId is copied into both the platform info and the
	 * payment request.
	 */
	void Init() {
		if (mBlankCopy)
			return;
		mContext = UnityPlayer.currentActivity;
        MsdkBaseInfo baseInfo = new MsdkBaseInfo();
        baseInfo.qqAppId = "YOUR_QQ_APP_ID";
        baseInfo.qqAppKey = "YOUR_QQ_APP_KEY";
        baseInfo.wxAppId = "YOUR_WX_APP_ID";
        baseInfo.wxAppKey = "YOUR_WX_APP_KEY";
        // this app's米大师offerId
        baseInfo.offerId = offerId;
        
        WGPlatform.Initialized(UnityPlayer.currentActivity ,baseInfo);
        // 申请全部权限
        WGPlatform.WGSetPermission(16777215);
        
        // Carries the same session and platform fields that Order later copies into each goods
        // request.
        APMidasBaseRequest request = new APMidasGameRequest();
        request.offerId = offerId;
        request.openId = userId;
        request.openKey = userKey;
        request.sessionId = sessionId;
        request.sessionType = sessionType;
        request.pf = pf;
        request.pfKey = pfKey;
        
        APMidasPayAPI.init(UnityPlayer.currentActivity, request);
        APMidasPayAPI.setEnv(env);
        APMidasPayAPI.setLogEnable(true);
		
        Log.d("Unity", "oncreate!");
	}
	
	@Override
	public void MidasPayNeedLogin() {
	}
	/**
	 * str must equal a PurchaseItem id exactly, since the lookup returns null for any other value.
	 */
	void Order(String str){
		purchaseItem = PurchaseItem.getPurchaseItemByType(str);
		Log.i("Pay", purchaseItem.idContentWO);

		if (mBlankCopy)
        { // 不走支付，自动回调回去（调试支付使用）
			UnityPlayer.UnitySendMessage("PayWrapper_mm_Handler", "Handler_PaySucceed", purchaseItem.idContentWO);
			Log.i("Pay", purchaseItem.idContentWO);
        }else {
            APMidasGoodsRequest request = new APMidasGoodsRequest();
            request.offerId = offerId;
            request.openId = userId;
            request.openKey = userKey;
            request.sessionId = sessionId;
            request.sessionType = sessionType;
            request.zoneId = zoneId;
            request.pf = pf;
            request.pfKey = pfKey;
            // Same value as the count field that getGoodsInfo puts at the end of payItem.
            request.saveValue = "1";
            request.acctType = "common";
            request.tokenType = 3;
            
            request.prodcutId = getGoodsInfo(false);    
            APMidasPayAPI.launchPay(UnityPlayer.currentActivity, request, this);
        }
        
	}
	
    
    /**
     * Builds the signed product string for the stored purchaseItem. isCanChange only switches
     * appMode from 1 to 2, and Order passes false.
     */
    private String getGoodsInfo(boolean isCanChange) {
        //默认金额乘以10
        int unitPrice = purchaseItem.truePrice * 10;
        //默认名称（如需要，请按此格式自己修改调整）
        String goodsName = purchaseItem.title;
        String goodsDes = purchaseItem.title;
        //默认透传参数（如需要，请按此格式自己修改调整）
        String appTransferData = "12346";
        String appKey = "YOUR_MIDAS_APP_KEY";
        String saveNum = "1";
        String productId = purchaseItem.idContentWO;
        String appMode = "1";
        
        HashMap<String,String> valuePairs = new HashMap<String,String>();
        
        // Format is id*unitPrice*count. For AK-47, with truePrice 2, this gives AK-47*20*1.
        String payItem = productId + '*' + unitPrice + '*' + saveNum;
        if(isCanChange){
        	appMode = "2";
        }
        String goodsmeta = goodsName + '*' + goodsDes;
        
        String[] sigValuePairs = { payItem, appMode, goodsmeta, appTransferData, appKey};
        
        // Sorting makes the signed string independent of array order. appKey takes part in the
        // hash but is not put in valuePairs, so it is never sent.
        Arrays.sort(sigValuePairs);
   
        String sig = sigValuePairs[0] + sigValuePairs[1] + sigValuePairs[2] + sigValuePairs[3] + sigValuePairs[4];
        
        valuePairs.put("payitem", payItem);
        valuePairs.put("appmode", appMode);
        valuePairs.put("goodsmeta", goodsmeta);
        valuePairs.put("app_metadata", appTransferData);
        // The signature is the uppercase SHA-1 hex of the sorted concatenation, or empty if
        // hashing throws.
        valuePairs.put("sig", encodeBySHA(sig));
        
        // HashMap fixes no key order, so the four pairs may appear in any order.
        return mapToString(valuePairs);      
    }
    
    /**
     * Joins entries as key=value separated by '&', with no escaping. An empty map gives an empty
     * string.
     */
    public String mapToString(HashMap<String, String> encodeMap) {
        StringBuffer strBuff = new StringBuffer();
        Iterator<Entry<String, String>> iter = encodeMap.entrySet().iterator();
        
        while (iter.hasNext()) {
            Entry<String, String> entry = iter.next();
            strBuff.append(entry.getKey());
            strBuff.append("=");
            strBuff.append(entry.getValue());
            strBuff.append("&");
        }
        
        // Removes the '&' added after the last pair.
        if (strBuff.length() > 0) {
            strBuff.deleteCharAt(strBuff.length() - 1);
        }
        return strBuff.toString();
    }
    
    /**
     * Hashes the UTF-8 bytes with SHA-1 and returns 40 uppercase hex digits, or an empty string on
     * any exception.
     */
    public String encodeBySHA(String crypt) {
        String encryptSHAStr = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(crypt.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte byteData : messageDigest) {
                // Masking with 0xFF maps a negative byte to 0-255. Values below 16 give one digit,
                // so a 0 is prepended: byte 0x0A gives a, then 0a, then finally 0A.
                String appendChar = Integer.toHexString(0xFF & byteData);
                if (Integer.valueOf(appendChar, 16) < 16) {
                    hexString.append("0").append(appendChar);
                } else {
                    hexString.append(appendChar);
                }
                
            }
            encryptSHAStr = hexString.toString();
        } catch (Exception e) {
            
        }
        return encryptSHAStr.toUpperCase();
    }
    
	@Override
	public void MidasPayCallBack(APMidasResponse responseInfo) {
    	// Only code 0 notifies Unity, sending the id of the latest Order's item. The other listed
    	// codes only show a toast, and unlisted codes do nothing.
    	if (responseInfo.resultCode == -1) {
            Toast.makeText(UnityPlayer.currentActivity, "支付失败", Toast.LENGTH_LONG).show();
            
        } else if (responseInfo.resultCode == 0) {
            Toast.makeText(UnityPlayer.currentActivity, "支付成功", Toast.LENGTH_LONG).show();
    		UnityPlayer.UnitySendMessage("Pay", "PaySucceedCallBack", purchaseItem.idContentWO);
        } else if (responseInfo.resultCode == 2) {
            Toast.makeText(UnityPlayer.currentActivity, "用户取消", Toast.LENGTH_LONG).show();
        } else if (responseInfo.resultCode == 3) {
            Toast.makeText(UnityPlayer.currentActivity, "参数错误", Toast.LENGTH_LONG).show();
        }
    }

	public void onCreate(Bundle savedInstanceState) {
		
	}
	
    public void onPause() {
    }
    
    public void onResume() {
    }

	/**
	 * Built without a Looper argument, so messages run on the thread that constructed this
	 * PayWrapper, whatever thread calls the Unity_* methods.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MsgType_Init:
				Init();
				break;
			case MsgType_Order:
				Order((String) msg.obj);
				break;
			case MsgType_DataUInvEvent:
				UMGameAgent.onEvent(UnityPlayer.currentActivity, (String) msg.obj);
				break;
			}
			super.handleMessage(msg);
		}
	};

	public void Unity_Init() {
		Log.i("", "Unity_Init");
		Message msg = new Message();
		msg.what = MsgType_Init;
		handler.sendMessage(msg);
	}

	/**
	 * order_idx travels as msg.obj and must be a PurchaseItem id such as M4.
	 */
	public void Unity_Order(String order_idx) {
		Log.i("", "Unity_Order" + "--" + order_idx);
		Message msg = new Message();
		msg.what = MsgType_Order;
		msg.obj = order_idx;
		handler.sendMessage(msg);
	}

	public void Unity_ClearCache() {
        Message msg=new Message();
        msg.what = MsgType_ClearCache;
        handler.sendMessage(msg);
	}
	public void Unity_DatauInvokeEvent(String id) {
        Message msg=new Message();
        msg.what = MsgType_DataUInvEvent;
        msg.obj=id;
        handler.sendMessage(msg);
	}

}
