/*
 * Contract pairing the batch selection screen with its presenter. The View receives group lists,
 * selected ids, counts and a title, and the Presenter holds the selection and runs the command.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface BatchSelectDevicesContract {


    interface View extends BaseView2 {
        void setGroupList(List<NewGroupManagerListBean> list);
        void setItemData(int posotion, NewGroupManagerListBean data);
        void setAdapterSelectIds(Set<Long> ids);
        void setViewTitle(int title);
        void setSelectCount(int count);
        void toFinish();

        /**
         * Called by the presenter after a non-null command response, just before toFinish.
         */
        void commandSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void setGroupAllSelect();
        public abstract void toChangeChildStatus(int groupPosition, int childPosition);
        public abstract void toChangeGroupSelectStatus(int groupPosition);
        public abstract void toCommit();
        public abstract void init(Bundle arguments);

        /**
         * The selection as device objects, for callers that need more than ids, as the clone
         * picker does.
         */
        public abstract ArrayList<UserMobileDevice> selectDevices();
        public abstract Set<Long> selectIds();
    }
}
