/*
 * Defines the contract between the group manager screen and its presenter. The view accepts either
 * a full group list or one updated row. The presenter offers loading, creating, renaming and
 * deleting groups, and loading one group's phones for a given row.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.buildbean.GroupManagerListBean;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

public interface PhoneGroupManagerActivityContract {
    interface View extends BaseView2 {
        void setGroupList(List<GroupManagerListBean> beans, boolean isNewData);
        void setItemData(GroupManagerListBean bean,int position);

    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getGroupList();

        public abstract void toCreateGroup(String name);
        public abstract void toChangeGroupName(GroupInfo groupInfo, String name);
        public abstract void toDelGroup(GroupInfo groupInfo);
        /**
         * position names the row the result belongs to, matching the position in setItemData.
         */
        public abstract void getGroupPhoneList(GroupManagerListBean groupManagerListBean, int position);
    }
}
