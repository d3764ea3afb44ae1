/*
 * Custom view base that ties a presenter to window attachment: each attach calls initMvp, which
 * sets the view and subscribes, and each detach unsubscribes and nulls the presenter. BaseView
 * inflates and runs the init hooks inside its constructor, so mPresenter is still null while those
 * hooks run.
 */
package com.lib.base.mvp.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract class BaseMVPViewUnSub<P extends BasePresenter<V>, V extends BaseView2> extends BaseView {

    protected P mPresenter;

    public BaseMVPViewUnSub(@NonNull Context context) {
        super(context);
    }

    public BaseMVPViewUnSub(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMVPViewUnSub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // getPresenter is consulted only when no presenter is held, so a subclass may assign
        // mPresenter itself before attachment.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        if (mPresenter == null || getMvpView() == null) {
            // Both must be non-null, or attachment fails with MVPException.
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
        // Nulling the presenter here means the next attach starts again from getPresenter.
        if (null != mPresenter) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }
}
