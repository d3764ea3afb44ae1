/*
 * Base MVP activity. It wraps its base context through LanguageManager before anything else and
 * sets dark system bar icons before the content view. It hides the soft keyboard when a press
 * lands outside the focused text field and refreshes ClipboardMManager data on every restart.
 * Toasts ignore null or empty text. The wait indicator goes through the shared
 * LoadingDialogManager instead of a per-page WaitDialog; both toasts and the indicator are posted
 * to the UI thread, and onDestroy closes the indicator.
 */
package com.evtedex.commcon.widget.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.commcon.R;
import com.evtedex.commcon.manager.ClipboardMManager;
import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.data.model.LanguageManager;

import com.lib.base.mvp.view.BaseView2;

public abstract  class LocalMVPActivity<P extends BasePresenter<V>,V extends BaseView2>
        extends BaseMVPActivity<P, V> {

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MLog.d("language","LocalMVPActivity==>onConfigurationChanged");
    }

    /**
     * Returns true by default; a subclass can return false to skip the clipboard refresh in
     * onRestart.
     */
    public boolean isClipboard() {
        return true;
    }


    private WaitDialog mWaitDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The base hook runs first. ImmersionBar then sets dark status bar text, dark navigation icons
     * and the R.color.tran navigation bar colour in this pre-content hook.
     */
    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.tran)
                .init();
    }

    /**
     * isOpen selects dark status bar text, and alpha is passed to ImmersionBar's status bar alpha.
     * keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard appears.
     */
    public void setImmersionStatus(boolean isOpen,float alpha){
        ImmersionBar.with(this)
                .statusBarAlpha(alpha)
                .statusBarDarkFont(isOpen)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                    }
                }).init();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is swapped before super, so this activity resolves its resources through
        // whatever context LanguageManager returns.
        newBase = LanguageManager.getInstance().attachBaseContext(newBase);
        super.attachBaseContext(newBase);
    }



    /**
     * 显示toast
     */
    @Override
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

    /**
     * 显示等待框
     */
    @Override
    public void showWait(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the shared LoadingDialogManager with this activity as host; dismissWait
                // closes the indicator through the same singleton.
                LoadingDialogManager.getInstance().showLoading(LocalMVPActivity.this);
            }
        });
    }

    /**
     * 隐藏等待框
     */
    @Override
    public void dismissWait(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismissLoading();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissWait();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (isClipboard()) {
            ClipboardMManager.getInstance().updateData();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is checked only on ACTION_DOWN. The keyboard is hidden before the normal dispatch,
        // so the touched view still receives the press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (this.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                        INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, which is the same
        // order Activity's own dispatch uses.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断点击空白区域隐藏输入法
     */
    private  boolean isShouldHideInput(View v, MotionEvent event){
        // Only a focused EditText can trigger hiding; any other focused view, or no focus at all,
        // returns false.
        if (v != null && v instanceof EditText){
            int[] leftTop = {0,0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive. For an EditText at window position (40, 200) sized 300 by
            // 80, a press at (100, 250) is inside and returns false. A press at (100, 400), or
            // exactly on x = 40, returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

}
