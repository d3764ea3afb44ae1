/*
 * Declares both sides of the record-list screen. View holds what the presenter calls to replace,
 * append or end the list and stop refreshing. Presenter holds what the fragment calls to start,
 * page, refresh and filter.
 */
package com.almenia.android.ui.function.toolsbox;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.PhoneParam;

import java.util.List;

public interface KeyNewRecordFragmentContract {

    interface View extends BaseView2 {

        void setList(List<PhoneParam> list, boolean isReloadList);


        // 加载下一页数据
        void addList(List<PhoneParam> list);

        void setLoadComplete();

        void setLoadEnd();

        //关闭列表刷新
        void dismissRefreshLoad();

    }


    abstract class Presenter extends BasePresenter<View> {


        public abstract void getNestlist();

        public abstract void getList(int CurrentPage );

        public abstract void init(long deviceOrderId, int type);

        public abstract void setKeyword(String keyWords);
    }
}
