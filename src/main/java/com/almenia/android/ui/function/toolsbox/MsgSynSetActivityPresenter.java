/*
 * Holds the server's copy of the message-sync switch and the sound flag for the settings screen.
 * init loads both from the login-init call and draws the switch. toChangeCheck asks the server to
 * flip the switch and flips the local copy only after success. setHasSound sends the device's
 * channel sound state to the server. Error callbacks are empty, so after a failed call the view
 * keeps its last state.
 */
package com.almenia.android.ui.function.toolsbox;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

public class MsgSynSetActivityPresenter extends MsgSynSetActivityContract.Presenter {
    /**
     * False until init's request succeeds, so currentCheck reports off before then.
     */
    private boolean IsPushMsgSwitch = false;
    private UserMobileDevice device;
    private boolean MsgPushSound = false;

    @Override
    public void collectData(String eventName) {
        StatisticsManager.getInstance().toCollectUserData(eventName);
    }

    @Override
    public boolean getMsgPushSound() {
        return MsgPushSound;
    }

    @Override
    public boolean currentCheck() {
        return IsPushMsgSwitch;
    }

    @Override
    public void init(UserMobileDevice device) {
        // When logged out nothing is requested and device is not stored, so it stays null.
        if(UserManager.getInstance().isLogin()){
            this.device = device;
            mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {
                @Override
                public void accept(LoginInitResInfo loginInitResInfo) throws Exception {
                    if(loginInitResInfo != null){
                        IsPushMsgSwitch = loginInitResInfo.IsPushMsgSwitch;
                        MsgPushSound = loginInitResInfo.MsgPushSound;
                        mView.setIsSyn(IsPushMsgSwitch, device, true);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    @Override
    public void setHasSound(boolean hasSound) {
        if(UserManager.getInstance().isLogin()){
            // Same notify-switch call that toChangeCheck uses, with a different first argument;
            // MsgPushSound and the label update only after success.
            mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(2,hasSound), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo wrapperResInfo) throws Exception {
                    MsgPushSound = hasSound;
                    mView.setNotificationMusic(hasSound);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    @Override
    public void toChangeCheck() {
        // Sends the inverse of the current value, and the local flip waits for the success
        // callback, so two taps before a reply both send the same value.
        mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(1,!IsPushMsgSwitch), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                IsPushMsgSwitch = !IsPushMsgSwitch;
                // The statistics event is recorded only when sync turns on, and its exception is
                // caught so the view update below still runs.
                try {
                    if (IsPushMsgSwitch) {
                        collectData("Box_message_switch");
                    }
                } catch (Exception e) {

                }
                mView.setIsSyn(IsPushMsgSwitch, device, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
