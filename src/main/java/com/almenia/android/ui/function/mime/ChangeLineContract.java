/*
 * Defines a contract shared by the line screen and the line dialog. The view shows a main list and
 * a second Op list and confirms saves. The presenter loads data, handles row taps on either list
 * by type, and saves.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface ChangeLineContract {
    interface View extends BaseView2 {

        void setSetList(List<ChangeLineBean> beanList);

        void setSetListOp(List<ChangeLineBean> beanList);

        void toSaveFinish();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void onItemClick(int mType);

        public abstract void onItemClickOp(int mType);

        public abstract void toSaveFinish();
    }
}
