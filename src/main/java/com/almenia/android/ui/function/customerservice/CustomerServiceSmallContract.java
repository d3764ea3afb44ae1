/*
 * MVP contract for a small customer-service screen: the view shows chat, service data, tips and
 * direction-based transitions; the presenter fetches the service ID, opens chat and shows default
 * tips.
 */
package com.almenia.android.ui.function.customerservice;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;

public interface CustomerServiceSmallContract {


    interface View extends BaseView2 {
        void toChat();
        void setServiceData();

        void tran(int tranDirection);

        void showTips(String tips);
        void hideTips();
        void showDefTips(String tips);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getServiceId();
        public abstract void toServiceChat();
        public abstract void showDefTips();

    }
}
