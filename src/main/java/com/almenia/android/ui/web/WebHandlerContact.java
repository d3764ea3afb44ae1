/*
 * Requests a web page can send to its native host. They cover WeChat, Google and Alipay payments,
 * title bar and back button changes, closing, opening screens, environment switching, sharing,
 * picture selection and command results. Payment and picture methods receive a CallBackFunction
 * for answering the page. Only two methods have defaults: refreshMainDevice posts a
 * RefreshMainDevice event on the default EventBus, and onPageFinished does nothing.
 */
package com.almenia.android.ui.web;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.web.GooglePayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;

import org.greenrobot.eventbus.EventBus;

public interface WebHandlerContact {
    /**
     * 微信支付
     *
     * @param info            微信支付参数
     */
    void wxpay(WebWxPayInfo info, CallBackFunction callBackFunc);

    /**
     * 谷歌内购
     */
    void googlepay(GooglePayInfo info, CallBackFunction callBackFunc);

    /**
     * set title
     */
    void setTitle(String title);

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 关闭 h5
     */
    void closeWeb();

    /**
     * 设置右上角按钮文字
     */
    void setRightBtn(String res);

    /**
     * 设置是否刷新
     */
    void setRightBtnRefresh(boolean refresh);

    /**
     * 隐藏返回按钮
     */
    void hideBack(boolean isHide);

    /**
     * 隐藏顶部栏
     */
    void hideTop(boolean isHide);

    /**
     * 设置导航栏颜色
     */
    void setNavBackgroundColor(NavBackgroundColorInfo info);
    /***
     * 跳转到appTool
     */
    void skipAppTool();
    /**
     * 切换环境
     */
    void environmentSwitching(int env);

    /**
     * orderString is the Alipay order string, and callBackFunc is how the payment result is
     * reported to the page.
     */
    void alipay(String orderString, CallBackFunction callBackFunc);

    void interGuaGua();

    void openShare(String data);

    void onCommandResult(String s);

    void openPicSelect(WebBackInfo webBack, CallBackFunction callBack);

    /**
     * 刷新我的设备数据
     */
    default void refreshMainDevice(){
        EventBus.getDefault().post(new Event.RefreshMainDevice());
    }
    default public void onPageFinished(String url) {
    }
}
