/*
 * Presenter for the AI video screen whose initData does nothing.
 */
package com.almenia.android.ui.function.ai.video;

public class AiVideoPresenter extends AiVideoContract.Presenter {

    @Override
    public void initData() {
    }
}
