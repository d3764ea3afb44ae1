/*
 * Declares a presenter with getAppList() and a view that receives a list together with a success
 * flag through setAppList.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

public interface SpecifyAppRootDialogContract {



    public abstract class Presenter extends BasePresenter<View>{
        public abstract void getAppList();
    }

    public interface View extends com.lib.base.mvp.view.BaseView2{
        void setAppList(List<Object> objectList, boolean success);
    }
}
