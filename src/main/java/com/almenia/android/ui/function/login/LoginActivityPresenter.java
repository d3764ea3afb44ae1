/*
 * Runs the login screen: it keeps the screen's toggles (remember password, hide password,
 * agreement, screen login type, other-login panel), sends login and code requests through
 * mHttpTask, and keeps a history of logged-in accounts in shared preferences under
 * "sp_login_record". Password and code logins go through toPhonePsdLogin, which may first show an
 * agreement dialog or an SMS check, and all server logins end in the eleven-argument toLogin. On
 * success toLogin rewrites the history, stores the user in UserManager and waits for AdManager
 * before telling the view. EventBus events arrive on the main thread once subscribe has registered
 * the presenter, and unsubscribe removes every pending handler callback and nulls the handler.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.android.tools.um.UMManager;
import com.almenia.android.tools.um.baidu.BaiduManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.LoginRecordBuildBean;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;
import com.almenia.data.bean.buildbean.SpRememberAccountPsdBean;
import com.almenia.data.bean.eunm.ELogin;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.model.LanguageManager;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import auth.TokenCallback;

public class LoginActivityPresenter extends LoginActivityContract.Presenter {

    //是否记住密码
    private boolean isRememberPsd = false;
    //是否隐藏密码
    private boolean isHidePsd = true;
    //是否同意协议
    private boolean isAgreement = false;
    //登陆类型
    private int loginType = 2;
    //固定60s倒数
    private int countDownTime = 60;
    //是否在倒数
    private boolean isCountDowning = false;
    //是否显示其余登陆方式
    private boolean isShowOtherLogin = false;

    /**
     * Runs both the code countdown and the delayed close; unsubscribe sets it to null, which is
     * why delayFinish and removeDelayFinish check it first.
     */
    private Handler handler = new Handler();

    //登录的历史记录
    private List<LoginRecordItemBean> recordList = new ArrayList<>();

    //延迟关闭登陆页
    private Runnable runnableDelayFinish = new Runnable() {
        @Override
        public void run() {
            // The view may already be detached when the 1500 ms delay ends, so a null view skips
            // the call.
            if (mView != null) {
                mView.finishLogin();
            }
        }
    };

    //验证码倒计时，每秒刷新一次
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first post shows 60 and leaves 59, then each second shows one less; after
            // 60 seconds 0 is shown, isCountDowning clears and the counter goes back to 60 for the
            // next request.
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setGetCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setGetCount(countDownTime);
                countDownTime--;
                handler.postDelayed(runnable, 1000L);
            }
        }
    };

    private boolean sdkAvailable = true;


    /**
     * 一键登录
     *
     * @param verifyToken 一键登录获取的token
     */
    @Override
    public void toLogin(String verifyToken) {
        // Request type 12 carries only the one-key token; with an empty phone no history entry is
        // written, and no login time is asked to be saved.
        toLogin(false, 12, "", "",
                "", verifyToken, "", "",
                "", "", false);
    }


    /**
     * 登陆
     *
     * @param isRememberPsd       是否记住密码
     * @param loginType           登陆类型
     * @param phone               手机号/邮箱号
     * @param psd                 密码
     * @param msgCode             短信验证码
     * @param verifyToken         一键登录token
     * @param needSaveSpLoginTime 登陆成功后是否需要保存登陆时间
     */
    public void toLogin(boolean isRememberPsd, int loginType,
                        String phone, String psd,
                        String msgCode, String verifyToken, String channel,
                        String Code, String unionID,
                        String openID, boolean needSaveSpLoginTime) {
        // The wait indicator is dismissed in both the success and the error consumer.
        mView.showWait();
        mHttpTask.startTask(
                HttpManager.getInstance().toLogin(loginType, phone, psd, msgCode, verifyToken, channel, Code, unionID, openID),
                new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse responseInfo) throws Exception {
                        mView.dismissWait();
                        // A null response or null UserData dismisses the wait and does nothing
                        // else, so the view never gets loginSuccess.
                        if (responseInfo != null && responseInfo.UserData != null) {
                            //判断本地是否有相同账号
                            if (recordList.size() > 0) {
                                // Walks backwards so removals don't shift the indexes still to
                                // visit; every entry with this account is dropped, duplicates
                                // included.
                                for (int i = recordList.size() - 1; i >= 0; i--) {
                                    if (recordList.get(i).account.equals(phone)) {
                                        recordList.remove(i);
                                    }
                                }
                            }

                            //判断是否需要存储账号和密码
                            if(!TextUtils.isEmpty(phone)) {
                                LoginRecordBuildBean buildBean = new LoginRecordBuildBean();
                                buildBean.list = new ArrayList<>();
                                LoginRecordItemBean itemBean = new LoginRecordItemBean();
                                itemBean.account = phone;
                                // Inside this callback isRememberPsd and loginType are the
                                // method's parameters, not the fields. A password is kept only for
                                // request type 6 with remember on; for example a type 9 login with
                                // remember on stores an empty password but isRemember true.
                                itemBean.psd = (loginType == 6 && isRememberPsd) ? psd : "";
                                itemBean.isRemember = isRememberPsd;
                                // The newest login goes to index 0, which init shows as the
                                // default account.
                                recordList.add(0, itemBean);
                                buildBean.list.addAll(recordList);
                                SharedPreUtil.saveClass(BaseApplication.context(), "sp_login_record", buildBean);
                            }
                            UserManager.getInstance().setUserInfo(responseInfo.UserData);
                            // The view hears of success only from onComplete, after the ad list
                            // request for this user ID.
                            AdManager.getInstance().toReqAdList(responseInfo.UserData.UserID,new NewUserResponseListener(){
                                @Override
                                public void onComplete() {
                                    if (mView != null) {
                                        // Passes the presenter's field loginType (the screen mode,
                                        // 1 or 2), not the request type this call was made with.
                                        mView.loginSuccess(LoginActivityPresenter.this.loginType, needSaveSpLoginTime);
                                        EventBus.getDefault().post(new Event.refreshLoginStatus());
                                    }
                                }
                            });
                        }

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.dismissWait();
                        // Any failure, whatever the request type, also calls
                        // UMManager.quitLoginPage.
                        UMManager.getInstance().quitLoginPage();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 展示短信验证码弹窗
     */
    private void showSmsVerifyDialog(String phone, String psd) {
        // Needs a live view context to build the dialog; without one nothing is shown.
        if (mView != null && mView.getMyContext() != null) {
            SmsVerifyDialog dialog = new SmsVerifyDialog(mView.getMyContext(), phone);
            dialog.setListener(new SmsVerifyDialog.Listener() {
                @Override
                public void onCodeComplete(SmsVerifyDialog smsVerifyDialog, String code) {
                    smsVerifyDialog.dismiss();
                    // Logs in as request type 6 with the entered code; this is the only call here
                    // that passes true for needSaveSpLoginTime.
                    toLogin(isRememberPsd, 6, phone, psd, code, "", "",
                            "", "", "", true);
                    collectData("Software_word");
                }

                @Override
                public void onSendCode(SmsVerifyDialog smsVerifyDialog) {
                    // With the view gone no request is sent, and the send button is re-enabled so
                    // the dialog isn't left locked.
                    if (mView == null) {
                        smsVerifyDialog.enableSendCode();
                        return;
                    }
                    mView.showWait();
                    // Sends the same code request as getMsgCode, to the phone the dialog was
                    // opened for.
                    mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(phone
                            , 4, false),
                            new Consumer<BaseWrapperResInfo>() {
                                @Override
                                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                                    if (mView != null) {
                                        mView.dismissWait();
                                    }
                                    // The dialog may have been closed while the request ran, so
                                    // its countdown or send button is touched only while it is
                                    // showing.
                                    if (smsVerifyDialog.isShowing()) {
                                        smsVerifyDialog.startCountDown();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (mView != null) {
                                        mView.dismissWait();
                                    }
                                    if (smsVerifyDialog.isShowing()) {
                                        smsVerifyDialog.enableSendCode();
                                    }
                                }
                            });
                }
            });
            dialog.show();
        }

    }


    /**
     * 得倒验证码
     */
    @Override
    public void getMsgCode(String faceBook1) {
        // The flag is set before the request, so taps during the request and during the countdown
        // are both ignored; only an error or the end of the countdown clears it.
        if (isCountDowning) return;
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(faceBook1, 4, false),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        // The countdown starts only after the server accepts the request.
                        handler.post(runnable);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        isCountDowning = false;
                    }
                });
    }

    /**
     * 账号密码/验证码登陆
     */
    @Override
    public void toPhonePsdLogin(String phone, String psd, String code) {
        //上次该手机号登陆的时间
        long lastPhoneTimeStamp = AppDataStore.with(AppUtils.getAppPackageName()).getLong("sp_last_phone_login_time_" + phone, 0L);
        //如果没有同意协议，则显示弹框提示
        if (!isAgreement) {
            // Without agreement the request waits for the dialog's ok(), which runs the same
            // branch as below; ok() itself leaves isAgreement unchanged.
            new VerifyLoginDialog(mView.getMyContext(), new LoginAgreeDialogListener() {
                @Override
                public void ok() {
                    // Screen type 1 sends request type 6 and any other sends type 9. 1209600000 ms
                    // is 14 × 24 × 3600 × 1000, so 14 days; a stored time of 0 (never saved)
                    // always leads to the SMS dialog.
                    if (loginType == 1) {
                        //14天内登陆过则直接登陆，否则需要短信验证
                        if (lastPhoneTimeStamp > 0L && System.currentTimeMillis() - lastPhoneTimeStamp < 1209600000L) {
                            toLogin(isRememberPsd, 6, phone, psd, code, "", "", "", "", "", false);
                            collectData("Software_word");
                        } else {
                            showSmsVerifyDialog(phone, psd);
                        }
                    } else {
                        toLogin(isRememberPsd, 9, phone, psd, code, "", "", "", "", "", false);
                        collectData("Software_code");
                    }
                    // Reported once the branch is chosen, even when only the SMS dialog has been
                    // opened and no request sent yet.
                    BaiduManager.getInstance().toSetAction("LOGIN");
                }
            }).show();
            return;
        }
        // Same choice as in the dialog above: type 6 when this phone logged in within 14 days,
        // otherwise the SMS dialog first; non-1 screens send type 9.
        if (loginType == 1) {
            //14天内登陆过则直接登陆，否则需要短信验证
            if (lastPhoneTimeStamp > 0L && System.currentTimeMillis() - lastPhoneTimeStamp < 1209600000L) {
                toLogin(isRememberPsd, 6, phone, psd, code, "", "", "", "", "", false);
                collectData("Software_word");
            } else {
                showSmsVerifyDialog(phone, psd);
            }
        } else {
            toLogin(isRememberPsd, 9, phone, psd, code, "", "", "", "", "", false);
            collectData("Software_code");
        }
        BaiduManager.getInstance().toSetAction("LOGIN");
    }

    /**
     * 刷新记住密码按钮
     */
    @Override
    public void toRememberPsd() {
        // Flips the field and mirrors it to the view; the value is read later as the remember flag
        // for toLogin calls.
        if (isRememberPsd) {
            isRememberPsd = false;
        } else {
            isRememberPsd = true;
        }
        mView.rememberPsd(isRememberPsd);
    }

    /**
     * 切换最近登陆账号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginRecord(Event.LoginRecord loginRecord) {
        // isDel removes an account from history; otherwise the chosen account is filled into the
        // form.
        if (loginRecord != null) {
            if (loginRecord.isDel) {
                if (recordList != null && recordList.size() > 0) {
                    for (int i = recordList.size() - 1; i >= 0; i--) {
                        if (recordList.get(i).account.equals(loginRecord.loginRecordItemBean.account)) {
                            recordList.remove(i);
                            //更新sp
                            LoginRecordBuildBean buildBean = new LoginRecordBuildBean();
                            // The cast holds because recordList is created as an ArrayList; the
                            // saved bean shares that same list instance.
                            buildBean.list = (ArrayList<LoginRecordItemBean>) recordList;
                            SharedPreUtil.saveClass(BaseApplication.context(), "sp_login_record", buildBean);
                            // Only the first match is removed here, unlike the success path, which
                            // removes every match.
                            break;
                        }
                    }

                    // The history view is hidden once the last entry is removed.
                    if (recordList.size() == 0) {
                        mView.setShowLoginRecordView(false);
                    } else {
                        mView.setShowLoginRecordView(true);
                    }
                }
            } else {
                if (loginRecord.loginRecordItemBean != null) {
                    // Choosing a saved account switches the screen to type 1 and restores that
                    // entry's remember flag before filling account and password.
                    loginType = 1;
                    mView.toChangeLoginType(loginType);
                    LoginRecordItemBean itemBean = loginRecord.loginRecordItemBean;
                    isRememberPsd = itemBean.isRemember;
                    mView.rememberPsd(isRememberPsd);
                    mView.setAccountPsdLast(itemBean, isRememberPsd);
                }
            }
        }
    }

    /**
     * 获取最近登陆方式
     */
    @Override
    public void showLoginRecord() {
        // Hands the view the live list, the same instance later changed by logins and deletions.
        mView.setLoginRecord(recordList);
    }

    /**
     * 获取是否是记住密码
     *
     * @return
     */
    @Override
    public boolean isRemember() {
        return isRememberPsd;
    }

    /**
     * 切换第三方应用login显示与隐藏
     */
    @Override
    public void toChangeOtherShow() {
        if (isShowOtherLogin) {
            isShowOtherLogin = false;
        } else {
            isShowOtherLogin = true;
        }
        mView.setOtherLogin(isShowOtherLogin);
    }

    /**
     * 切换是否同意协议
     */
    @Override
    public void changeAgreement() {
        if (isAgreement) {
            isAgreement = false;
        } else {
            isAgreement = true;
        }
        mView.setAgreementView(isAgreement);
    }

    /**
     * 初始化数据
     */
    @Override
    public void init() {

        // Reads the older remember-password bean first; a non-empty history below then overrides
        // the remember flag and fills the form again.
        SpRememberAccountPsdBean json = SharedPreUtil.jsonToClassT(
                BaseApplication.context(), "sprememberaccountpsd", SpRememberAccountPsdBean.class);
        if (json != null) {
            if (json.isRemerber) {
                isRememberPsd = true;
                mView.rememberPsd(true);
            } else {
                isRememberPsd = false;
                mView.rememberPsd(false);
            }
            mView.setAccountPsd(json);
        }

        LoginRecordBuildBean buildBean = SharedPreUtil.jsonToClassT(BaseApplication.context()
                , "sp_login_record", LoginRecordBuildBean.class);
        if (buildBean != null && buildBean.list != null && buildBean.list.size() > 0) {
            // Appends to whatever recordList already holds.
            recordList.addAll(buildBean.list);
            //默认显示第一条数据
            LoginRecordItemBean itemBean = buildBean.list.get(0);
            // Index 0 is the most recent login, since toLogin inserts new entries at the front.
            if (itemBean.isRemember) {
                isRememberPsd = true;
                mView.rememberPsd(true);
            } else {
                isRememberPsd = false;
                mView.rememberPsd(false);
            }
            mView.setAccountPsdLast(buildBean.list.get(0), itemBean.isRemember);
            mView.setShowLoginRecordView(true);
        } else {
            mView.setShowLoginRecordView(false);
        }

    }

    /**
     * 切换登陆方式
     */
    @Override
    public void toChangeLoginType() {
        // Toggles between 1 and 2; any value other than 1 becomes 1. The field starts at 2.
        if (loginType == 1) {
            loginType = 2;
        } else {
            loginType = 1;
        }
        mView.toChangeLoginType(loginType);
    }

    /**
     * 加载web页面
     */
    @Override
    public void toLoadWeb(int faceBook1, String steeTitle1) {
        mView.loadWeb(AppServices.requirePre().getOpenPageUrl(faceBook1), steeTitle1);
    }

    /**
     * 调取QQ登陆
     */
    @Override
    public void qqLogin(boolean isVerifyJumpLogin) {
        //如果没有同意协议，则显示弹框提示
        if (!isAgreement && !isVerifyJumpLogin) {
            // Without agreement and outside a verify jump, QQ login waits for the dialog's ok(); a
            // verify jump skips the dialog and the wait indicator.
            VerifyLoginDialog dialog = new VerifyLoginDialog(mView.getMyContext(), new LoginAgreeDialogListener() {
                @Override
                public void ok() {
                    // Checks that the QQ package is installed before asking the view for
                    // third-party login; otherwise only a toast is shown.
                    boolean isInstallApk = AppUtils.isAppInstalled("com.tencent.mobileqq");
                    if (!isInstallApk) {
                        Toaster.show("没有安装QQ");
                        return;
                    }
                    mView.showWait();
                    mView.thirdLogin(ELogin.E_QQ);
                    collectData("Software_QQ");
                }
            });
            dialog.show();
        } else {
            boolean isInstallApk = AppUtils.isAppInstalled("com.tencent.mobileqq");
            if (!isInstallApk) {
                Toaster.show("没有安装QQ");
                return;
            }
            // A verify jump arrives from VerifyFunction, so no wait indicator is shown for it.
            if (!isVerifyJumpLogin) {
                mView.showWait();
            }
            mView.thirdLogin(ELogin.E_QQ);
            collectData("Software_QQ");
        }

    }

    /**
     * 调取微信登陆
     */
    @Override
    public void wxLogin(boolean isVerifyJumpLgin) {
        //如果没有同意协议，则显示弹框提示
        if (!isAgreement && !isVerifyJumpLgin) {
            // Same flow as qqLogin, for the WeChat package and ELogin.E_WEIXI.
            VerifyLoginDialog dialog = new VerifyLoginDialog(mView.getMyContext(), new LoginAgreeDialogListener() {
                @Override
                public void ok() {
                    //判断是否安装了微信
                    boolean isInstallApk = AppUtils.isAppInstalled("com.tencent.mm");
                    if (!isInstallApk) {
                        Toaster.show("没有安装微信");
                        return;
                    }
                    mView.showWait();
                    mView.thirdLogin(ELogin.E_WEIXI);
                    collectData("Software_wechat");
                }
            });
            dialog.show();
        } else {
            //判断是否安装了微信
            boolean isInstallApk = AppUtils.isAppInstalled("com.tencent.mm");
            if (!isInstallApk) {
                Toaster.show("没有安装微信");
                return;
            }
            // Verify jumps come from VerifyFunction type 1 and show no wait indicator.
            if (!isVerifyJumpLgin) {
                mView.showWait();
            }
            mView.thirdLogin(ELogin.E_WEIXI);
            collectData("Software_wechat");
        }

    }


    /**
     * 打开客服
     */
    @Override
    public void toCustomService() {
        WebViewReqInfo info = new WebViewReqInfo();
        info.UserID = UserManager.getInstance().getUserId();
        info.AccessToken = UserManager.getInstance().getAccessToken();
        info.Language = LanguageManager.getInstance().getLanguage();
        // Page 2010 is looked up from AppServices; the user ID, token and language are appended as
        // query text, told whether the URL already holds a "?".
        String loginUrl =AppServices.requirePre().getOpenPageUrl(2010);
        loginUrl+=info.mapJsonForWeb(loginUrl.contains("?"));
        mView.toCustomService(loginUrl);
    }

    /**
     * 隐藏密码
     */
    @Override
    public void toHideShowPsd() {
        // Flips the hidden state and passes the new value to the view.
        if (isHidePsd) {
            isHidePsd = false;
        } else {
            isHidePsd = true;
        }
        mView.toHidePsd(isHidePsd);
    }

    /**
     * 验证后的跳转回调
     *
     * @param verifyJumpAction //0     返回验证       //1     微信       //2     QQ
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyFunction(Event.VerifyFunction verifyJumpAction) {
        if (verifyJumpAction != null) {
            // Type 0 shows the back verify, 1 retries WeChat and 2 retries QQ, both skipping the
            // agreement dialog; other types are ignored.
            switch (verifyJumpAction.type) {
                case 0:
                    if (mView != null) {
                        mView.showBackVerify();
                    }
                    break;
                case 1:
                    wxLogin(true);
                    break;
                case 2:
                    qqLogin(true);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VerifyToken(Event.VerifyToken token) {
        // Null or blank tokens are ignored; otherwise this matches toLogin(String) with request
        // type 12.
        if (token != null && !StringUtil.isBlank(token.token)) {
            toLogin(false, 12, "", "",
                    "", token.token, "", "",
                    "", "", false);
        }
    }


    @Override
    public void collectData(String faceBook1) {
        StatisticsManager.getInstance().toCollectUserData(faceBook1);
    }

    /**
     * 获得登陆类型
     *
     * @return
     */
    @Override
    public int GetLoginType() {
        return loginType;
    }

    /**
     * 登录成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QQWXLoginSuccess(Event.QQWXLoginSucess event) {
        // Posted before the view check, so other subscribers hear of the login even if this view
        // is gone.
        Event.post(new Event.refreshLoginStatus());
        // A blank MobilePhone on the stored user sends the view to the bind phone page instead of
        // finishing login.
        if (mView != null) {
            //是否绑定电话号  true：未绑定
            if (StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                //跳转绑定手机页
                mView.toBindPhone();
            } else {
                mView.qqwxLoginSuccess();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginResultEvent(Event.LoginResultEvent event) {
        if (mView != null) {
            // Closes the wait indicator shown by the QQ and WeChat flows.
            mView.dismissWait();
        }
    }

    /**
     * 一键登录
     */
    @Override
    public void toKeyNewLogin(Activity activity) {
        // Pages 3007 and 3008 are resolved to URLs for UMManager. A received token is posted as
        // Event.VerifyToken, which VerifyToken in this presenter turns into a type 12 login; a
        // failed token is ignored.
        UMManager.getInstance().toKeyNewLogin(activity, AppServices.requirePre().getOpenPageUrl(3007), AppServices.requirePre().getOpenPageUrl(3008), new TokenCallback() {
            @Override
            public void onTokenSuccess(String s) {
                MLog.d("友盟一键登录获取token==>", s);
                EventBus.getDefault().post(new Event.VerifyToken(s));
            }

            @Override
            public void onTokenFailed(String s) {
            }
        });

    }

    /**
     * 调起本机号码一键登陆页
     */
    @Override
    public void oneKeyLogin(boolean verifyJump) {
        mView.toOneKeyLogin();
    }

    @Override
    public void loginFaceBook(Context context) {
    }

    @Override
    public void loginGoogle(Context context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards results to UMManager; the three-argument overload does nothing.
        UMManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 延迟关闭登陆页
     */
    @Override
    public void delayFinish() {
        if (handler != null) {
            // Closes the login page after 1500 ms unless removeDelayFinish runs first or
            // unsubscribe clears the handler.
            handler.postDelayed(runnableDelayFinish, 1500L);
        }
    }

    /**
     * 取消延迟关闭登陆页
     */
    @Override
    public void removeDelayFinish() {
        if (handler != null) {
            handler.removeCallbacks(runnableDelayFinish);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registration lets the @Subscribe methods above receive events.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        // Unregisters before removing callbacks, so no event can post new work; removing all
        // callbacks stops both the countdown and the delayed close before the handler is nulled.
        Event.unregister(this);
        super.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
