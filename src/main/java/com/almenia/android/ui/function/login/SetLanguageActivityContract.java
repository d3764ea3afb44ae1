/*
 * Contract between the language screen and its presenter: the view shows the entry list and
 * applies the final choice, and the presenter handles selection and saving.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.android.data.bean.LanguageBean;

import java.util.List;

public interface SetLanguageActivityContract {
    interface View extends BaseView2 {
        void setLanguage(String lan);
        void setList(List<LanguageBean> list,boolean isNew);

    }


    abstract class Presenter extends BasePresenter<View> {
        /**
         * Builds the list that chooseLanguage and saveLanguage work on, so it has to run first.
         */
        public abstract void init();
        //选择语言
        public abstract void chooseLanguage(int position);
        //确认保存语言
        public abstract void saveLanguage();
    }
}
