/*
 * Declares the MVP pair for a single-authorization detail screen: the view receives an
 * AuthorizationListBean to display and a request to finish, while the presenter is set up from a
 * Bundle and exposes three user actions.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AuthorizationListBean;

import com.lib.base.mvp.view.BaseView2;

public interface MimeAcManagerInfoContract {
    interface View extends BaseView2 {
        void setInfo(AuthorizationListBean authorizationListBean);

        void toFinish();
    }


    abstract class Presenter extends BasePresenter<MimeAcManagerInfoContract.View> {

        public abstract void init(Bundle bundle);

        public abstract void toAddTime(Context context);

        public abstract void toCancelAc();

        public abstract void toCopyID(Context context);
    }

}
