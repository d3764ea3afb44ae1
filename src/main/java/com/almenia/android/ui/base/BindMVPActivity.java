/*
 * Adds a presenter to a view-binding activity. The presenter is created, given its view and
 * subscribed in the before-init hook, and it is unsubscribed and dropped in onDestroy. Subclasses
 * also get a status bar style and wrappers for the shared loading dialog and for toasts.
 */
package com.almenia.android.ui.base;

import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.R;

import com.lib.base.mvp.view.BaseView2;

/**
 * 此处是MVP  + ViewBinding 写法
 */
public abstract class  BindMVPActivity<P extends BasePresenter<V>,V extends BaseView2,B extends ViewBinding> extends BindActivity<B> {

    protected P mPresenter;

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        initMvp();
    }

    public void initMvp() {
        //必须先执行，然后其他初始化工作才能继续进行
        mPresenter = getPresenter();
        // Throws MVPException when either abstract getter returns null. getMvpView is called
        // twice, once here to check and once to attach.
        if(mPresenter==null || getMvpView()==null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
    }

    public abstract P getPresenter();

    public abstract V getMvpView();

    /**
     * 设置沉浸式状态栏
     */
    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarDarkIcon(true).
                statusBarColor(R.color.tran).
                init();
    }

    /**
     * 显示等待框
     */
    public void showWait(){
        // Posted through runOnUiThread, so this can be called from any thread.
        runOnUiThread(()->{
            LoadingDialogManager.getInstance().showLoading(BindMVPActivity.this);
        });
    }

    /**
     * 等待框取消
     */
    public void dismissWait(){
        runOnUiThread(()->{
            LoadingDialogManager.getInstance().dismissLoading();
        });
    }

    /**
     * 显示出土司
     */
    public void showToast(String text){
        Toaster.show(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the dialog and releases the shared dialog manager before detaching the presenter.
        // The null check keeps a second call, or a failed initMvp, from touching a missing
        // presenter.
        dismissWait();
        LoadingDialogManager.getInstance().release();
        if(mPresenter!=null) {
            mPresenter.unsubscribe();
            mPresenter =null;
        }

    }

}
