/*
 * Screen with a desktop-preview switch and a row for choosing which devices to show. initData asks
 * the presenter for the current setting, and the presenter answers through onOpenPreview, which
 * sets the switch icon and shows the device row only while preview is on. Tapping the switch asks
 * the presenter to toggle, and the screen changes only when onOpenPreview is called again.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;

/**
 * 桌面预览管理
 */
public class PreviewManagementActivity extends LocalMVPActivity<PreviewManagementContract.Presenter,PreviewManagementContract.View> implements PreviewManagementContract.View,View.OnClickListener {

    private ImageView ivIsOpenPreview;//是否开启桌面预览
    private FrameLayout flPreviewDeviceSelect;//选择展示云机


    public static void toActivity(Context context){
        Intent intent = new Intent(context,PreviewManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public PreviewManagementContract.Presenter getPresenter() {
        return new PreviewManagementPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_management;
    }

    @Override
    public PreviewManagementContract.View getMvpView() {
        return this;
    }

    @Override
    public void toFinish() {
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Both fields are assigned in initView, so this must run after it.
        ivIsOpenPreview.setOnClickListener(this);
        flPreviewDeviceSelect.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ivIsOpenPreview = findViewById(R.id.iv_open_preview);
        flPreviewDeviceSelect = findViewById(R.id.fl_preview_device_select);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_preview: {
                // The icon does not change here; it flips only when the presenter's request
                // succeeds and calls onOpenPreview.
                mPresenter.getOpenPreview();
            }
            break;
            case R.id.fl_preview_device_select: {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 13);
                AllRestartSetActivity.toActivity(this, bundle);
            }
            break;
            case R.id.iv_back: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onOpenPreview(boolean isPreview) {
        // Example: true shows the checked icon and the device row; false shows the unchecked icon
        // and removes the row from the layout with GONE.
        ivIsOpenPreview.setImageResource(isPreview?R.drawable.icon_safe_check:R.drawable.icon_safe_uncheck);
        flPreviewDeviceSelect.setVisibility(isPreview?View.VISIBLE:View.GONE);
    }

}
