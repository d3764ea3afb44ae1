/*
 * Defines the MVP pair for a screen where the user picks grouped devices for a batch system
 * change. The presenter holds the selection state and calls back into the view to redraw groups,
 * single items and the selected count, or to close the page.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.os.Bundle;

import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;
import java.util.Set;

public interface BatchSystemSelectDevicesContract{
    interface View extends com.lib.base.mvp.view.BaseView2 {
        //更新item
        void setItemData(int position,NewGroupManagerListBean bean);
        //设置列表
        void setGroupList(List<NewGroupManagerListBean> list);
        //设置选中数量
        void setSelectCount(int count);
        //关闭页面
        void toFinish();

        /**
         * Passes the presenter's current set of selected device order IDs to the list adapter.
         */
        void setAdapterSelectIds(Set<Long> selectIds);
    }

    /**
     * Positions given to the click methods are indexes into the group list passed to setGroupList
     * and, for a child, into that group's device list.
     */
    abstract class Presenter extends BasePresenter<View> {
        //初始化
        public abstract void init(Bundle bundle);
        //获取选择的ID
        public abstract Set<Long> selectIds();

        //全选
        public abstract void setGroupAllSelect();

        //子项点击
        public abstract void toChangeChildStatus(final int position, final int child);

        //组点击
        public abstract void toChangeGroupSelectStatus(int position);
        //提交
        public abstract void toCommit();
    }
}
