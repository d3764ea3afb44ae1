package com.almenia.android.ui.function.yunphone;

/**
 * The empty page finishes before it shows anything, so its presenter has nothing to do.
 */
public class SkipEmptyActivityPresenter extends SkipEmptyActivityContract.Presenter {
}
