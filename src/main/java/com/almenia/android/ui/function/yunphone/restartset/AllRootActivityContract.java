/*
 * Defines the presenter and view pair for the batch on/off device screen. The presenter takes the
 * launch bundle, loads groups, changes selection by position and runs the open or close action.
 * The view receives full lists, single rows, selected ids, the count, the type's labels and the
 * finish signal.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import java.util.List;
import java.util.Set;

public interface AllRootActivityContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getGroupList();

        public abstract void toChangeGroupSelectStatus(int groupPosition);

        public abstract void toChangeChildStatus(int groupPosition, int childPosition);

        public abstract void init(Bundle bundle);

        public abstract void setGroupAllSelect();

        public abstract void collectData(String data);

        public abstract void openSelectRoot();

        public abstract void closeSelectRoot();

        /**
         * The activity checks this before showing either confirmation dialog.
         */
        public abstract boolean isSelectPhone();
    }

    interface View extends BaseView2 {

        void setGroupList(List<NewGroupManagerListBean> beanList, int pageIndex, boolean isNewInstance);

        void setItemData(int chidIndex, NewGroupManagerListBean bean);

        void setAdapterSelectIds(Set<Long> selectIds);

        void setSelectCount(int select_count);

        void initType(int type);

        void toFinishActivity(int type);
    }
}
