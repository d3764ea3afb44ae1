/*
 * MVP contract for the nickname screen: the presenter saves a name, and the view is told through
 * toSaveSuccess once the save succeeds.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface EditNicknameActivityContract {


    interface View extends BaseView2 {
        void toSaveSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void toSaveNiackName(String name);
    }
}
