/*
 * Declares the video ad popup's MVP pair. The presenter takes the ad through initData and passes
 * it to the view's setInfo, toggles the skip control through setSkipView, and records user actions
 * through collectData.
 */
package com.almenia.android.ui.main;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AdInfo;

import com.lib.base.mvp.view.BaseView2;

public interface VideoAdContract {
    interface View extends BaseView2 {


        void setSkipView(boolean enabled);

        void setInfo(AdInfo mInfo);
    }

    abstract class Presenter extends BasePresenter<VideoAdContract.View> {

        public abstract void initData(AdInfo info);

        public abstract void collectData(String v);
    }
}
