/*
 * Lists the user's past risk detection records in a pull-to-refresh list that loads page by page,
 * and opens a follow-up screen for a tapped record. The activity only forwards events to its
 * presenter: startup and pull-to-refresh call init, reaching the list end calls getNextList, and
 * tapping a row's info view calls setInfo with that row's record. The presenter answers through
 * setList, addList, the loading-state methods and the navigation methods, so the adapter alone
 * holds the shown records. initView must run before initListener, since the latter uses the
 * adapter and close button it creates.
 */
package com.almenia.android.ui.function.risk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.ui.function.quickdownload.AppTestActivity;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 风险应用检测记录
 */
public class AppRiskRecordActivity extends BaseMVPActivity<AppRiskRecordActivityContract.Presenter, AppRiskRecordActivityContract.View> implements AppRiskRecordActivityContract.View, View.OnClickListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    private ImageView ivClose;
    private AppRiskRecordRvAdapter adapter;



    @Override
    public AppRiskRecordActivityContract.Presenter getPresenter() {
        return new AppRiskRecordActivityPresenter();
    }

    /**
     * Starts the screen with no extras; everything it shows is loaded by the presenter.
     */
    public static void toActivity(Context context){
        context.startActivity(new Intent(context,AppRiskRecordActivity.class));
    }
    /**
     * Appends a later page below the records already shown; does nothing if called before initView
     * has built the adapter.
     */
    @Override
    public void addList(List<DetectionInfo> list) {
        if (adapter!=null){
            adapter.addData(list);
        }
    }

    /**
     * Only stops the pull-to-refresh header when it is actually spinning, so calls after a
     * load-more or the startup load leave the layout unchanged.
     */
    @Override
    public void dismissRefreshLoad() {
        if (smartRefreshLayout!=null&&smartRefreshLayout.isRefreshing()){
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_risk_record;
    }

    @Override
    public AppRiskRecordActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
        // The info view must be registered as a child click target, or the listener below never
        // fires for it.
        adapter.addChildClickViewIds(R.id.tv_tv_app_risk_record_info);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                if (view.getId()==R.id.tv_tv_app_risk_record_info){
                    // Looks the record up by position in this activity's adapter field, not the
                    // listener parameter that shadows it, and lets the presenter pick the next
                    // screen.
                    mPresenter.setInfo(AppRiskRecordActivity.this.adapter.getItem(i));
                }
            }
        });
        // Reaching the list end asks for the next page; the module stays in loading state until
        // setLoadComplete or setLoadEnd is called.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNextList();
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_activity_risk_record_list);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_activity_risk_record);
        ivClose = (ImageView) findViewById(R.id.iv_activity_risk_record_close);
        adapter = new AppRiskRecordRvAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Paging is done by the adapter's load-more module, so the refresh layout's own load-more
        // is turned off and it only handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads from page one; because the first load has already happened, the
                // presenter then replaces the list rather than appending.
                mPresenter.init();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.iv_activity_risk_record_close){
            finish();
        }
    }

    /**
     * isFirst is true only for the first page-one response of this presenter; later page-one
     * results, such as after a pull-to-refresh, replace the data with setList instead of
     * setNewInstance.
     */
    @Override
    public void setList(List<DetectionInfo> list, boolean isFirst) {
        if (adapter!=null){
            if (isFirst){
                adapter.setNewInstance(list);
            }else{
                adapter.setList(list);
            }
        }
    }

    @Override
    public void setLoadComplete() {
        if (adapter!=null){
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadEnd() {
        if (adapter!=null){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Passes the record as a Parcelable under the key DetectionInfo, which the failure screen's
     * presenter reads back; a null record opens nothing.
     */
    @Override
    public void toAppTestFail(DetectionInfo detectionInfo) {
        if (detectionInfo!=null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("DetectionInfo",detectionInfo);
            AppRiskTestFailActivity.toActivity(AppRiskRecordActivity.this,bundle);
        }
    }

    @Override
    public void toInfo(DetectionInfo detectionInfo) {
        AppRiskDetailActivity.toActivity(AppRiskRecordActivity.this,detectionInfo);
    }

    @Override
    public void toTestApp(QuickInstallInfo quickInstallInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("QuickInstallInfo",quickInstallInfo);
        AppTestActivity.toActivity(AppRiskRecordActivity.this,bundle);
    }
}
