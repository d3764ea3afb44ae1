/*
 * Pairs a presenter with a single init step and a view that adds nothing beyond BaseView2.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

// 生成授权码
public interface AcCodeContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
    interface View extends BaseView2 {

    }
}
