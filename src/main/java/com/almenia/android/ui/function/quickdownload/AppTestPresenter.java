/*
 * Runs the timed test of a quick-install app. init reads a QuickInstallInfo from the bundle and
 * schedules a one-off detection query after 15 s and a step ticker every 30 s. On a first start,
 * not a recreation, it also sends a command describing the app. The ticker advances the view's
 * step and saves it per user and file MD5. The detection result sends the view to the info or
 * failure screen, and unsubscribe drops every pending callback.
 */
package com.almenia.android.ui.function.quickdownload;

import android.os.Bundle;
import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.DetectionResponse;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

public class AppTestPresenter extends AppTestContract.Presenter {
    private QuickInstallInfo info;
    private int step = 0;
    /**
     * The ticker stops rescheduling once step reaches this value.
     */
    private int stepMax = 3;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: at 30 s step becomes 1 and is saved, at 60 s it becomes 2 and is saved, and
            // at 90 s it becomes 3. At 3 the view is updated but nothing is saved or rescheduled.
            step++;
            mView.setTestStep(step);
            if (step < stepMax) {
                if (info != null) {
                    // The key joins the user id and the file MD5, so progress is stored separately
                    // for each user and file.
                    SharedPreUtil.put(BaseApplication.context(),
                            "sp_test_step" + UserManager.getInstance().getUserId() + info.FileMd5, step);
                }
                handler.postDelayed(this, 30000L);
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState, boolean isRecreate) {
        // Without a bundle or a stored info, nothing is scheduled or sent.
        if (savedInstanceState == null) {
            return;
        }
        info = savedInstanceState.getParcelable("QuickInstallInfo");
        if (info == null) {
            return;
        }

        // runnableOk fires once at 15 s, before the first step tick at 30 s.
        handler.postDelayed(runnableOk, 15000L);
        handler.postDelayed(runnable, 30000L);


        // A recreated screen restarts both timers but does not send the command again.
        if (!isRecreate) {
            MLog.d("quick", JsonUtil.toJson(info));
            CommandInfo commandInfo = new CommandInfo();
            commandInfo.ApkName = info.AppName;
            commandInfo.PackageName = info.Package;
            commandInfo.DeviceOrderID = info.DeviceOrderID;
            commandInfo.ApkPic = info.IconUrl;
            commandInfo.ApkMd5 = info.FileMd5;
            commandInfo.PhoneGuid = info.PhoneGUID;
            commandInfo.ManufacturerChannel = ReqCfg.ChannelName;
            // The response content is ignored; success and failure both just hide the wait
            // indicator.
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(24, commandInfo), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo result) throws Exception {
                    mView.dismissWait();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    mView.dismissWait();
                }
            });
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler, so neither
            // timer fires after unsubscribe.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    private Runnable runnableOk = new Runnable() {
        @Override
        public void run() {
            // info is non-null here because this runnable is only posted after the null check in
            // init.
            mHttpTask.startTask(HttpManager.getInstance().ApkDetectionListOnly(info.FileMd5), new Consumer<DetectionResponse>() {
                @Override
                public void accept(DetectionResponse result) throws Exception {
                    if (result != null && result.DetectionList != null && result.DetectionList.size() > 0) {
                        // Only the first entry is checked: a State of 4 opens the info screen and
                        // any other value opens the failure screen. A null or empty list and any
                        // request error cause no navigation.
                        if (result.DetectionList.get(0).State == 4) {
                            mView.toInfo(result.DetectionList.get(0));
                        } else {
                            mView.toAppTestFail(result.DetectionList.get(0));
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                }
            });
        }
    };
}
