/*
 * Declares the MVP pair for the group picker: the view receives a list of GroupInfo to display,
 * while the presenter loads groups and records an event under a text key.
 */
package app.dialog;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface GroupContract {

    interface GroupView extends BaseView2 {
        void showDeviceGroup(List<GroupInfo> groupList);
    }


    abstract class GroupPresenter extends BasePresenter<GroupView> {
        public abstract void getGroupList();

        /**
         * GroupSelectDialog passes keys such as "Phone_all_default" and "Phone_all_set" here.
         */
        public abstract void collectData(String text);
    }
}
