/*
 * Contract between the permission list screen and its presenter: the presenter builds the rows,
 * toggles one by index, and sets all of them, while the view either shows the full list or redraws
 * one row.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.PermissionBuildBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface PermissionListContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void onItemClick(PermissionBuildBean module, int index);
        public abstract void toCheckAll(boolean isCheck);
    }

    interface View extends BaseView2 {
        void setIndex(PermissionBuildBean module, int index);
        void setList(List<PermissionBuildBean> list);
    }
}
