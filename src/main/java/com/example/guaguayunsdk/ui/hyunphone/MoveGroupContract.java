/*
 * Defines the view and presenter pair for moving selected devices into another group: list the
 * candidate groups, report the outcome and close the screen.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

public interface MoveGroupContract {
    interface MoveGroupView extends BaseView2 {

        void showOtherGroupList(List<GroupInfo> list, boolean hasMore);

        void moveSuccess();

        void toFinish();


    }


    abstract class MoveGroupPresenterBase extends BasePresenter<MoveGroupView> {


        public abstract void getOtherGroupList();

        /**
         * Receives the selected device IDs and their current group.
         */
        public abstract void initData(List<Long> selectedDeviceIds, GroupInfo group);

        public abstract void toMoveGroup(long GroupId);
    }
}
