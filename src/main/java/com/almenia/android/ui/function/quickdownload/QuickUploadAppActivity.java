/*
 * Screen that lists apps for quick upload and hands a tapped app to the presenter. initData
 * triggers the presenter's init, which fills the list through setList or one item at a time
 * through addData, and onDestroy calls uInit to pair with it. A tap on a row's upload button
 * passes that item to toUpload with the type "apk", and the presenter reports back through the
 * toast methods, showToastUploadSuccessful, doFinish or toUploadList. A successful upload opens
 * the device picker, while doFinish and toUploadList post QuickInstallSkipEvent(1) before closing.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.FastClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.restartset.SelectDevicesActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.UploadApkInfo;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 快速安装应用
 */
public class QuickUploadAppActivity extends BaseMVPActivity<QuickUploadAppActivityontract.Presenter,QuickUploadAppActivityontract.View> implements View.OnClickListener, QuickUploadAppActivityontract.View {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private QuickUploadAppRvAdapter mAdapter;

    @Override
    public QuickUploadAppActivityontract.Presenter getPresenter() {
        return new QuickUploadAppActivityPresenter();
    }

    /**
     * Opens SelectDevicesActivity as a single-choice picker (isMultiple false), passing the two
     * titles and type 3 as given.
     */
    private void selectDevice(){
        Bundle bundle = new Bundle();
        bundle.putString("Title","选择云机");
        bundle.putString("CommitTitle","上传应用");
        bundle.putBoolean("isMultiple",false);
        bundle.putInt("type", 3);
        SelectDevicesActivity.toActivity(this, bundle);
    }


    public static void toActivity(Context context){
        Intent intent  = new Intent(context, QuickUploadAppActivity.class);
        context.startActivity(intent);
    }


    /**
     * The work is posted to the UI thread so the presenter may call this from a background thread.
     * The null check drops items that arrive before initView has created the adapter.
     */
    @Override
    public void addData(UploadApkInfo data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter!=null){
                    mAdapter.addData(data);
                }
            }
        });
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doFinish() {
        Event.post(new Event.QuickInstallSkipEvent(1));
        finish();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.tran).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_upload_app;
    }

    @Override
    public QuickUploadAppActivityontract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    /**
     * mAdapter is used here without a null check, so initView must already have run.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        mAdapter.addChildClickViewIds(R.id.tv_quick_upload_app_item_upload);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rapid repeat taps are dropped, so a double tap does not start a second upload of
                // the same app.
                if (FastClickUtils.IsFastClick2())
                    return;
                UploadApkInfo uploadApkInfo = mAdapter.getData().get(position);
                if (uploadApkInfo != null){
                    mPresenter.toUpload(uploadApkInfo,"apk");
                }
            }
        });
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_quick_upload_file_close);

        recyclerView = findViewById(R.id.rv_activity_quick_upload_file);

        mAdapter = new QuickUploadAppRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        // The close icon finishes directly, without posting the skip event that doFinish sends.
        if (v.getId() == R.id.iv_activity_quick_upload_file_close){
            finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.uInit();
        }
    }

    /**
     * Replaces the whole list, unlike addData, which appends.
     */
    @Override
    public void setList(List<UploadApkInfo> data) {
        mAdapter.setNewInstance(data);
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showToastFileLoading() {
        Toaster.show(getResources().getString(R.string.file_loading));
    }

    @Override
    public void showToastSpaceCountNot() {
        Toaster.show(getResources().getString(R.string.upload_count_not_enough));
    }

    @Override
    public void showToastSpaceNot() {
        Toaster.show(getResources().getString(R.string.upload_space_not_enough));
    }

    /**
     * Success is not shown as a toast; the screen moves straight on to choosing a device.
     */
    @Override
    public void showToastUploadSuccessful() {
        selectDevice();
    }

    @Override
    public void showWait() {

    }

    /**
     * Behaves like doFinish: the data argument is not used, and the method only posts the skip
     * event and closes the screen.
     */
    @Override
    public void toUploadList(UpLoadRealmBean data) {
        Event.post(new Event.QuickInstallSkipEvent(1));
        finish();
    }
}
