/*
 * Defines the two sides of the image-select scan screen. The view receives the photo list and the
 * decode outcome, and the presenter loads the list and decodes a chosen image by one of two
 * methods.
 */
package com.almenia.android.ui.function.scan;

import android.content.Context;

import com.evtedex.camera.scan.bean.CameraImageBean;
import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface ImageSelectActivityContract {
    interface View extends BaseView2 {
        void setImageList(List<CameraImageBean> list);
        void qeCodeScanError();
        void qrCodeScanSuccess(String result);
    }
    abstract static class Presenter extends BasePresenter<View> {
        public abstract void toGetImageList(boolean isLocal, List<CameraImageBean> list,long DeviceOrderID);
        public abstract void decodeFile(CameraImageBean cameraImageBean);
        public abstract void decodeFileNew(CameraImageBean cameraImageBean, Context context);
    }
}
