/*
 * Pairs the batch-install screen with its presenter. The presenter takes the launch bundle and
 * button actions. It calls back to update the selected-app count, hand the chosen apps over for
 * device picking, or close the screen.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.BatchInstallBean;

import java.util.List;

public interface BatchInstallApkContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(Bundle msg);

        public abstract void toSelectDevice();

        public abstract void toCommit();

        /**
         * The tag is forwarded to the statistics collector.
         */
        public abstract void collectData(String tag);
    }

    interface View extends com.lib.base.mvp.view.BaseView2 {
        void setSelectCount(int count);

        void toFinish();

        void toSelectDevice(List<BatchInstallBean> list);
    }
}
