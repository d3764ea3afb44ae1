/*
 * Presenter that forwards each action name from collectData to the StatisticsManager singleton;
 * getInfo does nothing.
 */
package com.almenia.android.ui.function.ai.buy;

import com.base.statistics.StatisticsManager;

public class AiInitOkPresenter extends AiInitOkContract.Presenter{


    @Override
    public void getInfo() {

    }

    @Override
    public void collectData(String actName) {
        StatisticsManager.getInstance().toCollectUserData(actName);
    }
}
