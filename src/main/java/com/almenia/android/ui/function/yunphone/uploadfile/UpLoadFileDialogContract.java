/*
 * Pairs the dialog's screen, page and capacity calls with the presenter actions that trigger them.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;

public interface UpLoadFileDialogContract {

    interface View extends BaseView2 {

        void toBackFileList();// 切换文件列表页
        void toSendList();//切换发送列表页
        void toSetVpPage(int index);//设置发送列表的item
        void toRefreshCapacity(double useSize,int useCount);//更新上传空间容量 和 数量控件
        void toCloseDialog();//关闭弹窗

    }
    /**
     * Presenter bound to View; the dialog creates UpLoadFileDialogPresenter in getPresenter and
     * calls init after setup.
     */
    abstract class Presenter extends BasePresenter<UpLoadFileDialogContract.View> {

        public abstract void init();//初始化
        public abstract void toBack();//返回
        public abstract void toSendList();//切换发送列表页
        public abstract void initData(List<String> listData);//初始化数据

    }
}
