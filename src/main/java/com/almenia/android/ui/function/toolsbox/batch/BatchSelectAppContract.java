/*
 * Declares the calls between the batch app-selection screen and its presenter: the view receives
 * lists, selection maps, counts and a finish signal, and the presenter receives init data, clicks,
 * search text and commit.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.base.cmd.data.resp.CmdAppInfo;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

import java.util.HashMap;

public interface BatchSelectAppContract {

    interface View extends BaseView2 {
        /**
         * Receives the selection map; the activity sets the counter to its size and marks those
         * entries in the adapter.
         */
        void setAdapterMap(HashMap<String,CmdAppInfo>appInfoMap);

        /**
         * Receives the full app map plus a keyword, and the view shows only entries whose name
         * contains it.
         */
        void setList(HashMap<String,CmdAppInfo>appInfoMap, String name);

        void setSelectCount(int count);//已选择的数量

        void showChooseToast();//请选择应用

        void toFinishTwo(int type);//执行完关闭当前页面

        void initType(int type);//根据类型初始化标题

    }

    /**
     * Presenter type the activity creates; it extends BasePresenter bound to this contract's View.
     */
    abstract class Presenter  extends BasePresenter<View> {

        /**
         * 反选
         */
        public abstract void selectInvert();

        /**
         * 全选
         */
        public abstract void selectAll();

        /**
         * 获取数据集合
         * @param deviceOrderIDs
         */
        public abstract void collectData(String deviceOrderIDs);

        /**
         * 跳转 初始化接收数据
         * @param extras
         */
        public abstract void init(Bundle extras);

        /**
         * 条目点击
         * @param item
         */
        public abstract void itemClick(CmdAppInfo item);

        /**
         * 筛选键盘搜索
         * @param name
         */
        public abstract void setKeyword(String name);

        /**
         * 提交
         */
        public abstract void toCommit();
    }
}
