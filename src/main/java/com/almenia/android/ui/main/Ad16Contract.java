/*
 * Binds the ad dialog's MVP pieces: a view that receives AdInfo and a presenter base whose
 * initData takes the same AdInfo.
 */
package com.almenia.android.ui.main;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AdInfo;

public interface Ad16Contract {
    interface View extends com.lib.base.mvp.view.BaseView2 {

        void setInfo(AdInfo info);
    }

    abstract class Presenter extends BasePresenter<View> {

        //初始化数据
        public abstract void initData(AdInfo info);

    }
}
