/*
 * MVP contract for the app mask screen. The View lets the presenter choose which code panel is
 * shown, update the switch and close the screen, while the Presenter takes the user's toggle,
 * check, save, reset and back actions.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface AppMaskContract {

    interface View extends BaseView2{
        void setMaskState(boolean maskState);
        void showCheckMaskPwdView();
        void showSetMaskPwdView();
        void toFinish();

        void onMaskPwdonCompleted();
    }

    public abstract class Presenter extends BasePresenter<View>{

        public abstract void init();

        public abstract void switchAppMask();

        public abstract void checkMaskpwd(String content);

        public abstract void doSetMaskPwd(String content);

        public abstract void collectData(String key);

        public abstract void resetMaskPwd();

        public abstract void toBack();
    }
}
