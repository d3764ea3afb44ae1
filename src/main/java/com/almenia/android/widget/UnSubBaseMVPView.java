/*
 * Base custom view that wires an MVP presenter to itself when attached to a window. Each attach
 * runs initMvp, which takes the presenter from getPresenter if the field is empty, checks it,
 * binds the view from getMvpView and calls subscribe.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.page.BaseView;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public abstract class UnSubBaseMVPView<P extends BasePresenter<V>, V extends BaseView2>  extends BaseView {

    protected P mPresenter;

    public UnSubBaseMVPView(@NonNull Context context) {
        super(context);
    }

    public UnSubBaseMVPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnSubBaseMVPView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
    }

    public void initMvp() {
        // A presenter already set is kept, so getPresenter runs only while the field is null.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        // Throws MVPException when either abstract method returns null. getMvpView is called again
        // for setView.
        if (mPresenter == null || getMvpView() == null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        // subscribe runs only after setView, so the presenter has its view. Detaching adds nothing
        // beyond the base class, so a repeated attach subscribes the same presenter again.
        mPresenter.subscribe();
    }

    public abstract V getMvpView();

    /**
     * @return 处理业务的Presenter 需要继承 BasePresenter
     */
    public abstract P getPresenter();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initMvp();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
