/*
 * Defines both sides of the update dialog: the presenter starts or restarts a download and
 * receives version info, while the view shows that info and reacts to download start, percent
 * progress, completion with the saved file, and failure.
 */
package com.almenia.android.ui.function.version;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;

import java.io.File;

public interface VersionUpdateDialogContract  {
    abstract class Presenter extends BasePresenter<VersionUpdateDialogContract.View> {

        //下载
        public abstract void toUpdate();

        //重新下载
        public abstract void toRetry();

        //安装Apk
        public abstract void toInstallApk(String path);


        //设置版本信息
        public abstract void setVersionData(GetAppVersionRespInfo versionRespInfo);
    }

    interface  View extends BaseView2 {

        //下载中
        void onPrepare();
        //进度
        void onProgress(int current);
        //完成
        void onComplete(File file);
        //失败
        void onFail();

        //状态信息
        void setInfo(GetAppVersionRespInfo versionRespInfo);

    }

}
