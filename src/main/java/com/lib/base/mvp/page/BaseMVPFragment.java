/*
 * Fragment base that creates and subscribes a presenter during onCreateView and unsubscribes it in
 * onDestroyView. The presenter therefore follows the fragment's view rather than the fragment.
 * initMvp runs only when a layout is inflated, and always before initView.
 */
package com.lib.base.mvp.page;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.LoadingDialogManager;

import com.lib.base.mvp.view.BaseView2;

public abstract class BaseMVPFragment<P extends BasePresenter<V>, V extends BaseView2> extends BaseFragment {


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
        initMvp();
    }

    protected P mPresenter;

    /**
     * 初始化mPresenter
     */
    public void initMvp() {
        mPresenter = getPresenter();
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
        // Unlike the activity version, these helpers call the dialog manager directly on the
        // calling thread.
        LoadingDialogManager.getInstance().showLoading(getActivity());
    }

    public void dismissWait() {
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is dropped with the view, so a later onCreateView calls getPresenter again
        // for a fresh one.
        dismissWait();
        if (null != mPresenter) {
            mPresenter.unsubscribe();
            mPresenter = null;
        }
    }
}
