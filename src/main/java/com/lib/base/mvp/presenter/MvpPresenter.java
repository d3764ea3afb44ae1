/*
 * Contract for presenters: attach a view, then subscribe and unsubscribe.
 */
package com.lib.base.mvp.presenter;

import com.lib.base.mvp.view.BaseView2;

public interface MvpPresenter<V extends BaseView2> {
    void setView(V rootView);

    void subscribe();

    void unsubscribe();

}
