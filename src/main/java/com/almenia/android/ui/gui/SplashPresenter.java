/*
 * Decides where the splash screen goes next. initData fetches the server's app version and shows
 * the update dialog for a newer build; otherwise it calls toNextStep. toNextStep sends the first
 * launch of this version code to the welcome screen, a stored login to a token login, and anyone
 * else to loginSuccess(false). The token login stores the user and the push alias, then either
 * asks for phone binding or requests the ad list before reporting success. A Handler-driven
 * countdown calls initData when it runs out, and unsubscribe stops it by clearing and dropping the
 * handler.
 */
package com.almenia.android.ui.gui;

import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.LocalApplication;
import com.almenia.android.LocalVariant;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;
/**
 * 启动页
 */
public class SplashPresenter extends SplashContract.Presenter {

    /**
     * Makes the no-argument initData run its version request at most once per presenter, whether
     * it is reached from the countdown or called directly.
     */
    private boolean isHasInitData = false;
    private SplashListener splashListener;

    @Override
    public void initData() {
        if (isHasInitData) {
            return;
        }
        isHasInitData = true;
        mHttpTask.startTask(HttpManager.getInstance().GetAppVersion(),
                new Consumer<GetAppVersionRespInfo>() {
                    @Override
                    public void accept(GetAppVersionRespInfo getAppVersionRespInfo) throws Exception {
                        mView.dismissWait();
                        if (getAppVersionRespInfo != null) {
                            // Only a strictly greater AppVersion than AppUtils.getAppVersionCode() opens the dialog. In
                            // that case toNextStep() is not called here.
                            if (getAppVersionRespInfo.AppVersion > AppUtils.getAppVersionCode())
                                //有新版本
                                mView.showVersionDialog(getAppVersionRespInfo);
                            else {
                                toNextStep();
                            }
                        } else {
                            toNextStep();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //取版本号失败，不影响
                        toNextStep();
                    }
                }
        );
    }

    /**
     * Same routing as initData(), but with no once-only guard. The listener's reqFinish runs after
     * the routing call on both the success and the error path, including when the update dialog is
     * shown.
     */
    @Override
    public void initData(SplashListener splashListener) {
        mHttpTask.startTask(HttpManager.getInstance().GetAppVersion(),
                new Consumer<GetAppVersionRespInfo>() {
                    @Override
                    public void accept(GetAppVersionRespInfo getAppVersionRespInfo) throws Exception {
                        mView.dismissWait();
                        if (getAppVersionRespInfo != null) {
                            if (getAppVersionRespInfo.AppVersion > AppUtils.getAppVersionCode())
                                //有新版本
                                mView.showVersionDialog(getAppVersionRespInfo);
                            else {
                                toNextStep();
                            }
                        } else {
                            toNextStep();
                        }
                        splashListener.reqFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //取版本号失败，不影响
                        toNextStep();
                        splashListener.reqFinish();
                    }
                }
        );
    }

    /**
     * Seconds left on the splash countdown. The runnable counts it down to -1 before calling
     * initData, and startCutDown does not reset it.
     */
    private int cutDownTime = 3;
    private Handler handler = new Handler();
    private boolean isSkip = false;
    private boolean needBindPhone = false;
    private AdInfo adInfo;

    /**
     * Counts down once per second on the handler. Starting from 3, the runs go 3→2, 2→1, 1→0 and
     * 0→-1. The fifth run, about four seconds after the first post, calls initData and stops
     * reposting. While isSkip is true the count is held but the runnable keeps reposting every
     * second, so the countdown pauses rather than ends.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (cutDownTime >= 0) {
                if (!isSkip)
                    cutDownTime--;
                // Once unsubscribe has nulled the handler, a run that is already executing does
                // not schedule another.
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
            } else {
                initData();
            }
        }
    };

    private Runnable runnableSkip = new Runnable() {
        @Override
        public void run() {
            if (mView != null)
                mView.toLogin(needBindPhone);
        }
    };

    /**
     * Does nothing for a null ad, a blank JumpUrl or a JumpType other than 1 or 2. The ad is
     * logged as JSON before the null check.
     */
    @Override
    public void clickAd() {
        Log.e("wycclickAd", "->" + JsonUtil.toJson(adInfo));
        if (adInfo == null) {
            return;
        }
        if (!StringUtil.isBlank(adInfo.JumpUrl)) {
            switch (adInfo.JumpType) {
                case 1://跳转在线客服
                    mView.toCustomService(adInfo.JumpUrl);
                    break;

                case 2://跳转外链
                    mView.toBuyWeb(adInfo.JumpUrl);
                    break;
            }
        }
    }

    /**
     * Stores the ad that clickAd acts on; until this is called, clicks are ignored.
     */
    @Override
    public void setAdInfoBean(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public void setSkip(boolean skip) {
        isSkip = skip;
    }

    /**
     * Removes any pending countdown run before posting a new one, so repeated calls keep a single
     * one-second chain instead of speeding it up. The remaining count is kept, not reset, and
     * nothing happens after unsubscribe.
     */
    @Override
    public void startCutDown() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    //取得版本号后去不同界面
    @Override
    public void toNextStep() {
        // The key includes AppUtils.getAppVersionCode(), so the welcome screen shows once per distinct value. The flag
        // is written before navigating, so it is not shown again even if the welcome screen is
        // left early.
        if (!SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_version_welcome_" + AppUtils.getAppVersionCode(), false)) {
            // 当前版本第一次开启
            SharedPreUtil.put(BaseApplication.context(), "sp_is_show_version_welcome_" + AppUtils.getAppVersionCode(), true);
            mView.toWelcome();
        } else {
            // A stored login is refreshed with the saved access token; without one,
            // loginSuccess(false) reports no login.
            if (UserManager.getInstance().isLogin()) {
                //直接登录
                toLogin(4, "phone", "psd", "code", UserManager.getInstance().getAccessToken(), "", "", "", "");
            } else
                if (mView != null)
                    mView.loginSuccess(false);
        }
    }

    /**
     * Logs in through HttpManager and routes on the result. On success, the user data is stored
     * and the push alias is set from UserID before any navigation. In non-Nortaren flavors, a
     * blank stored phone leads to the login screen with needBindPhone true. Otherwise the ad list
     * is requested, and loginSuccess(true) follows only once that request reports completion. A
     * request error clears the stored user info and reports loginSuccess(false).
     */
    public void toLogin(int grantType, String username, String password, String verificationCode, String accessToken, String openID, String weixinCode, String weiboToken, String weiboOpenID) {
        mHttpTask.startTask(HttpManager.getInstance().toLogin(grantType, username, password, verificationCode, accessToken, openID, weixinCode, weiboToken, weiboOpenID)
                , new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {
                        // A null response or null UserData opens the main screen, as on failure.
                        if (loginResponse == null || loginResponse.UserData == null) {
                            if (mView != null)
                                mView.loginSuccess(false);
                            return;
                        }
                        UserManager.getInstance().setUserInfo(loginResponse.UserData);
                        LocalVariant.UMToPushSetAlias(LocalApplication.getInstance(), loginResponse.UserData.UserID);
                        // The phone is read back after setUserInfo, so the check sees the data
                        // just stored. In non-Nortaren flavors a blank phone routes to login with
                        // needBindPhone set.
                        if (!FlavorUtils.isNortaren() && StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                            Log.e("wycloigin", "1");

                            if (mView != null) {
                                // Nothing in this class sets needBindPhone back to false once it
                                // is set here.
                                needBindPhone = true;
                                mView.toLogin(needBindPhone);

                            }
                        } else {
                            Log.e("wycloigin", "2");
                            AdManager.getInstance().toReqAdList(loginResponse.UserData.UserID, new NewUserResponseListener() {
                                @Override
                                public void onComplete() {
                                    if (mView != null) {
                                        Log.e("wycloigin", "3");
                                        mView.loginSuccess(true);
                                    }
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike a null response, a request error also clears the stored user
                        // info.
                        UserManager.getInstance().toClearSpUserInfo();
                        if (mView != null)
                            mView.loginSuccess(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Cancels every pending handler message, including the countdown, then drops the handler so
     * the countdown runnable and startCutDown can no longer post.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
