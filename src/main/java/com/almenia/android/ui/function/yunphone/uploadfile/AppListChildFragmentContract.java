/*
 * Declares both sides of the app-list screen: the view that shows rows and messages, and the
 * presenter that loads, filters and uploads apps.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.UploadApkInfo;

import java.util.List;

public interface AppListChildFragmentContract {
    interface View extends BaseView2 {
        void setList(List<UploadApkInfo> list);
        void addData(UploadApkInfo info);
        void showToastUploadSuccessful();
        void showToastFileLoading();
        void toHideKeyboard();
        void showToastSpaceCountNot();
        void showToastSpaceNot();
    }

    /**
     * The fragment calls init once its views are ready, getList on each search with "" for all
     * apps, and uInit when its view is destroyed.
     */
    abstract class Presenter extends BasePresenter<AppListChildFragmentContract.View> {
        public abstract void init();
        public abstract void getList(String key);
        public abstract void uInit();
        public abstract void collectData(String type);


        /**
         * The fragment calls only toUpload2, which takes just the item and a type.
         */
        @Deprecated
        public abstract void toUpload(String padCode, String path, String type, long size, UploadApkInfo info);
        public abstract void toUpload2( UploadApkInfo info, String type);
    }
}
