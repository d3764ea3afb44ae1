/*
 * Wraps the WeChat open SDK for sign-in and link sharing. init registers the app and must run
 * first, since it sets the static API handle and handler that the static onResp also uses. Sign-in
 * starts with loginWX; the SDK reply reaches onResp, which begins a chain of HTTP calls that
 * MyHandler walks as steps 1 to 4. The steps exchange the code for tokens, check the token,
 * refresh it if the check fails, fetch the profile, and then log in to the app's own server.
 * Results leave only as posted Event objects.
 */
package com.almenia.android.tools.um.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.eunm.ELoginStaute;
import com.almenia.data.bean.eunm.ELoginType;
import com.almenia.data.bean.eunm.EShare;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.model.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;



import java.io.ByteArrayOutputStream;


import org.json.JSONObject;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import io.reactivex.functions.Consumer;

public class WxModel {
    /**
     * Static so that the static onResp path and every instance share one SDK handle; it is null
     * until init runs.
     */
    public static IWXAPI mWxApi;
    /**
     * Static for the same reason: onResp passes it to NetworkUtil.sendWxAPI, and MyHandler reads
     * the replies.
     */
    private static MyHandler handler;
    protected HttpTask mHttpTask;
    /**
     * Token state written by steps 1 and 3 and read by the later steps.
     */
    private String mOpenId;
    private String accessToken;
    private String refreshToken;
    private String scope;

    /**
     * Compresses the bitmap as JPEG at quality 100 into memory and returns the bytes. With
     * needRecycle true the bitmap is recycled right after compressing, so the caller must not use
     * it again; share passes false so the Glide-supplied bitmap is left intact.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Type 2 is treated as a share reply: the dialog is dismissed and a result is posted only for
     * ERR_OK, so a cancelled or failed share posts nothing. Type 1 is cast to SendAuth.Resp and
     * its code starts the token chain; any other type, or any exception, posts a failed login.
     */
    public static void onResp(BaseResp baseResp) {
        try {
            if (baseResp.getType() == 2) {
                LoadingDialogManager.getInstance().dismissLoading();
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    Event.post(new Event.ShareResultEvent(1, EShare.E_PYQ));
                }
                return;
            }
            if (baseResp.getType() == 1) {
                SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                final String code = authResp.code;
                //第一步: 获取 code

                //第二步: 获取 openid 和 access_token
                String result = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", code);
                // The trailing 1 matches case 1 in MyHandler.handleMessage, which reads the token
                // reply.
                NetworkUtil.sendWxAPI(handler, result, 1);
            } else {
                Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
        }
    }

    /**
     * Appends the current time in milliseconds to type, or uses the time alone when type is null,
     * so two calls in the same millisecond get the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Must run before loginWX, share or onResp; calling it again replaces the API handle, HTTP
     * task and handler for every user of the static fields.
     */
    public void init(Context context) {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        mWxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        handler = new MyHandler();
    }

    /**
     * Only asks the WeChat app for authorisation; the outcome arrives later through onResp. Throws
     * if init has not run, because mWxApi is then null.
     */
    public void loginWX() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        mWxApi.sendReq(req);

    }

    /**
     * Sends a web-page message in which text becomes the link, titile the title and videoUrl the
     * description. shareType 0 targets a chat session and any other value the timeline. With an
     * empty or null imgUrl the message goes out at once without a thumbnail; otherwise Glide first
     * loads a 100x100 center-cropped bitmap and the send happens in its callback.
     */
    public void share(String titile, String text, String imgUrl, String videoUrl, int shareType) {
        try {
            if (TextUtils.isEmpty(imgUrl)) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = text;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = titile;
                msg.description = videoUrl;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                //这里要全球唯一
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                mWxApi.sendReq(req);

            } else {
                Glide.with(BaseApplication.context()).asBitmap().
                        load(imgUrl).
                        centerCrop().
                        override(100, 100).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = text;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = titile;
                        msg.description = videoUrl;
                        msg.thumbData = bmpToByteArray(resource, false);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        //这里要全球唯一
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        mWxApi.sendReq(req);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the sign-in chain one reply at a time, keyed by msg.what. Each case parses the JSON
     * text under "result" in the message data and requests the next step. Being an inner class, it
     * writes the token fields of the WxModel that created it in init. Any exception, including a
     * missing JSON key, posts a failed login.
     */
    public class MyHandler extends Handler {
        private MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            BaseBundle bundle;
            try {
                switch (msg.what) {
                    case 1:
                        bundle = msg.getData();
                        JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                        mOpenId = jsonObject.getString("openid");
                        accessToken = jsonObject.getString("access_token");
                        refreshToken = jsonObject.getString("refresh_token");
                        scope = jsonObject.getString("scope");
                        NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/auth?access_token=%s&openid=%s", accessToken, mOpenId), 2);
                        break;
                    case 2:
                        bundle = msg.getData();
                        jsonObject = new JSONObject(bundle.getString("result"));
                        // An errcode of 0 means the token is still valid, so the profile is
                        // fetched directly in step 4; any other value goes through the refresh in
                        // step 3 first.
                        if (jsonObject.getInt("errcode") == 0) {
                            NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, mOpenId), 4);
                        } else {
                            NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s", "YOUR_WX_APP_ID", refreshToken), 3);
                        }
                        break;
                    case 3:
                        bundle = msg.getData();
                        jsonObject = new JSONObject(bundle.getString("result"));
                        // Step 3 replaces the stored tokens with the refreshed ones and then
                        // fetches the profile with them.
                        mOpenId = jsonObject.getString("openid");
                        accessToken = jsonObject.getString("access_token");
                        refreshToken = jsonObject.getString("refresh_token");
                        scope = jsonObject.getString("scope");
                        NetworkUtil.sendWxAPI(handler, String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, mOpenId), 4);

                        break;
                    case 4:
                        bundle = msg.getData();
                        jsonObject = new JSONObject(bundle.getString("result"));
                        // Step 4 needs unionid, openid, nickname, headimgurl and sex in the
                        // profile; if any is absent the whole login fails.
                        String unionid = jsonObject.getString("unionid");
                        String openid = jsonObject.getString("openid");
                        String nickname = jsonObject.getString("nickname");
                        String toname = nickname;
                        String headimgurl = jsonObject.getString("headimgurl");
                        String unionId = jsonObject.getString("sex");
                        // An empty nickname is replaced by a placeholder name before it is sent to
                        // the server.
                        if (StringUtil.isEmpty(toname)) {
                            toname = "未命名";
                        }
                        if (unionId.equals("1")) {
                        } else if (unionId.equals("2")) {
                        }
                        mHttpTask.startTask(HttpManager.getInstance().toLogin(8, "", "", "", "",
                                openid, unionid, toname, headimgurl), new Consumer<LoginResponse>() {
                            @Override
                            public void accept(LoginResponse loginResponse) throws Exception {
                                LoadingDialogManager.getInstance().dismissLoading();
                                // Success needs both a response and its UserData. The user is
                                // stored first, then the ad list is requested, and the success
                                // event is posted only once that request completes.
                                if (loginResponse != null && loginResponse.UserData != null) {
                                    UserManager.getInstance().setUserInfo(loginResponse.UserData);
                                    AdManager.getInstance().toReqAdList(loginResponse.UserData.UserID, new NewUserResponseListener() {
                                        @Override
                                        public void onComplete() {
                                            //拉去登录，拉去广告列表
                                            Event.post(new Event.QQWXLoginSucess());

                                        }
                                    });
                                } else {
                                    Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request hides the dialog and posts the same failure
                                // event as an unusable reply.
                                LoadingDialogManager.getInstance().dismissLoading();
                                Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
                                throwable.printStackTrace();
                            }
                        });
                        break;
                }
            } catch (Exception e) {
                Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
                e.printStackTrace();
            }
        }
    }
}
