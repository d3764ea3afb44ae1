/*
 * Empty MVP contract for SkipEmptyActivity: neither the presenter nor the view adds members to its
 * base type.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

public interface SkipEmptyActivityContract {

    public abstract class Presenter extends BasePresenter<View>{

    }

    public interface View extends com.lib.base.mvp.view.BaseView2{

    }
}
