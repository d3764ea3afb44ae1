package com.almenia.data.router;

import android.content.Context;

public abstract class LoginProvider implements IProvider{
    /**
     * 去登录页面
     * @param context
     */
    public abstract void toLogin(Context context);
    /**
     * 去绑定手机页面
     * @param context
     */
    public abstract void toBindPhone(Context context);
    /**
     * 去验证码登陆页面
     * @param context
     */
    public abstract void toVerifyLogin(Context context ,ProviderCallback callback);

    /**
     * 去忘记密码页面
     * @param context
     */
    public abstract void toForgotPsd(Context context);

    /**
     * 登录成功回调调用
     * @param context
     */
    public abstract void loginSuccess(Context context);

    /**
     * 去Web 界面
     * @param context
     * @param title
     * @param url
     */
    public abstract void toWeb(Context context, String title, String url);


    /**
     * 去主页
     * @param context
     */
    public abstract void toNewMain(Context context);

    /**
     * 停止心跳
     */
    public abstract void stopImHeart();

    /**
     * 服务名，用作注册与查找的键
     */
    @Override
    public String name() {
        // Fixed to LoginProvider rather than the runtime class, so every subclass registers under
        // the key "LoginProvider" unless it overrides this.
        return LoginProvider.class.getSimpleName();
    }

    @Override
    public Object invoke(Object... args) {
        // The generic entry point does nothing by default and always returns null.
        return null;
    }
}
