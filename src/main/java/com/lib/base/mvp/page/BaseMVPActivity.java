/*
 * Activity base that links a presenter to its view. initMvp runs from doSomethingBeforeInitView,
 * so the presenter is set and subscribed after setContentView and before initView, and onDestroy
 * unsubscribes it. It also offers toast and loading-dialog helpers.
 */
package com.lib.base.mvp.page;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.LoadingDialogManager;

import com.lib.base.mvp.view.BaseView2;

public abstract class BaseMVPActivity<P extends BasePresenter<V>, V extends BaseView2> extends BaseActivity {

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

    protected P mPresenter;

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        initMvp();
    }

    /**
     * 初始化mPresenter
     */
    public void initMvp() {
        mPresenter = getPresenter();
        // Both getters must return non-null values, or creation fails with MVPException.
        if (mPresenter == null || getMvpView() == null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }

    public void showToast(String str){
        Toaster.show(str);
    }
    public void showWait() {
        // runOnUiThread runs the task at once on the main thread and posts it otherwise, so these
        // helpers may be called from background threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().showLoading(BaseMVPActivity.this);
            }
        });
    }

    public void dismissWait() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs on the main thread, so this dismissal happens immediately, before the
        // manager is released.
        dismissWait();
        LoadingDialogManager.getInstance().release();
        if (null != mPresenter) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }
}
