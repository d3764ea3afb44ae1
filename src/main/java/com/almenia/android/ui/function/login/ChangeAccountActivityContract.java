/*
 * MVP contract for the change-phone screen: the view shows stage switches, countdowns and final
 * success, while the presenter requests codes, checks the old code and commits the new number.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface ChangeAccountActivityContract {
    interface View extends BaseView2 {
        void nextSuccess();
        void success();
        void setGetCount(int count, int type);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void toCommit(String newPhone,String code);
        public abstract void toGetCode(String phone,int type);
        public abstract void toNext(String phone,String code);
    }

}
