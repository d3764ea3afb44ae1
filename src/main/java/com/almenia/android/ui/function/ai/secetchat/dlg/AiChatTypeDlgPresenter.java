/*
 * Forwards event names from the dialog to the shared StatisticsManager singleton; init does
 * nothing.
 */
package com.almenia.android.ui.function.ai.secetchat.dlg;

import com.base.statistics.StatisticsManager;

public class AiChatTypeDlgPresenter extends AiChatTypeDlgContract.Presenter {
    @Override
    public void collectData(String event) {
        StatisticsManager.getInstance().toCollectUserData(event);
    }

    @Override
    public void init() {

    }
}
