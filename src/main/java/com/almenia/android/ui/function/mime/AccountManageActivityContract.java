package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.android.data.bean.AccountBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

/**
 * Pairs the account list screen with its presenter: the presenter builds the accounts and changes
 * the selection, and the view shows the list through setList.
 */
public interface AccountManageActivityContract {

    interface View extends BaseView2 {

        void setList(List<AccountBean> list, boolean isNew);

    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void chooseAccount(int position);

    }

}
