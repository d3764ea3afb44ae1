/*
 * Gives view-binding fragments the same presenter wiring as the activity base. The presenter is
 * attached and subscribed in the before-init hook that BindFragment.onCreateView runs, and torn
 * down in onDestroyView.
 */
package com.almenia.android.ui.base;

import androidx.viewbinding.ViewBinding;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.LoadingDialogManager;

import com.lib.base.mvp.view.BaseView2;

public abstract class  BindMVPFragment<P extends BasePresenter<V>,V extends BaseView2,B extends ViewBinding> extends  BindFragment<B>{

    protected P mPresenter;

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        initMvp();
    }

    /**
     * Runs before initData and initListener because onCreateView calls the hook first. Throws
     * MVPException when either getter returns null.
     */
    public void initMvp() {
        //必须先执行，然后其他初始化工作才能继续进行
        mPresenter = getPresenter();
        if(mPresenter==null || getMvpView()==null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }

    public abstract P getPresenter();

    public abstract V getMvpView();

    /**
     * 显示等待框
     */
    public void showWait(){
        // Unlike the activity version, this calls the manager directly, so callers must already be
        // on the main thread.
        LoadingDialogManager.getInstance().showLoading(getActivity());
    }

    /**
     * 等待框取消
     */
    public void dismissWait(){
        LoadingDialogManager.getInstance().dismissLoading();
    }

    /**
     * 显示出土司
     */
    public void showToast(String text){
        Toaster.show(text);
    }

    /**
     * 执行顺序 onDestroyView 》onDestroy  》 onDetach
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown sits in onDestroyView to pair with onCreateView, so a view recreated from the
        // back stack gets a fresh presenter. Unlike the activity, the shared dialog manager is not
        // released here.
        dismissWait();
        if(mPresenter!=null) {
            mPresenter.unsubscribe();
            mPresenter =null;
        }
    }
}
