/*
 * Declares the MVP pair for the install-log page: the presenter loads rows and toggles one, and
 * the view receives lists, single-row updates and the end-of-refresh signal.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.InstallBatchInfo;

import java.util.List;

/**
 * 传输记录-子页面
 */
public interface LoadRecordChildFragmentContract {

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void openItem(int position);
    }

    interface View extends BaseView2 {
        /**
         * bool is true for the presenter's first successful load.
         */
        void setList(List<InstallBatchInfo> list,boolean bool);

        void setData(int position,InstallBatchInfo bool);

        void dismissRefreshLoad();

    }
}
