/*
 * Declares the MVP pair for the sent-files page. The presenter loads by device and order ID and
 * deletes or installs one file or a list. The view receives list and icon data, single-row
 * removals and navigation to device selection.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.List;

/**
 * 发送完成界面
 */
public interface SendFinishChildFragmentContract {

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void init(long MobileDeviceID, long DeviceOrderID);
        public abstract void toDelItem(FileInfoResp fileInfoResp,int position);
        public  abstract void toDelItems(List<FileInfoResp> fileInfoResp);

        public abstract void toInstallItem(FileInfoResp fileInfoResp, int position);
        public abstract void toInstallItems(List<FileInfoResp> fileInfoResp);
    }

    interface View extends BaseView2 {
        void setAdapterIcons(List<SignFilePath> list);
        void setList(List<FileInfoResp> list,boolean bool);
        void showToastUploadSuccessful();
        void toSelectDeviceActivity(FileInfoResp fileInfoResp);
        /**
         * The fragment finds the row to remove by UserFileID.
         */
        void removeItem(FileInfoResp data);
    }
}
