/*
 * Batch app installation screen. It hosts SendingFinishBatchFragment in a container, shows how
 * many apps are selected, and routes the next button in one of two ways. If the launch extras
 * carry "selectId" devices, the presenter installs on them directly. Otherwise the chosen apps go
 * to AllRestartSetActivity so devices can be picked. The presenter receives the launch extras in
 * initData before anything else. It then drives the screen through setSelectCount, toSelectDevice
 * and toFinish.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.buildbean.BatchInstallBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 批量安装apk
 */
public class BatchInstallApkActivity extends LocalMVPActivity<BatchInstallApkContract.Presenter, BatchInstallApkContract.View>
        implements BatchInstallApkContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvSelectCount;
    private TextView tvNextStep;


    @Override
    public BatchInstallApkContract.Presenter getPresenter() {
        return new BatchInstallApkPresenter();
    }

    /**
     * Every key in msg, such as "selectId", travels as an intent extra and reaches the presenter
     * through getExtras() in initData.
     */
    public static void toActivity(Context mContext, Bundle msg) {
        Intent intent = new Intent(mContext, BatchInstallApkActivity.class);
        intent.putExtras(msg);
        mContext.startActivity(intent);
    }

    @Override
    public BatchInstallApkContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_install_apk;
    }

    @Override
    public void initData() {
        // The presenter must read the launch bundle before any click, because toCommit iterates
        // the device list it stores.
        mPresenter.init(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_activity_all_install_content, new SendingFinishBatchFragment()).commit();
        // Starts the button in its zero-count look until the presenter reports a selection.
        setSelectCount(0);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = findViewById(R.id.iv_activity_all_install_back);
        tvSelectCount = findViewById(R.id.tv_activity_install_select_count);
        tvNextStep = findViewById(R.id.tv_activity_install_next);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_all_install_back) {
            finish();
        } else if (id == R.id.tv_activity_install_next) {
            // Opened from the tools box, no devices are chosen yet, so they are picked next.
            if (getIntent().hasExtra("selectId")) {
                mPresenter.toCommit();
            } else {
                mPresenter.toSelectDevice();
            }
        }
    }

    @Override
    public void setSelectCount(int count) {
        tvSelectCount.setText("已选择应用：" + count);
        tvNextStep.setText("批量安装应用" + count + "个");
        // Only the look changes with the count. The button stays clickable at zero, and the
        // presenter answers an empty selection with a toast.
        if (count > 0) {
            tvNextStep.setTextColor(Color.parseColor("#ffffff"));
            tvNextStep.setBackgroundResource(R.drawable.bg_s_0289fa_c12);
        } else {
            tvNextStep.setTextColor(Color.parseColor("#7f2f383d"));
            tvNextStep.setBackgroundResource(R.drawable.bg_s_e6_c12);
        }
    }

    @Override
    public void toFinish() {
        // Posts to the UI thread so the presenter may call toFinish from any thread, including the
        // batch command callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void toSelectDevice(List<BatchInstallBean> list) {
        // An empty list only shows a toast and stays on this screen.
        if (list.size() == 0) {
            Toaster.show(R.string.please_choose_app);
        } else {
            Bundle bundle = new Bundle();
            // AllRestartSetActivity reads type 6 together with the app list under "selectApps".
            bundle.putInt("type", 6);
            // The cast holds because the presenter always builds this list as an ArrayList.
            bundle.putParcelableArrayList("selectApps", (ArrayList<? extends Parcelable>) list);
            AllRestartSetActivity.toActivity(this, bundle);
        }
    }
}
