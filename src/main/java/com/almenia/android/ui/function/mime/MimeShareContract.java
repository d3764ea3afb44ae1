package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.buildbean.ShareBuildBean;

import java.util.List;

/**
 * MVP contract of MimeShareDialog: the presenter builds the share targets, the view lists them.
 */
public interface MimeShareContract {

    interface View extends BaseView2 {
        void setList(List<ShareBuildBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
