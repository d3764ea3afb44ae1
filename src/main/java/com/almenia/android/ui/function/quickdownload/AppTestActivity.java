/*
 * Shows detection progress and then opens a result page when detection ends. Callers start it
 * through toActivity with a Bundle of extras and, optionally, an isCheckRisk flag. initData passes
 * both to AppTestPresenter.init. The presenter then drives the screen: setTestStep ticks off
 * finished stages, and toAppTestFail or toInfo opens the failure or detail page and closes this
 * one.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.risk.AppRiskDetailActivity;
import com.almenia.android.ui.function.risk.AppRiskTestFailActivity;
import com.almenia.data.bean.resp.DetectionInfo;

/**
 * 展示检测进度
 */
public class AppTestActivity extends LocalMVPActivity<AppTestContract.Presenter,AppTestContract.View>
        implements AppTestContract.View, View.OnClickListener {


    private TextView tvTopBack;
    private TextView tvBottomBack;
    private TextView tvTest1;
    private TextView tvTest2;
    private TextView tvTest3;
    private TextView tvTest4;
    private ImageView ivTest1;
    private ImageView ivTest2;
    private ImageView ivTest3;
    private ImageView ivTest4;

    /**
     * The bundle's extras are copied first and isCheckRisk is written after them, so it overrides
     * a key of the same name in the bundle.
     */
    public static void toActivity(Context context, Bundle bundle,boolean isCheckRisk){
        Intent intent = new Intent(context,AppTestActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("isCheckRisk",isCheckRisk);
        context.startActivity(intent);
    }

    @Override
    public AppTestContract.Presenter getPresenter() {
        return new AppTestPresenter();
    }




    /**
     * This overload omits isCheckRisk, so initData reads it as false.
     */
    public static void toActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context,AppTestActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_app;
    }

    @Override
    public AppTestContract.View getMvpView() {
        return this;
    }


    @Override
    public void initData() {
        mPresenter.init(getIntent().getExtras(),getIntent().getBooleanExtra("isCheckRisk",false));
    }

    @Override
    public void initListener() {
        tvTopBack.setOnClickListener(this);
        tvBottomBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTopBack = findViewById(R.id.tv_activity_test_app_back);
        // The bottom back control is found by its iv_ id, and onClick checks that id alongside the
        // top control's id.
        tvBottomBack = findViewById(R.id.iv_activity_test_app_back);
        tvTest1 = findViewById(R.id.tv_test1);
        tvTest2 = findViewById(R.id.tv_test2);
        tvTest3 = findViewById(R.id.tv_test3);
        tvTest4 = findViewById(R.id.tv_test4);
        ivTest1 = findViewById(R.id.iv_test1);
        ivTest2 = findViewById(R.id.iv_test2);
        ivTest3 = findViewById(R.id.iv_test3);
        ivTest4 = findViewById(R.id.iv_test4);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_test_app_back || id == R.id.tv_activity_test_app_back){//返回
            finish();
        }
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void setTestStep(int i) {//设置检测状态

        if (i > 0){
            ivTest1.setVisibility(View.VISIBLE);
            tvTest1.setText("已完成木马监测");
        }
        if (i > 1){
            ivTest2.setVisibility(View.VISIBLE);
            tvTest2.setText("已完成软件域名安全监测");
        }
        if (i > 2){
            ivTest3.setVisibility(View.VISIBLE);
            tvTest3.setText("已完成软件IP风险监测");
        }


    }

    @Override
    public void toAppTestFail(DetectionInfo detectionInfo) {//跳转检测失败页
        // With null input nothing happens, and the user stays on the progress screen.
        if (detectionInfo != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("DetectionInfo",detectionInfo);
            AppRiskTestFailActivity.toActivity(this,bundle);
            // Finishing after starting the next page keeps the progress screen out of the back
            // stack.
            finish();
        }

    }

    @Override
    public void toInfo(DetectionInfo detectionInfo) {//跳转检测详情页
        if (detectionInfo != null){
            // The detail page receives only DetectionID, as a string, not the whole object.
            AppRiskDetailActivity.toActivity(this, String.valueOf(detectionInfo.DetectionID));
            finish();
        }
    }
}
