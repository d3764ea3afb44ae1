/*
 * Defines the MVP contract for group management: the view receives a whole group list or one
 * updated group with its position, and the presenter, bound to that view through BasePresenter,
 * fetches the list and creates, renames, deletes or updates groups.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.GuaguaGroupManagerListBean;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

public interface YunPhoneContract {

    interface GroupView extends BaseView2 {


        /**
         * The flag is only passed along with the list; the implementing view decides what it
         * means.
         */
        void setGroupList(List<GuaguaGroupManagerListBean> list, boolean  flag);

        /**
         * The position lets the view update a single entry in place instead of reloading the whole
         * list.
         */
        void showGroupUpdate(GuaguaGroupManagerListBean list,int pos);

    }



    abstract class GroupPresenter extends BasePresenter<GroupView> {

        /**
         * 获取分组列表
         */
        public abstract void getGroupList();


        /**
         * 修改分组名称
         *
         * @param groupInfo
         */
        public abstract void toChangeGroupName(GroupInfo groupInfo, String  name);

        /**
         * 新建分组
         *
         * @param groupName
         */
        public abstract void toCreateGroup(String groupName);

        /**
         * 删除分组
         *
         * @param groupInfo
         */
        public abstract void toDelGroup(GroupInfo groupInfo);

        /**
         * 更新分组信息
         */
        public abstract void updateGroup(GuaguaGroupManagerListBean listBean ,int  pos);



    }
}
