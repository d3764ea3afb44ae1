package com.lib.base.mvp.view;

/**
 * Root of every MVP view (Contract.View): what presenters call on any view.
 */
public interface BaseView2 {
    void showWait();

    void dismissWait();

    void showToast(String msg);
}
