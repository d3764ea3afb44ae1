/*
 * Dialog base that binds a presenter to a view. It obtains both from the abstract factory methods,
 * links them and subscribes the presenter. On dismiss it unsubscribes and drops the presenter, so
 * the next show asks getPresenter again.
 */
package com.lib.base.mvp.page;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.BaseDialog;

public abstract class MvpDialog<P extends BasePresenter<V>, V extends BaseView2> extends BaseDialog {
    protected P mPresenter;

    public MvpDialog(@NonNull Context context) {
        super(context);
    }

    public MvpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public MvpDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        initMvp();
    }

    /**
     * Throws MVPException when either factory returns null. setView must come before subscribe so
     * the presenter already has its view when its task starts.
     */
    public void initMvp(){
        mPresenter = getPresenter();
        if(mPresenter==null || getMvpView()==null){
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }


    @Override
    public void dismiss() {
        // The presenter is released after the window is dismissed; setting the field to null is
        // what lets show() rebuild it.
        super.dismiss();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // Only a null presenter triggers initMvp. A show that follows setup during creation
        // therefore does not subscribe twice, while a show after dismiss does.
        if (mPresenter == null) {
            initMvp();
        }
    }

    /**
     * IPresenter
     *
     * @return IPresenter
     */
    public abstract P getPresenter();


    public abstract V getMvpView();
}
