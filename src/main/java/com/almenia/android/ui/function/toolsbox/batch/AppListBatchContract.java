/*
 * Contract between the batch app list fragment and its presenter. The presenter loads apps by
 * keyword and keeps the selected areas. The view shows the list, redraws the check marks from the
 * selection map, and opens the area dialog for one app.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.HashMap;
import java.util.List;

import com.lib.base.mvp.view.BaseView2;

/*
    契约类   每个契约类必须有 一个View 以及 一个Presenter
 */


public interface AppListBatchContract {
    interface View extends BaseView2 {
        /**
         * isFrist tells the view whether this list comes from the first successful load.
         */
        void setList(List<AppInfo> list,boolean isFrist);
        void setAdapterSelect(HashMap<Long, AreaServerInfo> selectFiles);
        void toShowAreaDialog(AppInfo appInfo,HashMap<Long, AreaServerInfo> selectFiles);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(String keyword);
        public abstract void onItemClick(int position,int selectIndex);
        public abstract void toShowAreaDialog(int position);

        public abstract void addAreaId(long id, AreaServerInfo info);
        public abstract void removeAreaId(long id);
    }
}
