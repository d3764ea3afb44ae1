/*
 * Declares the view and presenter pair for picking a resolution. The presenter receives the list,
 * marks the tapped entry as selected, and hands the selected entry back through the view's
 * toSetResolution.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface ChooseResolutionContract {

    interface View extends BaseView2{
        void setList(List<PhonereSolutionconfigs> list);
        void switchResolution(int resolutionid);

        void toSetResolution(PhonereSolutionconfigs tag);
    }




    abstract class Presenter extends BasePresenter<View>{

        public abstract void init(List<PhonereSolutionconfigs> resolutionlist);
        public abstract void onItemClick(int pos);

        public abstract void toSetResolution();

    }
}
