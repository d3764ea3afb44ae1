/*
 * Defines the code screen's contract: the view shows countdown ticks and closes, while the
 * presenter takes launch extras, requests a code and submits the typed one.
 */
package com.almenia.android.ui.function.mime;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface BatchExitCodeActivityContract {
    interface View extends BaseView2{
        void setCutCount(int count);

        void toFinish();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getCode();

        public abstract void init(Bundle extras);

        public abstract void toNext(String s);
    }
}
