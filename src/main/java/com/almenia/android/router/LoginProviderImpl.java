/*
 * Serves the login-side router calls by opening the matching screen or dialog for the caller's
 * Context. On login success it first hands the stored user id and JWT to the registered Guagua
 * cloud provider, then shows the main screen. No fields are kept here; state is read only from the
 * UserManager and ServiceRegistry singletons.
 */
package com.almenia.android.router;

import android.content.Context;
import android.text.TextUtils;

import com.evtedex.utils.log.MLog;
import com.almenia.android.LocalApplication;
import com.almenia.android.ui.function.login.ForgotPsdActivity;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.login.LoginAgreeDialogListener;
import com.almenia.android.ui.function.login.VerifyLoginDialog;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.GuaguaBootstrapState;
import com.almenia.cloud.service.GuaguaCloudProvider;
import com.almenia.cloud.service.MasterIdentity;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.LoginProvider;
import com.almenia.data.router.ProviderCallback;

/**
 * 登录信息提供者
 */
public class LoginProviderImpl extends LoginProvider {

    private static final String TAG = "LoginProvider";

    /**
     * Each failed check logs and returns instead of throwing, so loginSuccess still goes on to
     * open the main screen.
     */
    private void syncGuaguaAccount() {
        UserManager userManager = UserManager.getInstance();
        long userId = userManager.getUserId();
        String jwtToken = userManager.getJWTToken();
        // A user id of 0 or below, or a null or empty token, counts as no usable identity, so
        // nothing is sent.
        if (userId <= 0 || TextUtils.isEmpty(jwtToken)) {
            MLog.e(TAG, "登录成功后同步瓜瓜失败：桃心身份无效，userId=" + userId);
            return;
        }

        GuaguaCloudProvider provider = ServiceRegistry.getInstance()
                .find(CloudProduct.GUAGUA, GuaguaCloudProvider.class);
        // A null result from the lookup is treated as the Guagua provider not being registered.
        if (provider == null) {
            MLog.e(TAG, "登录成功后同步瓜瓜失败：Provider 未注册，userId=" + userId);
            return;
        }

        // The result comes back through the callback, which only logs the reported status. The log
        // line after this call marks that the request was issued, not that it finished.
        provider.synchronizeAfterLogin(new MasterIdentity(userId, jwtToken), (GuaguaBootstrapState state) ->
                MLog.d(TAG, "登录成功后同步瓜瓜状态：userId=" + userId + ", status=" + state.getStatus()));
        MLog.d(TAG, "登录成功后开始同步瓜瓜：userId=" + userId);
    }


    /**
     * 登录成功后
     * @param context
     */
    @Override
    public void loginSuccess(Context context) {
        // Sync starts first; a missing identity or provider is only logged, so neither stops the
        // main screen from opening.
        syncGuaguaAccount();
        NewMainActivity.toActivity(context);
    }

    /**
     * 停止接收消息
     */
    @Override
    public void stopImHeart()  {
        LocalApplication.getInstance().stopImHeart();
    }

    /**
     * 去绑定手机
     * @param context 上下文对象
     */
    @Override
    public void toBindPhone(Context context) {
        BindPhoneActivity.toActivity(context);
    }


    /**
     * 去忘记密码
     * @param context 上下文对象
     */
    @Override
    public void toForgotPsd(Context context) {
        ForgotPsdActivity.toActivity(context);
    }

    /**
     * 去登录
     * @param context 上下文对象
     */
    @Override
    public void toLogin(Context context) {
        LoginActivity.toActivity(context);
    }


    /**
     * Opens the same main screen as loginSuccess, but without the Guagua sync.
     */
    @Override
    public void toNewMain(Context context) {
        NewMainActivity.toActivity(context);
    }

    /**
     * 去登录验证
     * @param context 上下文对象
     */
    @Override
    public void toVerifyLogin(Context context,
                              ProviderCallback callback) {
        new VerifyLoginDialog(context, new LoginAgreeDialogListener() {

            @Override
            public void ok() {
                // The callback fires with 0 only when the dialog's ok is chosen; no other dialog
                // outcome calls it here.
                callback.call(0);
            }
        }).show();
    }

    /**
     * 去web打开
     * @param context 上下文对象
     */
    @Override
    public void toWeb(Context context,String url,String title) {
        WebViewActivity.toActivity(context,url,title);
    }

}
