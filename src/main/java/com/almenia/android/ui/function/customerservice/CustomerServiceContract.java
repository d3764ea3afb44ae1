/*
 * MVP contract for the customer service dialog. The abstract Presenter is bound to the View type
 * declared here. It receives device and setup calls and requests text sends, uploads and
 * screenshots. The View carries the results back: device or activity screenshots, closing the
 * dialog, reloading the chat page, and returning data to the web page through a JS bridge
 * callback.
 */
package com.almenia.android.ui.function.customerservice;

import android.graphics.Bitmap;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface CustomerServiceContract {

    /**
     * Presenter 模块
     */
    abstract class Presenter extends BasePresenter<CustomerServiceContract.View> {
        public abstract void init(MobileDevice mobileDevice);

        public abstract void initData(List<String> customTimeoutString);

        public abstract void toSendText();

        public abstract void toObsUpLoad(String path);

        public abstract void toCloudShotScreen(boolean isdel);

        public abstract void toSendTextDel(String msg);
    }

    interface View extends BaseView2 {

        void toShotActivity(boolean isDel);

        void toCloseImDlg();

        void toShotDevice(Bitmap bitmap, boolean isDel);

        void showInfo();

        /**
         * Implementations hand data to the web page by invoking the given bridge callback.
         */
        void backWebData(CallBackFunction function, String data);

        void toRefreshFragment();

        void toShotActivityNew(CallBackFunction function);

        void toShotDeviceNew(Bitmap bitmap, CallBackFunction function);
    }
}
