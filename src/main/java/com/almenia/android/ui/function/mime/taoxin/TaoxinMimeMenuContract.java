/*
 * Declares the menu contract: the presenter builds three lists of entries and hands them to the
 * view, and asks the view to open a web page when extended service is chosen.
 */
package com.almenia.android.ui.function.mime.taoxin;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.MimeServiceBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface TaoxinMimeMenuContract {
    interface View extends BaseView2 {
        void setQuickData(List<MimeServiceBean> lists);
        void setCommonData(List<MimeServiceBean> lists);
        void setMoreData(List<MimeServiceBean> lists);
        void toWeb(String url, boolean isShowTitleBar);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void collectData(String label);
        public abstract void toExtendService();
    }
}
