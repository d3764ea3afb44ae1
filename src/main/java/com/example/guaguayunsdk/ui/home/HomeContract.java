/*
 * Declares the view and presenter pair that links GgYunHomeActivity to HomePresenter.
 */
package com.example.guaguayunsdk.ui.home;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

public interface HomeContract {
    interface View2 extends BaseView2 {
        public void showHome();//展示主页

    }

    abstract class Presenter extends BasePresenter<View2> {
        public abstract void login(String token, long userid);
        public abstract List<GuaGuaUserMobileDevice> getDeviceList();

        /**
         * Starts the startup chain; in this code login is only called from its success path.
         */
        public abstract void loadSysInit(String token, long uid);
    }
}
