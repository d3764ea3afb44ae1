/*
 * Ties the login-log screen to its presenter: the View receives rows and load states, and the
 * Presenter exposes page loading.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.LoginInfo;

import java.util.List;

/**
 * 登陆Mvp
 */

public interface LoginLogActivityContract {
     interface View extends BaseView2 {
        /**
         * 设置回调
         */
        void setList(List<LoginInfo> result, boolean single);
        /**
         * Appends a later page after the rows already shown.
         */
        void addList(List<LoginInfo> result);
        void setLoadComplete();
        void setLoadEnd();
        void dismissRefreshLoad();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 得到列表
         */
        public abstract void getList(int page);

        /**
         * Requests the page after the current cursor, or reports the end when the last page has
         * been reached.
         */
        public abstract void getNestlist();

        public abstract void init();
    }

}
