/*
 * Video screen contract: the presenter receives the stored URL in initData and answers by calling
 * PlayVideo on the view.
 */
package com.almenia.android.ui.function.ai.video;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface PalyVideoContract {

    interface View extends BaseView2 {
        void PlayVideo(String videoUrl);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(String url);
    }
}
