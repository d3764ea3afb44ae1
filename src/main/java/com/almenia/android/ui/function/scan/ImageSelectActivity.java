/*
 * Shows the device's local photos in a RecyclerView and decodes a QR or PDF417 code from the photo
 * the user taps. On start, initData reads an optional DeviceOrderID from the intent and hands the
 * photo list to the presenter, which pushes it back through setImageList. A tap sends the chosen
 * image to the presenter, which then calls qrCodeScanSuccess or qeCodeScanError. A DeviceOrderID
 * of 0 means there is no device order, so a result is broadcast as a ScanQrCodeEvent; otherwise it
 * is only shown as a toast.
 */
package com.almenia.android.ui.function.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.camera.scan.bean.CameraImageBean;
import com.evtedex.camera.scan.util.CameraUtil;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.android.R;
import com.almenia.data.bean.Event;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ImageSelectActivity extends LocalMVPActivity<ImageSelectActivityContract.Presenter,
        ImageSelectActivityContract.View> implements ImageSelectActivityContract.View, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private ImageSelectRvAdapter mAdapter;
    private ImageView ivBack;
    private long DeviceOrderID;
    private int type;

    @Override
    public ImageSelectActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_select;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or key gives 0, the value that qrCodeScanSuccess treats as no device
        // order.
        DeviceOrderID = bundle!=null? bundle.getLong("DeviceOrderID",0):0;
        mPresenter.toGetImageList(true, CameraUtil.getAllLocalPhotos(this),DeviceOrderID);

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        // Relies on initView having already created ivBack and mAdapter; otherwise these calls
        // fail with a NullPointerException.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Decoding runs synchronously inside the click callback. Anything the presenter
                // throws besides its handled IOException is only logged here, so the view shows no
                // error for it.
                try {
                    mPresenter.decodeFileNew(mAdapter.getData().get(position),ImageSelectActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ivBack = findViewById(R.id.iv_image_select_back);
        mRecyclerView = findViewById(R.id.rv_image_select);

        mAdapter = new ImageSelectRvAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public ImageSelectActivityContract.Presenter getPresenter() {
        return new ImageSelectActivityPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_image_select_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bundle carries DeviceOrderID, which initData reads back.
     */
    public static void toActivity(Context context,Bundle bundle) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void setImageList(List<CameraImageBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewInstance(list);
        }
    }

    @Override
    public void qeCodeScanError() {
        showToast(getString(R.string.qrcode_scan_error));
    }

    @Override
    public void qrCodeScanSuccess(String result) {
        // For example, when opened with DeviceOrderID 0 the result goes out as an event for
        // another screen. When opened with 1234 it is only shown as a toast, since the presenter
        // has already sent it as a device command.
        if (DeviceOrderID == 0) {
            Event.post(new Event.ScanQrCodeEvent(result));
        } else {
            showToast(result);
        }
        // Posting finish to the UI thread lets this callback be invoked from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
