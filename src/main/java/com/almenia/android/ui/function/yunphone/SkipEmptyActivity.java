/*
 * Opens a page that calls finish() before its content view is set, so starting it puts an empty
 * page briefly on top of the caller and closes it at once. SpecifyAppRootDialog starts it through
 * toActivity() when it is shown in landscape.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;

/**
 *    decs   : 中转的空页面 旋转屏幕使用
 */
public class SkipEmptyActivity extends LocalMVPActivity<SkipEmptyActivityContract.Presenter, SkipEmptyActivityContract.View>
        implements SkipEmptyActivityContract.View {

    @Override
    public SkipEmptyActivityContract.Presenter getPresenter() {
        return new SkipEmptyActivityPresenter();
    }

    /**
     * Starts the page with a plain explicit Intent and adds no flags.
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context,SkipEmptyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
        // finish() is requested before the layout is applied, so the page closes as soon as it is
        // created; this is why initData and initListener are left empty.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skip_empty;
    }

    @Override
    public SkipEmptyActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
