/*
 * Custom view base whose presenter lives while the view is attached to a window.
 * onAttachedToWindow calls initMvp to set and subscribe it, and onDetachedFromWindow unsubscribes
 * and clears it. Inflation and the init hooks run earlier, from the BaseView constructor, so the
 * presenter is not set during initView, initData or initListener.
 */
package com.lib.base.mvp.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract class BaseMVPView<P extends BasePresenter<V>, V extends BaseView2> extends BaseView {

    protected P mPresenter;

    public BaseMVPView(@NonNull Context context) {
        super(context);
    }

    public BaseMVPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMVPView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 子类重写，返回 Presenter
     *
     * @return P extends BasePresenter
     */
    public abstract P getPresenter();


    /**
     * 子类重写，直接返回 this 即可
     *
     * @return V extends BaseView2
     */
    public abstract V getMvpView();

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();

    }

    /**
     * 初始化mPresenter
     */
    public void initMvp() {
        // A presenter that is still set is reused; after a detach it is null, so a re-attach asks
        // getPresenter for a new one.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        if (mPresenter == null || getMvpView() == null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initMvp();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mPresenter) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }
}
