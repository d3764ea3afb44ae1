/*
 * Contract for the system-permission fragment: the presenter sets up from a Bundle, records a
 * statistics identifier and commits open or close, and the view adds a hook for the
 * empty-selection prompt.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface SystemSetPermissionFragmentContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init(Bundle bundle);

        public abstract void collectData(String identification);


        public abstract void toCommit(boolean isOpen);
    }

    interface View extends BaseView2 {

        void showChooseToast();

    }
}
