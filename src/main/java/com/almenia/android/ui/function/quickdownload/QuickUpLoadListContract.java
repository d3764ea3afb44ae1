/*
 * Declares the calls between an upload-list screen and its presenter: the presenter takes file
 * paths and handles back and send actions, while the view shows capacity as a total size and file
 * count, switches pager pages and closes dialogs.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface QuickUpLoadListContract {

    interface View extends BaseView2 {

        void toBackFileList();

        void toCloseDialog();

        void toRefreshCapacity(double uploadFileSize, int uploadFileCount);

        void toSendList();

        void toSetVpPage(int i);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void initData(List<String> pathList);

        public abstract void toBack();

        public abstract void toSendList();
    }
}
