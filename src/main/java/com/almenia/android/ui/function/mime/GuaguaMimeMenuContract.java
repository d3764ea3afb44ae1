/*
 * Pairs the mine menu fragment with its presenter: the view takes separate lists for the left and
 * right grids, and the presenter offers init and collectData, which receives action names such as
 * Mine_buy.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.MimeServiceBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface GuaguaMimeMenuContract {


    interface View extends BaseView2 {
        void setListDataLeft(List<MimeServiceBean> list);

        void setListDataRight(List<MimeServiceBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void collectData(String action);
    }

}
