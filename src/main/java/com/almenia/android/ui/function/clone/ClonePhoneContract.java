/*
 * Declares the view and presenter pair for the screen where devices and a template are chosen and
 * cloning is started. The view receives template choice, setup-ready and switch-to-cloning
 * callbacks. Presenter subclasses keep the selected devices and template and expose IDs for them.
 */
package com.almenia.android.ui.function.clone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;

import com.lib.base.mvp.view.BaseView2;

/**
 * 克隆手机Contract
 */
public interface ClonePhoneContract {


    public interface View extends BaseView2 {

        /**
         * 选择克隆模板
         */
        void ChooseCloneTemplate();

        /**
         * 设置就绪
         */
        void onSetupCompleted();

        void switchToCloning();
    }


    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void initData();

        /**
         * Takes the selected device IDs together with the full device records.
         */
        public abstract void setSelectedDevices(ArrayList<Long> selectedDeviceIds, ArrayList<UserMobileDevice> userMobileDevices);

        public abstract void setSelectedTemplate(CloneTemplateInfo selectedTemplate);

        public abstract long getSelectedTemplateId();

        public abstract void startCloneDevice();

        public abstract long getSelectedSystemCode();

        public abstract long getSelectedModelID();
    }
}
