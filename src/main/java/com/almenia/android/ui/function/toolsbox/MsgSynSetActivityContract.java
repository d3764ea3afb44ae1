/*
 * MVP contract for the message-sync settings screen: the view draws the sync switch and the sound
 * label, and the presenter owns the switch and sound state and the server calls that change them.
 */
package com.almenia.android.ui.function.toolsbox;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

public interface MsgSynSetActivityContract {


    interface View extends BaseView2 {
        /**
         * isInit separates the state first loaded from the server from a change the user just
         * made.
         */
        void setIsSyn(boolean isSyn, UserMobileDevice device, boolean isInit);
        void setNotificationMusic(boolean hasMusic);
    }

    abstract class Presenter extends BasePresenter<MsgSynSetActivityContract.View> {
        public abstract void init(UserMobileDevice device);
        public abstract void setHasSound(boolean hasSound);
        public abstract void toChangeCheck();
        public abstract void collectData(String eventName);
        public abstract boolean getMsgPushSound();
        public abstract boolean currentCheck();
    }
}
