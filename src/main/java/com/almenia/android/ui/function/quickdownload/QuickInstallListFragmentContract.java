/*
 * Defines the calls between the quick-install list screen and its presenter. The View receives
 * page data, signed icon entries, loading-state changes and navigation requests, while the
 * Presenter exposes paging, item refresh and the status check the screen triggers.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface QuickInstallListFragmentContract {

    interface View extends BaseView2 {
        void addList(List<QuickInstallInfo> mList);

        void dismissRefreshLoad();

        void setAdapterIcons(List<SignFilePath> mList);

        void setData(int position, QuickInstallInfo quickInstallInfo);

        /**
         * The flag picks between two ways of replacing the whole list; the presenter passes false
         * for page 1.
         */
        void setList(List<QuickInstallInfo> mList, boolean add);

        void setLoadComplete();

        void setLoadEnd();

        void toApkTest(QuickInstallInfo quickInstallInfo);

        void toAppTestFail(DetectionInfo info, QuickInstallInfo quickInstallInfo);

        void toInfo(DetectionInfo d);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getNextList();

        public abstract void init();

        public abstract void openItem(int i);

        /**
         * Looks up the detection result for the record's file hash and asks the view to navigate
         * accordingly.
         */
        public abstract void toGetStatus(QuickInstallInfo quickInstallInfo);
    }
}
