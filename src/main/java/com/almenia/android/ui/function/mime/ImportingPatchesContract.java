/*
 * Pairs the patch import screen with its presenter: toCommit sends the entered codes, and the view
 * gets checkSuccess or setErrorStr with the rejected codes.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

public interface ImportingPatchesContract {
    interface View extends com.lib.base.mvp.view.BaseView2 {
        void checkSuccess(String code);
        void setErrorStr(List<String> errorCodes);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void toCommit(String code);
    }
}
