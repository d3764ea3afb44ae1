/*
 * Shows the result of one app risk detection: app name, icon, a colored risk-level badge and a
 * two-column grid of detection categories. Callers open it either with a detection ID, which the
 * presenter loads from the server, or with a ready DetectionInfo, which the presenter processes
 * directly; initData picks whichever extra is present. The presenter calls back into
 * showDetectionInfo and setIcon to fill the screen, and into showRiskDetailList, toAppTest or
 * toAppTestFail to move on. The buttons close the screen, open the full detail list or start a new
 * detection.
 */
package com.almenia.android.ui.function.risk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtedex.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.quickdownload.AppTestActivity;
import com.almenia.data.bean.resp.DetectionAbstractInfo;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.tencent.qcloud.tuicore.component.activities.ImageSelectActivity;

import java.util.List;

public class AppRiskDetailActivity extends BaseMVPActivity<AppRiskDetailActivityContract.Presenter, AppRiskDetailActivityContract.View> implements AppRiskDetailActivityContract.View, View.OnClickListener {


    private TextView tvRiskAppName;
    private TextView tvRiskLevel;
    private ImageView ivRiskIcon;
    private ImageView ivRiskClose;
    private RecyclerView recyclerAppRiskList;
    private AppRiskDetailRvAdapter mAdapter;
    private TextView tvRiskToHome;
    private TextView tvRiskToDetail;
    private TextView tvRiskRetry;

    /**
     * Starts the screen with no extras. initData then passes a null DetectionInfo to the
     * presenter, whose init ignores null, so the screen stays empty.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AppRiskDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param context   <
     * @param detection <
     * @description : 跳转到Activity，并传递参数
     */
    public static void toActivity(Context context, String detection) {
        // The key must match the one read in initData; a non-empty ID takes priority over any
        // DetectionInfo extra.
        Intent intent = new Intent(context, AppRiskDetailActivity.class);
        intent.putExtra("DetectionID", detection);
        context.startActivity(intent);
    }

    /**
     * @param context   <
     * @param detection <
     * @description : 跳转到Activity，并传递参数
     */
    public static void toActivity(Context context, DetectionInfo detection) {
        // DetectionInfo travels as a Parcelable and is read back with getParcelableExtra under the
        // same key.
        Intent intent = new Intent(context, AppRiskDetailActivity.class);
        intent.putExtra("DetectionInfo", detection);
        context.startActivity(intent);
    }

    @Override
    public AppRiskDetailActivityContract.Presenter getPresenter() {
        return new AppRiskDetailActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_risk_detail;
    }

    @Override
    public AppRiskDetailActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mAdapter = new AppRiskDetailRvAdapter();
        // Two columns, and the grid decoration is given the same span count with 10dp gaps in both
        // directions.
        recyclerAppRiskList.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerAppRiskList.setAdapter(mAdapter);

        recyclerAppRiskList.addItemDecoration(new ImageSelectActivity.GridDecoration(2, ScreenUtil.dip2px(this, 10.0F), ScreenUtil.dip2px(this, 10.0F)));


        String mDetectionID = getIntent().getStringExtra("DetectionID");

        // An empty or missing ID falls back to the parcelable extra; the presenter does nothing if
        // that is null too.
        if (TextUtils.isEmpty(mDetectionID)) {
            mPresenter.init((DetectionInfo) getIntent().getParcelableExtra("DetectionInfo"));
        } else {
            mPresenter.init(mDetectionID);
        }
    }

    @Override
    public void initListener() {
        tvRiskToHome.setOnClickListener(this);
        ivRiskClose.setOnClickListener(this);
        tvRiskRetry.setOnClickListener(this);
        tvRiskToDetail.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        tvRiskAppName = findViewById(R.id.tv_app_risk_detail_app_name);
        tvRiskLevel = findViewById(R.id.tv_app_risk_detail_level);
        ivRiskIcon = findViewById(R.id.iv_app_risk_detail_app_icon);
        ivRiskClose = findViewById(R.id.iv_app_risk_detail_close);
        recyclerAppRiskList = findViewById(R.id.recycler_app_risk_detail_list);
        tvRiskToHome = findViewById(R.id.tv_app_risk_detail_to_home);
        tvRiskToDetail = findViewById(R.id.tv_app_risk_detail_to_list);
        tvRiskRetry = findViewById(R.id.tv_app_risk_detail_retry);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the home button and the close icon simply end this activity.
            case R.id.tv_app_risk_detail_to_home:
            case R.id.iv_app_risk_detail_close:
                finish();
                break;
            case R.id.tv_app_risk_detail_to_list:
                // The presenter replies through showRiskDetailList with the detection ID it stored
                // during init.
                mPresenter.toRiskDetailList();
                break;
            case R.id.tv_app_risk_detail_retry:
                // The presenter rebuilds the app data from the loaded detection and sends a new
                // detection command; nothing happens if no detection was loaded.
                mPresenter.riskTestFailRetry();
                break;
            default:
                break;
        }
    }

    @Override
    public void setIcon(String imageUrl) {
        // Shows the default app logo until the image loads, then crops the result to a circle.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.icon_default_app_logo)
                .circleCrop()
                .into(ivRiskIcon);
    }

    @Override
    public void showDetectionInfo(DetectionInfo detectionInfo) {
        // A missing name shows as empty text.
        tvRiskAppName.setText(TextUtils.isEmpty(detectionInfo.AppName) ? "" : detectionInfo.AppName);
        List<DetectionAbstractInfo> list = detectionInfo.DetectionAbstractList;
        // A null list leaves whatever the adapter held before; after the presenter's processing
        // the list passed here is never null.
        if (null != list) {
            mAdapter.setList(list);
        }
        // Maps the numeric level to a label and badge: 99 high risk, 40 medium, 30 low, 20
        // suspected risk and 1 safe. Any other value, such as 0, shows as unknown with the same
        // badge as level 30.
        if (detectionInfo.RiskLevel == 99) {
            tvRiskLevel.setText("高危");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_ff0000_c50);
        } else if (detectionInfo.RiskLevel == 1) {
            tvRiskLevel.setText("安全");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_0fc900_c50);
        } else if (detectionInfo.RiskLevel == 20) {
            tvRiskLevel.setText("疑似风险");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_c9b200_c50);
        } else if (detectionInfo.RiskLevel == 40) {
            tvRiskLevel.setText("中危");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_ff9d00_c50);
        } else if (detectionInfo.RiskLevel == 30) {
            tvRiskLevel.setText("轻危");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_ffd800_c50);
        } else {
            tvRiskLevel.setText("未知");
            tvRiskLevel.setBackgroundResource(R.drawable.bg_s_ffd800_c50);
        }


    }

    @Override
    public void showRiskDetailList(long detectionId) {
        // detectionId is the value the presenter stored, or 0 if no DetectionInfo was ever passed
        // to init.
        AppRiskDetailListActivity.toActivity(this, detectionId);
    }

    @Override
    public void toAppTest(QuickInstallInfo quickInstallInfo) {
        // The app data goes into the bundle only when present, but the test screen opens either
        // way. This screen then finishes, so it is not left beneath the test screen.
        Bundle bundle = new Bundle();
        if (null != quickInstallInfo) {
            bundle.putParcelable("QuickInstallInfo", quickInstallInfo);
        }
        AppTestActivity.toActivity(this, bundle, true);
        finish();
    }

    @Override
    public void toAppTestFail(DetectionInfo detectionInfo) {
        // A null result opens nothing. Unlike toAppTest, this screen stays open beneath the
        // failure screen.
        if (null != detectionInfo) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("DetectionInfo", detectionInfo);
            AppRiskTestFailActivity.toActivity(this, bundle);
        }

    }
}
