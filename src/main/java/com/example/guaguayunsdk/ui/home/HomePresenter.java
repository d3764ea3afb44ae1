/*
 * Each step is started from the success callback of the step before it, through mHttpTask or
 * DeviceCache, so the steps run strictly in order. The view learns the outcome only through
 * showHome or dismissWait.
 */
package com.example.guaguayunsdk.ui.home;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.almenia.data.bean.resp.GgyunSysInitRespInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.data.model.GuaGuaUserManager;

import java.util.List;

import io.reactivex.functions.Consumer;

import com.evtedex.commcon.config.AppPageUrlConfig;
import com.evtedex.commcon.manager.UserSessionStore;

/**
 * Startup chain: sys init, save config, login, store user, record statistics, load devices,
 * showHome. On failure, each step logs, takes down the view's wait and stops, so showHome is never
 * reached.
 */
public class HomePresenter extends HomeContract.Presenter {
    @Override
    public void login(String token, long uid) {
        // toTransfer turns the passed token and uid into a LoginResponse whose UserData feeds the
        // user manager, the session store and the statistics event.
        mHttpTask.startTask(HttpManager.getInstance().toTransfer(token, uid), new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse info) throws Exception {
                MLog.d("登录成功" + (info == null));
                GuaGuaUserManager.getInstance().setUserInfo(info.UserData);
                UserSessionStore.getInstance().saveUser(0, info.UserData.UserID);
                //统计_用户初次进入
                if (info.UserData.IsNewRegister) {
                    StatisticsManager.getInstance().toCollectUserData("guaguasdk_firstconnect");
                } else {
                    StatisticsManager.getInstance().toCollectUserData("guaguasdk_connect");
                }
                // Starts the final step, whose result decides whether showHome is called.
                reloadDevices();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                mView.dismissWait();
            }
        });
    }

    /**
     * Only reads what DeviceCache currently holds and sends no request.
     */
    @Override
    public List<GuaGuaUserMobileDevice> getDeviceList() {
        return DeviceCache.getInstance().getCachedDevices();
    }

    @Override
    public void loadSysInit(String token, long userid) {
        // Only a non-null response saves the config and calls login with the token and uid this
        // call was given.
        mHttpTask.startTaskThred(HttpManager.getInstance().getguaguaSysInit(), new Consumer<GgyunSysInitRespInfo>() {
            @Override
            public void accept(GgyunSysInitRespInfo info) throws Exception {
                MLog.d("预制接口返回回来=" + (info == null));
                if (info != null) {//预制接口调用成功
                    AppPageUrlConfig.getInstance().saveSysInitInfo(info); //保存配置
                    login(token, userid);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                mView.dismissWait();
            }
        }, 3);
    }

    public final void reloadDevices() {
        DeviceCache.getInstance().fetchPreDevices(new DeviceCache.DeviceListCallback() {
            @Override
            public void onSuccess(List<GuaGuaUserMobileDevice> deviceList) {
                // The loaded list is not used here; showHome hides the wait and picks the first
                // tab.
                mView.showHome();
            }

            @Override
            public void onFailure(String error) {
                // Also reached when onSuccess throws, e.g. once the screen is gone and mView is null.
                MLog.e("GgYunHomePresenter", "瓜瓜设备列表加载失败：" + error);
                if (mView != null) {
                    mView.dismissWait();
                }
            }
        });
    }
}
