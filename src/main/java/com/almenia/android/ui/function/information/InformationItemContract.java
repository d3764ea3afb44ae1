/*
 * Contract between one information tab page and its presenter. The view receives pages of NewInfo
 * and load-more state changes. The presenter loads from the page arguments, fetches the next page
 * and reloads on a new keyword.
 */
package com.almenia.android.ui.function.information;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.NewInfo;

import java.util.List;

public interface InformationItemContract {
    interface View extends BaseView2 {

        void addList(List<NewInfo> list,int currentPage);

        void setLoadComplete();

        void setLoadEnd();

        void dismissRefreshLoad();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Holds a keyword given before initData; InformationItemPresenter.initData applies it once
         * when non-empty and then clears it.
         */
        protected String mInitKeyword = "";

        public void setInitKeyword(String key) {
            this.mInitKeyword = key;
        }

        public abstract void getNextList();

        public abstract void initData(Bundle bundle);

        public abstract void setKeyword(String Key);

    }
}
