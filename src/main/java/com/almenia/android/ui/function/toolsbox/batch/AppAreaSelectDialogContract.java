/*
 * Contract for the area selection dialog: the view can receive a list of areas, and the presenter
 * can take one chosen area.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.List;

public interface AppAreaSelectDialogContract {
    interface View extends BaseView2 {
        void setList(List<AreaServerInfo> list);
    }

    abstract class Presenter extends BasePresenter<AppAreaSelectDialogContract.View> {
        public abstract void toSelectItem(AreaServerInfo info);
    }
}
