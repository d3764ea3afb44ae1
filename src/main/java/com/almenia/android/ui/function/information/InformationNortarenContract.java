/*
 * Pairs the quick-start help list screen with its presenter: the view asks initData for entries,
 * and the presenter answers through a single setList call.
 */
package com.almenia.android.ui.function.information;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.InformationNortarenItemBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface InformationNortarenContract {

    interface View extends BaseView2 {

        void setList(List<InformationNortarenItemBean> list);
    }

    abstract class Presenter extends BasePresenter<InformationNortarenContract.View> {

        public abstract void initData();
    }
}
