/*
 * Runs the WeChat pay flow through static state. payWx fills a PayReq from WebWxPayInfo, creates
 * the IWXAPI for that app id, sends the request and keeps the listener in a static field. The
 * answer comes back through handleIntent in create or onNewIntent, which hands it to the given
 * event handler; result then turns errCode into 1 or 0 and clears the listener. mIWXAPI is only
 * assigned in payWx, so create and onNewIntent rely on payWx having run first.
 */
package com.almenia.android.pay;

import android.content.Context;
import android.content.Intent;

import com.almenia.android.pay.inf.PayResultListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayModel {
    public static IWXAPI mIWXAPI;
    /**
     * Holds one listener at a time; a second payWx replaces the first one's listener.
     */
    public static PayResultListener payResultListener;
    
    public static void create(IWXAPIEventHandler handle, Intent intent){
        // 支付API
        mIWXAPI.handleIntent(intent,handle);
    }

    public static void payWx(Context context, WebWxPayInfo info, PayResultListener listener){

        payResultListener  = listener;
        // 支付请求对象
        PayReq req = new PayReq();

        req.appId = info.appid;//微信appid
        req.partnerId = info.partnerid;//商户号
        req.prepayId = info.prepayid;//预支付交易会话ID
        req.nonceStr = info.noncestr;//随机字符串
        req.timeStamp = info.timestamp;//时间戳
        req.packageValue ="Sign=WXPay" ;//扩展字段,这里固定填写Sign=WXPay
        req.sign = info.sign;//签名
        req.extData = "";

        mIWXAPI = WXAPIFactory.createWXAPI(context, req.appId);
        boolean flag =  mIWXAPI.sendReq(req);
        // When sendReq returns false, failure (0) is reported at once and the listener is cleared,
        // so a later result call cannot report again.
        if(!flag){
            PayResultListener payResultListener = PayModel.payResultListener;
            PayModel.payResultListener = null;
            if(payResultListener != null){
                payResultListener.payResult(0);
            }
        }
    }


    public static void result(BaseResp baseResp){
         // Only ERR_OK maps to 1; cancel and every other code map to 0.
         int code = (baseResp.errCode==BaseResp.ErrCode.ERR_OK)?1:0;
         PayResultListener payResultListener = PayModel.payResultListener;
         if(payResultListener != null){
             payResultListener.payResult(code);
             // Cleared after the first delivery, so a repeated response is ignored.
             PayModel.payResultListener = null;
         }
    }

    /**
     * 获取消息的时候 调用
     * 调用onReq 或者onResp方法
     */
    public static void onNewIntent(Intent intent, IWXAPIEventHandler mIWXAPIEventHandler){
        mIWXAPI.handleIntent(intent, mIWXAPIEventHandler);
    }
}
