/*
 * MVP contract for the video screen: the view offers setInfo, and the presenter offers one
 * initData step.
 */
package com.almenia.android.ui.function.ai.video;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface AiVideoContract {

    interface View extends BaseView2 {

        void setInfo();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void initData();
    } 
}
