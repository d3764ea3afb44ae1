/*
 * Contract for the download-complete dialog: a view that can dismiss, and a presenter that
 * declares init(from), dismiss and changeCheck.
 */
package com.almenia.android.ui.function.ai.video;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface  DownCompleContract  {
    interface  View extends BaseView2 {
        void dismiss();
    }
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init(int from);

        public abstract void dismiss();

        public abstract void changeCheck();

    }
}
