/*
 * MVP contract for the app-test screen. The presenter starts from a saved bundle plus a recreate
 * flag, and the view shows step progress, then moves to a result or failure screen carrying a
 * DetectionInfo.
 */
package com.almenia.android.ui.function.quickdownload;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DetectionInfo;

import com.lib.base.mvp.view.BaseView2;

public interface AppTestContract {

    interface View extends BaseView2 {

        void toAppTestFail(DetectionInfo info);

        void toInfo(DetectionInfo info);

        void setTestStep(int i);

        void setInfo();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(Bundle savedInstanceState, boolean b);
    }
}
