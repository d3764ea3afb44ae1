/*
 * Contract between MsgListFragment and its presenter. The presenter takes the fragment's
 * arguments, loads pages and decides what a tap opens. The view shows the lists, the load-more
 * state and the navigation targets.
 */
package com.almenia.android.ui.function.mime;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.MsgInfo;

import java.util.List;

public interface MsgListContract {

    interface View extends BaseView2 {
        /**
         * The flag is named isToEnd in the fragment, where it chooses setNewInstance over setList.
         */
        void setList(List<MsgInfo> msgList, boolean type);

        void addList(List<MsgInfo> msgList);

        void setLoadComplete();

        /**
         * 停止加载
         */
        void setLoadEnd();

        void dismissRefreshLoad();

        /**
         * 跳转购买界面
         * @param linkUrl 链接地址
         */
        void toBuyWeb(String linkUrl);

        /**
         * 跳转客服
         */
        void toCustomService(String QQNumber);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(Bundle arguments);

        public abstract void getList(int type);

        public abstract void getNestlist();

        public abstract void toSkip(MsgInfo msgInfo);
    }
}
