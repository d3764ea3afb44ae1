/*
 * Pairs the tools box fragment with its presenter: the view shows entries, the purchase dialog and
 * purchase web pages, and the presenter builds entries, makes page URLs and records usage keys.
 */
package com.almenia.android.ui.function.toolsbox;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.android.data.bean.ToolsBoxBean;

import java.util.List;

public interface ToolsBoxFragmentContract {
    interface View extends BaseView2 {
        void setData(List<ToolsBoxBean> list , boolean isNew);

        void setIsBuy(boolean isBuy);

        void showBuyDialog();

        void toBuyWeb(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        /**
         * In ToolsBoxFragmentPresenter this just rebuilds the entries through init.
         */
        public abstract void changeStatus();

        public abstract void toOrderOrRenew();

        public abstract void toBuy();

        public abstract void toRenew();

        public abstract void toUpdate();

        public abstract void collectData(String data);
    }
}
