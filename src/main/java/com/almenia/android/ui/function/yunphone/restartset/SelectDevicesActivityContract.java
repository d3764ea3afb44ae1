/*
 * Defines how the device-picker screen and its presenter talk to each other. The presenter loads
 * device groups and tracks the selected device IDs. It pushes the group list, single group rows,
 * the selected-ID set and the selected count back to the view, and it can ask the view to close
 * the screen.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import java.util.List;
import java.util.Set;

import com.lib.base.mvp.view.BaseView2;

public interface SelectDevicesActivityContract {

    public interface View extends BaseView2 {

        void init(String title, String commitTitle, boolean isMulti);

        void setGroupList(List<NewGroupManagerListBean> listAll, int allSize, boolean isRefresh);

        void setItemData(int groupPosition, NewGroupManagerListBean groupItem);

        void setAdapterSelectIds(Set<Long> adapterseleceIds);

        /*刷新已选设备数量*/
        void setSelectCount(int selectcount);
        /*结束页面*/
        void toFinishActivity();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGroupList();

        public abstract void init(Bundle bundle);

        public abstract Set<Long> selectIds();

        public abstract void toChangeGroupSelectStatus(int groupPosition);

        public abstract void setGroupAllSelect();

        /**
         * The first position is the group index and the second is the child index within that
         * group; the presenter uses them in that order.
         */
        public abstract void toChangeChildStatus(int absoluteAdapterPosition, int absoluteAdapterPosition1);

        public abstract void toCommit();
    }
}
