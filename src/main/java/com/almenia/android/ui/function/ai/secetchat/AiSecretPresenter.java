/*
 * Loads the AI encrypted-chat config for one device and caches it as the source for the screen's
 * later actions. initData fetches the config with the device order ID from the launch extras. The
 * switch toggle and the script-type change each send SetAIEncryChat and update the cached config
 * only on success. Until the fetch succeeds, showIntro, toAllSwitch and changeScriptType do
 * nothing, and showTypeDlg shows a toast.
 */
package com.almenia.android.ui.function.ai.secetchat;

import android.os.Bundle;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.GetAIEncryChatConfigReqInfoResInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import io.reactivex.functions.Consumer;

public class AiSecretPresenter extends AiSecretContract.Presenter {

    /**
     * Set from the launch extras in initData and sent with every SetAIEncryChat request. It stays
     * 0 when no device was passed, and in that case no config is loaded.
     */
    public long currentDeviceOrderID = 0;
    /**
     * Cached server config. It is null until the fetch succeeds and is changed in place after each
     * successful update.
     */
    private GetAIEncryChatConfigReqInfoResInfo chatConfigReqInfoResInfo;

    @Override
    public void initData(Bundle extras) {
        if (extras != null) {
            UserMobileDevice userMobileDevice = extras.getParcelable("userMobileDevice");
            if (userMobileDevice != null) {
                currentDeviceOrderID = userMobileDevice.DeviceOrderID;

                // On success the config is cached, then shown. Any failure closes the screen.
                mHttpTask.startTask(HttpManager.getInstance().GetAIEncryChatConfig(currentDeviceOrderID), new Consumer<GetAIEncryChatConfigReqInfoResInfo>() {
                    @Override
                    public void accept(GetAIEncryChatConfigReqInfoResInfo chatConfigReqInfoResInfo) throws Exception {
                        AiSecretPresenter.this.chatConfigReqInfoResInfo = chatConfigReqInfoResInfo;
                        mView.setInfo(AiSecretPresenter.this.chatConfigReqInfoResInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.toFinish();
                    }
                });

            }
        }
    }

    @Override
    public void showIntro() {
        if (chatConfigReqInfoResInfo != null && !StringUtil.isBlank(chatConfigReqInfoResInfo.UseDesc)) {
            mView.showIntro(chatConfigReqInfoResInfo.UseDesc);
        }
    }

    @Override
    public void showTypeDlg() {
        if (chatConfigReqInfoResInfo != null) {
            mView.showTypeDlg(
                    chatConfigReqInfoResInfo.AIScriptList, chatConfigReqInfoResInfo.ScriptType, chatConfigReqInfoResInfo.MsgExpireSecondList,chatConfigReqInfoResInfo.MsgExpireSecond);
        } else {
            Toaster.show("数据错误");
        }
    }

    @Override
    public void toAllSwitch() {
        // config not loaded yet
        if (chatConfigReqInfoResInfo == null) {
            return;
        }
        mView.showWait();
        // Sends the negation of the cached flag. The local flag is flipped only in the success
        // callback, so a failure leaves both the icon and the cache as they were.
        mHttpTask.startTask(HttpManager.getInstance().SetAIEncryChat(currentDeviceOrderID, 1, !chatConfigReqInfoResInfo.IsAIEncryChat, 0, 0), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                chatConfigReqInfoResInfo.IsAIEncryChat = !chatConfigReqInfoResInfo.IsAIEncryChat;
                mView.setIsAIEncryChat(chatConfigReqInfoResInfo.IsAIEncryChat);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void changeScriptType(int type, int msgExpireSecond) {
        if (chatConfigReqInfoResInfo != null) {
            // Skips the request when the dialog returns the current pair, that is, the same type
            // and the same expiry.
            if (chatConfigReqInfoResInfo.ScriptType == type && chatConfigReqInfoResInfo.MsgExpireSecond == msgExpireSecond) {
                return;
            }
            mView.showWait();
            // The cache takes the new pair only after success, so the next dialog opens with the
            // confirmed values.
            mHttpTask.startTask(HttpManager.getInstance().SetAIEncryChat(currentDeviceOrderID, 2, true, type, msgExpireSecond), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                    mView.dismissWait();
                    chatConfigReqInfoResInfo.ScriptType = type;
                    chatConfigReqInfoResInfo.MsgExpireSecond = msgExpireSecond;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.dismissWait();
                }
            });
        }
    }

    /**
     * Forwards the event id to the statistics manager.
     */
    @Override
    public void collectData(String eventid) {
        StatisticsManager.getInstance().toCollectUserData(eventid);
    }
}
