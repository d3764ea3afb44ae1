/*
 * MVP contract for the intro dialog: the view takes setInfo and setCommitCutDown; the presenter
 * declares getInfo and collectData, which IntroPresenter forwards to statistics.
 */
package com.almenia.android.ui.function.ai.buy;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;

public interface IntroContract {

    interface View extends BaseView2{
        void setInfo(String title, String content);
        void setCommitCutDown(int second);
    }
    abstract class Presenter extends BasePresenter<View>{

        public abstract void getInfo();
        public abstract void collectData(String actName);
    }
}
