/*
 * MVP contract for the patch history screen: the presenter exposes init, getList for a reload (the
 * activity passes -1) and getNextList for paging, and the view gets pages plus signals to end
 * refresh or load-more.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.PatchPackage;

import java.util.List;

public interface PatchesHistoryContract {
    abstract class Presenter extends BasePresenter<View> {
        /**
         * The activity calls this with -1 when the user pulls to refresh.
         */
        public abstract void getList(long ID);

        public abstract void init();

        public abstract void getNextList();
    }

    interface View extends BaseView2 {
        void setList(List<PatchPackage> patchPackageList);

        void addList(List<PatchPackage> patchPackageList);

        void dismissRefreshLoad();

        void setLoadComplete();

        void setLoadEnd();

    }
}
