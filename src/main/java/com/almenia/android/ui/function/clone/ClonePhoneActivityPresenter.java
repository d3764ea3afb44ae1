/*
 * Loads the data for the clone phone screen in two chained requests. The config reply stores the
 * template config and the last reload batch code. That code is then used to fetch the user's clone
 * device list, which has its cloning phones counted before the view picks a screen.
 */
package com.almenia.android.ui.function.clone;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.CloneTemplateConfigInfo;
import com.almenia.data.bean.resp.UserClonePhone;

import java.util.ArrayList;

/**
 * 克隆手机Presenter
 */
public class ClonePhoneActivityPresenter extends CloningPhoneContract.Presenter {

    /**
     * Null until the config request succeeds. The activity's getters check this before reading it.
     */
    public CloneTemplateConfigInfo mCloneTemplateConfigRespInfo;
    public String mLastReloadBatchCode;
    /**
     * Set from the clone list reply, while the activity reads the daily limit from the config
     * object instead.
     */
    public int UserDayCloneLimit;
    public int UserDayCloneTotal;


    @Override
    public void initData() {
        //获取克隆模板配置
        cloneTemplateConfig();
    }


    /**
     * A non-null list is passed to the view without any network call, and a null list starts the
     * full config-then-list load.
     */
    public void initData(ArrayList<UserClonePhone> userClonePhones, int currNum) {
        if (userClonePhones != null){
            mView.setUserCloneState(currNum, userClonePhones);
        }else {
            initData();
        }
    }



    /**
     * 云机模板配置项
     */
    public void cloneTemplateConfig(){
        // The wait dialog stays up across both requests and is dismissed when the list request
        // finishes or the config request fails.
        mView.showWait();
        mHttpTask.
                startTask(HttpManager.getInstance().CloneTemplateConfig(), in -> {
                    mCloneTemplateConfigRespInfo = in.CloneTemplateConfig;
                    mLastReloadBatchCode = in.LastReloadBatchCode;
                    // The list request runs only after the config succeeds, so it uses the freshly
                    // stored batch code.
                    updateUserCloneDeviceList();

                }, e -> {
                    mView.dismissWait();
                    mView.showToast(e.getMessage());
                });
    }

    /**
     * 用户克隆设备列表
     */
    public void updateUserCloneDeviceList(){
        mHttpTask.startTask(HttpManager.getInstance().
                UserCloneDeviceList(-1, 0, mLastReloadBatchCode),
                in -> {
                    mView.dismissWait();
                    // Counts phones with ReloadState 1. For example, states 1, 2 and 1 give
                    // currNum 2, which leads the activity to show the cloning view.
                    int currNum = 0;

                    //统计克隆中的数量
                    for (UserClonePhone userClonePhone : in.UserClonePhones) {
                        if (userClonePhone.ReloadState == 1){//克隆中
                            currNum ++;
                        }
                    }
                    UserDayCloneLimit = in.UserDayCloneLimit;
                    UserDayCloneTotal = in.UserDayCloneTotal;

                    mView.setUserCloneState(currNum, in.UserClonePhones);
                }, e -> {
                    mView.dismissWait();
                    mView.showToast(e.getMessage());
                });
    }



}
