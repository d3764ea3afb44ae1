/*
 * Pairs the root screen's view, implemented by BatchRootActivity, with its presenter, implemented
 * by BatchRootPresenter. The presenter pushes the title, tabs and root state into the view and
 * closes it through toFinish.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

import java.util.ArrayList;

public interface BatchRootContract {

    interface View extends BaseView2 {

        void setType(int type);

        void setTitle(ArrayList<UserMobileDevice> devices);

        void setView(boolean canAppRoot);

        /**
         * canAppRoot tells the view whether the system tab sits at position 1 or position 0.
         */
        void setDeviceIsRoot(int deviceIsRoot,boolean canAppRoot);

        void toFinish();

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(Bundle bundle);

        public abstract void clickSystemClose();

        public abstract void clickSystemOpen();

        public abstract void collectData(String point);
    }
}
