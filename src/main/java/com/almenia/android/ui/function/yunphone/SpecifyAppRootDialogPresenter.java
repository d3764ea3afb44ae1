package com.almenia.android.ui.function.yunphone;

import java.util.ArrayList;

/**
 * The dialog receives its app list from the screen that opens it (the cloud phone's root list),
 * so there is nothing to fetch here: the view is told the list is already complete.
 */
public class SpecifyAppRootDialogPresenter extends SpecifyAppRootDialogContract.Presenter {

    @Override
    public void getAppList() {
        if (mView != null) {
            mView.setAppList(new ArrayList<>(), true);
        }
    }
}
