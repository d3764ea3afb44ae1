/*
 * MVP contract for the move-to-group screen: the presenter drives the view to show target groups,
 * report a move or close, and the view asks the presenter to seed the devices, load groups and
 * move to a chosen group id.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

public interface MoveOtherGroupActivityContract {
    interface View extends com.lib.base.mvp.view.BaseView2 {

        void showOtherGroupList(List<GroupInfo> list, boolean isNewInstance);

        void moveSuccess();

        void toFinish();

    }

    abstract class Presenter extends BasePresenter<MoveOtherGroupActivityContract.View> {
        public abstract void initData(List<Long> orderIds, GroupInfo fromGroupInfo);


        public abstract void getOtherGroupList();

        public abstract void toMoveGroup(long groupId);

    }
}
