/*
 * Pairs the secret-chat screen with its presenter: View is what the presenter calls to update the
 * screen, and Presenter is what the screen calls on user actions. initData must run first, because
 * the other presenter actions depend on the config it loads.
 */
package com.almenia.android.ui.function.ai.secetchat;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AIScript;
import com.almenia.data.bean.resp.GetAIEncryChatConfigReqInfoResInfo;

import java.util.List;

public interface AiSecretContract {

    public interface View extends BaseView2 {

        void setInfo(GetAIEncryChatConfigReqInfoResInfo chatConfigReqInfoResInfo);

        void setIsAIEncryChat(boolean isAIEncryChat);

        void showIntro(String useDesc);

        void showTypeDlg(List<AIScript> aiScriptList, int scriptType, List<Integer> msgExpireSecondList, int msgExpireSecond);

        void toFinish();
    }


    public abstract class Presenter extends BasePresenter<View> {

        public abstract void initData(Bundle extras);

        public abstract void showIntro();

        public abstract void toAllSwitch();

        public abstract void showTypeDlg();

        /**
         * The type and expiry are sent together as one pair.
         */
        public abstract void changeScriptType(int type, int msgExpireSecond);

        public abstract void collectData(String eventid);
    }
}
