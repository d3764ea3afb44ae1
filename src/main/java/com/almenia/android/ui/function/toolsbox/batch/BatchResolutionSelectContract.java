/*
 * Pairs the device selection screen's view with its presenter in an MVP split. The View side only
 * receives state and navigation requests: tabs, group rows, counts, the title type and the next
 * screen to open. The Presenter side receives user actions plus init with the launch bundle, and
 * answers selectIds directly so the view can check the selection.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.ModelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

public interface BatchResolutionSelectContract {
    interface View extends BaseView2 {

        /**
         * 初始化 MagicIndicator
         */
        void initMagic(SortedMap<Long, ModelInfo> mDataList);

        void setAdapterSelectIds(Set<Long> selectIds);

        void setGroupList(List<NewGroupManagerListBean> dataList);

        void setItemData(int position, NewGroupManagerListBean bean);


        void setModelIDType(int modelIDType);

        void setQuality(int Quality);

        void setSelectCount(int size);

        void setType(int type);

        void showToastPleaseSelect();

        void toChangeSystemActivity(ArrayList<MobileDevice> selectDevices, ArrayList<DeviceSystemImageListBean> systemList);

        void toFinish();


        void toNextResolutionActivity(ArrayList<MobileDevice> selectDevices,long modelID);
    }

    /**
     * Each action method is called by the view with positions taken from its own widgets: group
     * and child positions come from the list adapter, and clicktab takes the tab index.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void clicktab(int position);
        public abstract void getGroupList(long modelID);

        public abstract void init(Bundle bundle);

        /**
         * The view treats an empty returned set as nothing selected and shows a hint instead of
         * calling toNext.
         */
        public abstract Set<Long> selectIds();

        public abstract void setGroupAllSelect();


        public abstract void toChangeChildStatus(int groupPosition, int childPosition);

        public abstract void toChangeGroupSelectStatus(int groupPosition);

        public abstract void toNext();

    }
}
