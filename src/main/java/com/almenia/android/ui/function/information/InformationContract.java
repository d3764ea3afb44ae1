/*
 * Pairs the information screen's view and presenter. The presenter pushes banner ads, label
 * categories and a filter name into the view. The view forwards initialisation, keyword and
 * tab-click events, and collect calls keyed by string, to the presenter.
 */
package com.almenia.android.ui.function.information;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.NewLabelClassify;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface InformationContract {

    interface View extends BaseView2 {
        //显示广告列表
        void setBannerList(List<AdInfo> list);

        void setLabels(List<NewLabelClassify> list);

        void setFilter(String name);
    }

    abstract class Presenter extends BasePresenter<InformationContract.View> {

        public abstract void initData();

        /**
         * Overloads with and without a value, plus a long-valued ad variant, let callers record an
         * event key alone or together with data.
         */
        public abstract void collectData(String key, String value);

        public abstract void collectData(String key);

        public abstract void collectAdData(String key, long value);

        public abstract void setKeyword(String keyword);

        public abstract void tabClick(String keyword);

    }
}
