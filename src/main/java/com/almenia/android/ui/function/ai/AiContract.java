package com.almenia.android.ui.function.ai;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * MVP contract for the AI hub. The presenter checks device state, permissions and version, then
 * calls the matching View method with the device.
 */
public interface AiContract {

    interface View extends BaseView2 {
        /**
         * modelid is the device's ModelID and decides which entries are visible.
         */
        void setInfo(long modelid);

        void toAiBuy(UserMobileDevice info);

        void toAiMan(UserMobileDevice info);

        void toAiPic(UserMobileDevice info);

        void toAiSecret(UserMobileDevice info);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void initData(Bundle arguments);

        public abstract void collectData(String type);

        public abstract void toAiBuy();

        public abstract void toAiMan();

        public abstract void toAiPic();

        public abstract void toAiSecret();
    }
}
