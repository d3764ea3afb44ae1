/*
 * Defines the device-selection screen for importing a patch. The presenter handles the device list
 * and selection. It drives the view by replacing the list, updating or removing single items,
 * refreshing the selected IDs and enabling the import button.
 */
package com.almenia.android.ui.function.mime;

import android.content.Intent;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;
import java.util.Set;

public interface PatchImportDeviceContract {
    interface View extends BaseView2 {

        void setList(List<UserMobileDevice> list, boolean isFresh);

        void setHasSelect(boolean hasSelect);

        void showSelectToast();


        void setItemData(int position, UserMobileDevice deviceInfo);

        // 设置选中内容
        void setSelectList(Set<Long> longs);

        void removeItem(int position);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void toChangeSelect(int position);
        public abstract void selectAll();
        public abstract void removeSuccess();
        public abstract void toImportPatch();
        public abstract void getDeviceList();

        /**
         * Receives the launching Intent, which carries the checkPatchCode extra set by
         * PatchImportDeviceListActivity.toActivity.
         */
        public abstract void init(Intent intent);
    }
}
