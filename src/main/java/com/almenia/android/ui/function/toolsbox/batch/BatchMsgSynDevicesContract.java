/*
 * Pairs the message-sync device list with its presenter. The presenter loads groups, changes
 * group, child and all-device selection, and decides the next step. The view renders the groups,
 * the selected ids and the count, and opens the following screen.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface BatchMsgSynDevicesContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void getGroupList();

        public abstract void toChangeGroupSelectStatus(int groupPosition);

        public abstract void toChangeChildStatus(int groupPosition, int position);

        public abstract void setGroupAllSelect();

        public abstract Set<Long> selectIds();

        public abstract void toNext();

        public abstract void toSave();

    }

    interface View extends com.lib.base.mvp.view.BaseView2 {
        void initType(int type);

        /**
         * Replaces the row at adapter position p with bean and redraws it.
         */
        void setItemData(int p, NewGroupManagerListBean bean);

        void setGroupList(List<NewGroupManagerListBean> list, int type, boolean isRefresh);

        void setAdapterSelectIds(Set<Long> ids);

        void setSelectCount(int count);

        void toFinish();

        /**
         * An empty selectIds list only shows a toast. Type 8 takes a different screen from every
         * other type.
         */
        void toNextActivity(ArrayList<MobileDevice> selectIds, int type);

        /**
         * Opens the sync screen for one device only when that device passes the view's checks.
         */
        void toSelectApp(UserMobileDevice item);

        /**
         * Opens the sync screen for the chosen phones. An empty list only shows a toast.
         */
        void toSyncApps(ArrayList<UserMobileDevice> devices);
    }
}
