/*
 * Contract for the app-list page: the presenter holds the selected devices from init, the search
 * keyword, the app selection and the open/close commit, while the view renders the app list, the
 * selection map, the selected count, a prompt to pick an app and navigation to the permission
 * list. The view's setList receives the full app map plus the keyword, and does the filtering
 * itself.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.os.Bundle;

import com.base.cmd.data.resp.CmdAppInfo;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

import java.util.HashMap;
import java.util.HashSet;

public interface AppSetPermissionFragmentContract {

    interface View extends BaseView2 {
        /**
         * 刷新数据
         */
        void setList(HashMap<String, CmdAppInfo> appInfos, String keyword, HashSet<String> noPermissionSet,HashSet<String> selectAppSet);

        /**
         * 提示选择应用
         */
        void showChooseToast();

        /**
         * 选择个数
         */
        void setSelectCount(int num);

        /**
         * 跳转权限展示
         */
        void toPermissionList();

        /**
         * 设置Adapter的Map
         * @param selectAppMap
         */
        void setAdapterMap(HashMap<String, CmdAppInfo> selectAppMap);
    }

    /**
     * init must be called first with a Bundle holding "selectDevices"; the fragment does this from
     * initData before any user action can reach the other methods.
     */
    abstract class Presenter extends BasePresenter<AppSetPermissionFragmentContract.View> {
        /**
         * 初始化
         *
         * @param bundle selectDevices
         */
        public abstract void init(Bundle bundle);

        /**
         * 设置搜索关键字
         */
        public abstract void setKeyword(String keyword);

        /**
         * 点击应用条目
         */
        public abstract void itemClick(CmdAppInfo app);

        /**
         * 全选
         */
        public abstract void checkAll();

        /**
         * 反选
         */
        public abstract void invert();

        /**
         * 提交
         */
        public abstract void toCommit(boolean open);

        /**
         * 收集数据
         */
        public abstract void collectData(String pageName);
    }
}
