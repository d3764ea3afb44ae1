/*
 * Declares the MVP pair for the finish dialog: a presenter with a single init step and a view that
 * accepts one QuestionData item.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.QuestionData;

import com.lib.base.mvp.view.BaseView2;

public interface AiFAQFinishContract {


    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }

    interface View extends BaseView2 {
        void setInfo(QuestionData questionData);

    }

}
