/*
 * Dialog fragment base that sets and subscribes a presenter before initView, through
 * doSomethingBeforeInitView in onCreateView. It unsubscribes and drops the presenter in
 * onDestroyView. Without a valid layout id initMvp never runs and mPresenter stays null.
 */
package com.lib.base.mvp.page;

import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract class BaseMVPFragmentDialog<P extends BasePresenter<V>,V extends BaseView2> extends BaseFragmentDialog {


    /**
     * 子类重写，返回 Presenter
     * @return P extends BasePresenter
     */
    public abstract P getPresenter();

    /**
     * 子类重写，直接返回 this 即可
     * @return V extends BaseView2
     */
    public abstract V getMvpView();



    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        initMvp();
    }

    protected P mPresenter;
    /**
     * 初始化mPresenter
     */
    public void initMvp() {
        mPresenter = getPresenter();
        if (mPresenter == null || getMvpView() == null) {
            // Thrown during onCreateView when either getter returns null.
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers views that were never inflated, where initMvp did not run.
        if (null != mPresenter) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }
}
