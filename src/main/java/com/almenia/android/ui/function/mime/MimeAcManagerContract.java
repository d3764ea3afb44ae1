/*
 * Declares the contract for a paged list of authorization records. The presenter loads a page by
 * index. The view replaces or appends rows, marks loading as complete or ended, stops the refresh
 * spinner and updates a single row by position.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AuthorizationListBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface MimeAcManagerContract {
    interface View extends BaseView2 {
        void setList(List<AuthorizationListBean> list);

        void addList(List<AuthorizationListBean> list);

        void setLoadEnd();

        void setLoadComplete();

        void dismissRefreshLoad();
        void notifyItemChanged(int position, AuthorizationListBean info);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getList(int pageIndex);
        public abstract void init();
        public abstract void getNestlist();
    }
}
