/*
 * Pairs the network-check screen with its presenter. The presenter fetches the public IP and
 * carrier, runs the latency test, and pushes text back to the screen through the two View setters.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface NetTestActivityContract {

    interface View extends BaseView2 {

        void setOperatorName(String opreratorName);

        void setIp(String ip);

    }

    abstract class Presenter extends BasePresenter<View> {


        //初始化数据
        public abstract void init();


        public abstract void getNetIp();

        public abstract void toTestIp();

    }
}
