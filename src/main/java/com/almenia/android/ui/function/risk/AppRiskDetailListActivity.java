/*
 * Shows the detail rows of one detection in a full-screen list, started through toActivity with
 * the detection ID in the "DetectionID" extra. The base activity calls initView to bind the views,
 * then initListener and initData. initData hands the ID to the presenter, which loads the data and
 * later pushes the finished rows back through showRiskDetailList into the adapter. The close icon
 * ends the screen.
 */
package com.almenia.android.ui.function.risk;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.almenia.android.R;

import java.util.List;

public class AppRiskDetailListActivity
        extends BaseMVPActivity<AppRiskDetailListActivityContract.Presenter, AppRiskDetailListActivityContract.View>
        implements AppRiskDetailListActivityContract.View, View.OnClickListener {

    /**
     * Only "DetectionID" is put in the intent, so initData reads "DetectionType" as its default 0
     * when the screen is opened this way.
     */
    public static void toActivity(Context context, long detectionID) {
        Intent mIntent = new Intent(context, AppRiskDetailListActivity.class);
        mIntent.putExtra("DetectionID", detectionID);
        context.startActivity(mIntent);
    }

    private RecyclerView recycler;
    private ImageView ivClose;
    private AppRiskDetailListRvApdater mApdater;

    @Override
    public AppRiskDetailListActivityContract.Presenter getPresenter() {
        return new AppRiskDetailListActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_risk_detail_list;
    }

    @Override
    public AppRiskDetailListActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        long detectionID = getIntent().getLongExtra("DetectionID", 0);
        int detectionType = getIntent().getIntExtra("DetectionType", 0);

        // An ID of 0 counts as absent: no request is made and the list stays empty.
        if (detectionID != 0) {
            mPresenter.init(detectionID, detectionType);
        }

        // The adapter starts empty, and rows arrive only when the presenter calls
        // showRiskDetailList.
        mApdater = new AppRiskDetailListRvApdater();
        recycler.setAdapter(mApdater);
        recycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        recycler = findViewById(R.id.recycler);
        ivClose = findViewById(R.id.iv_app_risk_detail_close);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_app_risk_detail_close) {
            finish();
        }
    }

    @Override
    public void showRiskDetailList(List<AppRiskDetailListRvApdater.MultiItem> data) {
        // Replaces the adapter's rows with the list the presenter built, in the presenter's order.
        mApdater.setList(data);
    }
}
