/*
 * Shows why a risk test of one app did not complete and lets the user go back or retry it. The
 * record arrives in the intent extras; initData hands them to the presenter, which picks one of
 * two message layouts and, on retry, sends the test command and calls toAppTest when it succeeds.
 * Both back views only close the screen.
 */
package com.almenia.android.ui.function.risk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.android.R;
import com.almenia.android.ui.function.quickdownload.AppTestActivity;
import com.almenia.data.bean.resp.QuickInstallInfo;

public class AppRiskTestFailActivity extends LocalMVPActivity<AppRiskTestFailContract.Presenter, AppRiskTestFailContract.View> implements AppRiskTestFailContract.View, View.OnClickListener {

    private TextView tvRiskFailTitle;
    private TextView tvRiskFailRetry;
    private TextView tvRiskFailBack;
    private TextView tvRiskFailContent;
    private TextView tvRiskTestAppBack;

    @Override
    public AppRiskTestFailContract.Presenter getPresenter() {
        return new AppRiskTestFailPresenter();
    }
    /**
     * The bundle is expected to carry the record under the key DetectionInfo, as the record list
     * screen puts it.
     */
    public static void toActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context,AppRiskTestFailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_risk_test_fail;
    }

    @Override
    public AppRiskTestFailContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Relies on initView having already assigned the text views, because the presenter's init
        // immediately calls the show methods that use them.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        tvRiskFailRetry.setOnClickListener(this);
        tvRiskFailBack.setOnClickListener(this);
        tvRiskTestAppBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvRiskFailTitle = findViewById(R.id.tv_app_risk_test_fail_title);
        tvRiskFailContent = findViewById(R.id.tv_app_risk_test_fail_info);
        tvRiskFailRetry = findViewById(R.id.tv_app_risk_test_fail_retry);
        tvRiskFailBack = findViewById(R.id.tv_app_risk_test_fail_back);
        tvRiskTestAppBack = findViewById(R.id.tv_activity_test_app_back);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i==R.id.tv_activity_test_app_back||i==R.id.tv_app_risk_test_fail_back){
            finish();
        }else if (i==R.id.tv_app_risk_test_fail_retry){
            mPresenter.riskTestFailRetry();
        }
    }

    @Override
    public void showTestFailRGView() {
        tvRiskFailTitle.setText(R.string.risk_test_result_title2);
        tvRiskFailContent.setText(R.string.risk_test_fail_info2);
        tvRiskFailRetry.setVisibility(View.GONE);
    }

    /**
     * Leaves the retry view visible, for records in state 2 or 5.
     */
    @Override
    public void showTestFailView() {
        tvRiskFailTitle.setText(R.string.risk_test_result_title);
        tvRiskFailContent.setText(R.string.risk_test_fail_info);
    }

    /**
     * Opens the test screen with the app info and a third argument of true, then finishes this
     * screen so going back does not return to the failure message.
     */
    @Override
    public void toAppTest(QuickInstallInfo testInfo) {
        if (testInfo!=null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("QuickInstallInfo",testInfo);
            AppTestActivity.toActivity(AppRiskTestFailActivity.this,bundle,true);
            finish();
        }
    }
}
