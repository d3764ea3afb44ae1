/*
 * Defines the calls between the batch open and close app screen and its presenter. The View shows
 * groups, the selection count and item updates, then navigates. The Presenter takes the launch
 * extras, loads groups and changes the selection. The activity reads selectIds to decide whether
 * toNext may run.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface BatchOpenCloseAppContract {

    interface View extends BaseView2{
        void setGroupList(List<NewGroupManagerListBean> list, int allDeviceCount, boolean isFirst);

        void setAdapterSelectIds(Set<Long> selectIds);

        void setItemData(int setPosition, NewGroupManagerListBean data);

        void setSelectCount(int size);

        void toFinish();

        /**
         * Gets the chosen devices and the screen type, which decides where navigation goes.
         */
        void toNextActivity(ArrayList<MobileDevice> selectDevices,int type);

        void initType(int type);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Called only when the launch intent carries extras, and before getGroupList.
         */
        public abstract void init(Bundle extras);

        public abstract void setGroupAllSelect();

        public abstract void getGroupList();

        /**
         * Its size gates the next button on the screen.
         */
        public abstract Set<Long> selectIds();

        public abstract void toChangeChildStatus(int groupPosition, int devicePosition);

        public abstract void toChangeGroupSelectStatus(int position);

        public abstract void toNext();
    }
}
