/*
 * Contract that pairs the quick app upload screen with its presenter. The presenter loads and
 * uploads apps, and the view shows the list, the outcome toasts and the closing steps.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.UploadApkInfo;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import java.util.List;

public interface QuickUploadAppActivityontract {
    abstract class Presenter extends BasePresenter<View> {
        /**
         * init starts loading and uInit undoes it; the activity calls them from initData and
         * onDestroy.
         */
        public abstract void init();
        public abstract void uInit();

        public abstract void toUpload(UploadApkInfo data,String fileType);
    }

    interface View extends BaseView2 {
        void setList(List<UploadApkInfo> data);

        void showToastSpaceNot();

        void showToastSpaceCountNot();

        void showToastFileLoading();

        void addData(UploadApkInfo data);

        void doFinish();

        void toUploadList(UpLoadRealmBean data);
        void showToastUploadSuccessful();
    }


}
