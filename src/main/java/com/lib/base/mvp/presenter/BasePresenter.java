/*
 * Base presenter holding a view reference and an HttpTask that lives from subscribe until
 * unsubscribe.
 */
package com.lib.base.mvp.presenter;

import com.evtedex.net.http.HttpTask;
import com.lib.base.mvp.MVPException;

import com.lib.base.mvp.view.BaseView2;

public abstract class BasePresenter<V extends BaseView2> implements MvpPresenter<V> {
    protected V mView;
    protected HttpTask mHttpTask;

    /**
     * Throws MVPException when no view is set, which is the case before setView and after
     * unsubscribe.
     */
    public void checkViewAttached() {
        if (mView == null) {
            throw new MVPException();
        }
    }

    @Override
    public void setView(V rootView) {
        mView = rootView;
    }

    @Override
    public void subscribe() {
        // Each subscribe creates a new HttpTask and subscribes it.
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
    }

    @Override
    public void unsubscribe() {
        mView = null;
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }

}
