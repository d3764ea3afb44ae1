/*
 * A lazily created singleton that fronts analytics events, sharing, third-party login, one-key
 * login and push alias calls. preInit creates the UmConfig and runs its pre-configuration and
 * verification setup. init configures it again with the channel and creates the qqModel and
 * wxModel that sharing and login route to. Until those have run, each delegating method checks its
 * field for null and does nothing, while the MobclickAgent calls go straight to the library. The
 * push token is only stored here for later reads.
 */
package com.almenia.android.tools.um;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evtedex.utils.StringUtil;
import com.almenia.android.tools.um.qq.QQModel;
import com.almenia.android.tools.um.wx.WxModel;
import com.almenia.data.bean.eunm.ELogin;
import com.almenia.data.bean.eunm.EShare;
import com.almenia.data.bean.resp.ShareAppConfigBean;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import auth.TokenCallback;

public class UMManager {

    private QQModel qqModel;
    private WxModel wxModel;

    private UmConfig umConfig;
    /**
     * Starts as an empty string rather than null, so getPushToken returns a non-null value until
     * setPushToken stores something else.
     */
    private String pushToken = "";

    /**
     * volatile ensures other threads see a fully constructed instance when they read it through
     * the double-checked lock in getInstance.
     */
    private static volatile UMManager manager = null;

    /**
     * 友盟事件统计
     *
     * @param context
     * @param clockEvent
     */
    public void clickEvent(Context context, String clockEvent) {
        clickEvent(context, clockEvent, null);
    }

    /**
     * A null argument map selects the MobclickAgent overload without attributes.
     */
    public void clickEvent(Context context, String clockEvent, HashMap<String, String> argument) {
        if (argument == null) {
            MobclickAgent.onEvent(context, clockEvent);
        } else {
            MobclickAgent.onEvent(context, clockEvent, argument);
        }
    }

    /**
     * The unsynchronised first check avoids locking once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static UMManager getInstance() {
        if (manager == null) {
            synchronized (UMManager.class) {
                if (manager == null) {
                    manager = new UMManager();
                }
            }
        }
        return manager;
    }

    /**
     * 本地分享
     *
     * @param activity
     * @param eShare
     * @param shareAppConfigBean
     */
    public void localShare(Activity activity, EShare eShare, ShareAppConfigBean shareAppConfigBean) {
        // All four values default to empty strings, so a null config or blank fields produce an
        // empty share rather than null arguments.
        String title = "", content = "";
        String picUrl = "", jumpUrl = "";
        if (shareAppConfigBean != null) {
            title = StringUtil.isBlank(shareAppConfigBean.Title) ? "" : shareAppConfigBean.Title;
            content = StringUtil.isBlank(shareAppConfigBean.Describe) ? "" : shareAppConfigBean.Describe;
            picUrl = StringUtil.isBlank(shareAppConfigBean.ImageUrl) ? "" : shareAppConfigBean.ImageUrl;
            jumpUrl = StringUtil.isBlank(shareAppConfigBean.LinkUrl) ? "" : shareAppConfigBean.LinkUrl;
        }
        share(activity, title, picUrl, jumpUrl, content, eShare);
    }

    //分享
    private void share(Activity activity, String title, String picUrl, String jumpUrl, String content, EShare eShare) {
        if (eShare == EShare.E_WEIXI) { //微信
            if (wxModel != null) {
                wxModel.share(title, jumpUrl, picUrl, content, 0);
            }
        } else if (eShare == EShare.E_PYQ) { //朋友圈
            if (wxModel != null) {
                wxModel.share(title, jumpUrl, picUrl, content, 1);
            }
        } else if (eShare == EShare.E_QQ) { //QQ
            if (qqModel != null) {
                qqModel.share(activity, title, picUrl, jumpUrl, content);
            }
        }
    }

    //分享本地文件
    private void shareFile(Activity activity, String title, File file, String jumpUrl, String content, EShare eShare) {
        if (eShare == EShare.E_WEIXI) { //微信
            if (wxModel != null) {
                wxModel.share(title, jumpUrl, file.getPath(), content, 0);
            }
        } else if (eShare == EShare.E_PYQ) { //朋友圈
            if (wxModel != null) {
                wxModel.share(title, jumpUrl, file.getPath(), content, 1);
            }
        } else if (eShare == EShare.E_QQ) { //QQ
            if (qqModel != null) {
                qqModel.share(activity, title, file.getPath(), jumpUrl, content);
            }
        }
    }


    /**
     * Reuses a UmConfig created by preInit when there is one; both models are rebuilt on every
     * call, replacing any earlier ones.
     */
    public void init(Context context, String channel) {
        if (umConfig == null) {
            umConfig = new UmConfig();
        }
        umConfig.config(context, channel);
        qqModel = new QQModel();
        qqModel.init(context);
        wxModel = new WxModel();
        wxModel.init(context);

    }

    /**
     * Either this method or init must run before toKeyNewLogin, the login UI calls and the alias
     * calls do anything, since only these two create umConfig.
     */
    public void preInit(Context context, String channel) {
        if (umConfig == null) {
            umConfig = new UmConfig();
        }
        umConfig.preConfig(context, channel);
        umConfig.initVerify(context);
    }

    public void toKeyNewLogin(Activity activity, String userId, String subUserId, TokenCallback callback) {
        if (umConfig != null) {
            umConfig.toOneKeyLoginDelay(activity, callback, userId, subUserId);
        }
    }

    public void releaseKeyUi() {
        if (umConfig != null) {
            umConfig.toReleaseUi();
        }
    }

    public void quitLoginPage() {
        if (umConfig != null) {
            umConfig.quitLoginPage();
        }
    }


    public void release(Activity activity) {

    }



    /*微信和QQ登录*/
    public void loginWx(Activity activity) {
        if (wxModel != null) {
            wxModel.loginWX();
        }
    }

    public void loginQq(Activity activity) {
        if (qqModel != null) {
            qqModel.login(activity);
        }
    }

    /**
     * 微信和QQ登陆
     *
     * @param activity
     */
    public void login(Activity activity, ELogin elogin) {
        // ELogin values other than these two are ignored.
        if (elogin == ELogin.E_WEIXI) {//微信
            loginWx(activity);
        } else if (elogin == ELogin.E_QQ) {//QQ
            loginQq(activity);
        }
    }


    /**
     * QQ登陆成功结果回调
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded to qqModel; results for any other request are
        // left to the caller.
        if (qqModel != null && (requestCode == 10103 || requestCode == 11101)) {
            qqModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 分享视频的友盟埋点规则
     *
     * @return
     */
    public String shareRuleForVideo(String rule, String fileName, String userId, String userName) {
        // Each replacement runs on the result of the one before. For example, the rule
        // "$videoname$ by $username$" with file "a.mp4" and user id "42" gives "a.mp4 by 42".
        // $username$ takes userId and $userliang$ takes userName. A null rule or a null
        // replacement value throws NullPointerException.
        return rule.replace("$videoname$", fileName).replace("$username$", userId).replace("$userliang$", userName);
    }

    /**
     * Paired with onResume so MobclickAgent can track each Activity's session.
     */
    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    /**
     * Does nothing when neither init nor preInit has created umConfig, and the same holds for
     * toPushDeleteAlias.
     */
    public void toPushSetAlias(Context context, long userId) {
        if (umConfig != null) {
            umConfig.toPushSetAlias(context, userId);
        }
    }

    public void toPushDeleteAlias(Context context, long userId) {
        if (umConfig != null) {
            umConfig.toPushDeleteAlias(context, userId);
        }
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }
}
