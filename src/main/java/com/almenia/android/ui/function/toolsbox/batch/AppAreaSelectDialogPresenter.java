/*
 * Presenter for the area selection dialog; toSelectItem accepts an area and does nothing with it.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.almenia.data.bean.resp.AreaServerInfo;

/**
 * 区域选择p
 */
public class AppAreaSelectDialogPresenter extends AppAreaSelectDialogContract.Presenter {
    @Override
    public void toSelectItem(AreaServerInfo info) {

    }
}
