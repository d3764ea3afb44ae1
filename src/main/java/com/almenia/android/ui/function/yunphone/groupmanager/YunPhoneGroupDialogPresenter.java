/*
 * Presenter for the group dialog; collectData hands each event ID directly to StatisticsManager's
 * shared instance.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.base.statistics.StatisticsManager;

public class YunPhoneGroupDialogPresenter extends YunPhoneGroupDialogContract.Presenter {

    @Override
    public void getGroupList() {
    }


    @Override
    public void collectData(String EventId) {
        StatisticsManager.getInstance().toCollectUserData(EventId);

    }
}
