/*
 * Pairs the permission host screen's view and presenter: the view only takes a finish call
 * carrying an optional error text, and the presenter offers setup and page-statistics collection.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface AppPermissionContract {

    interface View extends BaseView2 {
        /**
         * 完成
         */
        void toFinish(String error);
    }

    abstract class Presenter extends BasePresenter<AppPermissionContract.View> {
        /**
         * 初始化
         */
        public abstract void init();

        /**
         * 收集数据
         */
        public abstract void collectData(String pageName);
    }
}
