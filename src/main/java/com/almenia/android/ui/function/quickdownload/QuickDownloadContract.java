/*
 * MVP contract for the quick-download screen. The presenter handles keyword search, hot-word
 * loading, data collection and uploads of an app, a QR code or a keyword. The view answers with
 * keyword lists, purchase and tips dialogs, an upload-success notice, and navigation to the upload
 * list, the QR code and device selection.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface QuickDownloadContract {

    interface View extends BaseView2 {

        void onScanQrCodeSuccess();//扫描二维码成功

        void showDescribe(String keyWord);//显示描述

        void initKeyWordSuccess(List<String> keyWordList);//初始化热词成功

        void showKeyWord(List<String> keyWordList);

        void dismissKeyWord();//隐藏热词

        void setQuickInputText(String quickInputText);

        void toQuickUploadList(int tabType);

        void toQrCode();//去二维码

        void showBuyDlg();//显示购买的dlg

        void showQuickInstallTipsDlg();//显示快速安装tips dlg

        void showUploadSuccess(); //显示上传成功

        void toSelectDevice(int selectType);//跳转至选择设备界面

        void toUpApp();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();

        public abstract void searchKeyWord(String keyWord);

        public abstract void collectData(String input);//收集数据

        public abstract void intKeyWord();

        public abstract List<String> getDefaultKeyWords();

        public abstract void toUpApp();

        public abstract void uploadApp();//上传应用

        public abstract void toToQrCode();//二维码

        public abstract void uploadQrCode();//上传二维码

        public abstract void uploadKey(String keyWord);//上传关键词

        public abstract void uploadKeyToYunPhone(String s);
    }
}
