/*
 * Relays each QuickInstallSkipEvent, delivered on the main thread, to the view's toSkip. This only
 * happens while the presenter is registered, between subscribe and unsubscribe.
 */
package com.almenia.android.ui.function.quickdownload;

import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class QuickInstallFragmentPresenter extends QuickInstallContract.Presenter  {



    @Override
    public void initData() {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.QuickInstallSkipEvent event){

        mView.toSkip(event.skip);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }
}
