/*
 * Shows a pull-to-refresh, paged list of quick-install records and routes a tap on a record's
 * details button to a risk check. initView builds the list, refresh layout and adapter, and
 * initListener then wires item clicks and load-more onto that adapter. Every fetch is delegated to
 * the presenter, which calls back through the View methods to replace or append rows, store icon
 * URLs and settle the loading indicators. A pull refresh, initData and toRefreshList all restart
 * from page 1 through init, while load-more asks for the next page. toApkTest, toAppTestFail and
 * toInfo open other screens once the presenter has checked a record's detection status.
 */
package com.almenia.android.ui.function.quickdownload;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evtedex.utils.FastClickUtils;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.almenia.android.R;
import com.almenia.android.ui.function.risk.AppRiskDetailActivity;
import com.almenia.android.ui.function.risk.AppRiskTestFailActivity;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.List;

public class QuickInstallListFragment extends BaseMVPFragment<QuickInstallListFragmentContract.Presenter, QuickInstallListFragmentContract.View>
        implements QuickInstallListFragmentContract.View {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private QuickInstallListFragmentRvAdapter adapter;

    /**
     * Each call constructs a new presenter instance.
     */
    @Override
    public QuickInstallListFragmentContract.Presenter getPresenter() {
        return new QuickInstallListFragmentPresenter();
    }


    /**
     * Appends a later page after the rows already shown; the null check lets presenter callbacks
     * arriving before initView do nothing.
     */
    @Override
    public void addList(List<QuickInstallInfo> mList) {
        if (adapter != null) {
            adapter.addData(mList);
        }
    }

    /**
     * Stops the header animation only when a pull refresh is in progress, so calls after the first
     * load or a load-more change nothing.
     */
    @Override
    public void dismissRefreshLoad() {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_record_child;
    }

    @Override
    public QuickInstallListFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    /**
     * Uses the adapter created in initView, so it must run after initView.
     */
    @Override
    public void initListener() {
        adapter.addChildClickViewIds(R.id.tv_fragment_quick_install_record_item_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Repeated taps in quick succession are ignored.
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_fragment_quick_install_record_item_details) {
                    // The state is read from the adapter's current data at the tapped position,
                    // not from the presenter's last page.
                    int state = adapter.getData().get(i).InstallState;
                    // States 1, 3, 4 and 5 only show a toast; state 2 is the one that starts the
                    // status check, and any other value does nothing.
                    if (state == 1 || state == 3 || state == 4 || state == 5) {
                        Toaster.show(R.string.quick_download_risk_after_install_success);
                        return;
                    }
                    if (state == 2) {
                        mPresenter.toGetStatus(adapter.getData().get(i));
                        return;
                    }
                }
            }
        });
        // The adapter's load-more module fires this near the end of the list; the presenter either
        // requests the next page or marks the end.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNextList();
            }
        });
    }


    @Override
    public void initView() {
        recyclerView = mContentView.findViewById(R.id.rv_fragment_load_record_child_list);
        smartRefreshLayout = mContentView.findViewById(R.id.refresh_smart_layout);
        adapter = new QuickInstallListFragmentRvAdapter();
        recyclerView.setAdapter(adapter);
        // The refresh layout's own load-more is off because paging runs through the adapter's
        // load-more module, so only one of them can trigger a request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.init();
            }
        });
    }


    /**
     * Hands signed icon entries to the adapter's lookup map; unlike the other callbacks this one
     * relies on initView having created the adapter.
     */
    @Override
    public void setAdapterIcons(List<SignFilePath> signFilePaths) {
        adapter.setIcons(signFilePaths);
    }


    @Override
    public void setData(int position, QuickInstallInfo quickInstallInfo) {
        if (adapter != null) {
            adapter.setData(position, quickInstallInfo);
        }
    }

    /**
     * Both branches replace all rows; the presenter passes false when it shows page 1.
     */
    @Override
    public void setList(List<QuickInstallInfo> mList, boolean add) {
        if (adapter != null) {
            if (add) {
                adapter.setNewInstance(mList);
            } else {
                adapter.setList(mList);
            }
        }
    }

    /**
     * Lets the load-more module trigger again on the next scroll to the end.
     */
    @Override
    public void setLoadComplete() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Puts the load-more module into its end state, so no further page is requested.
     */
    @Override
    public void setLoadEnd() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    @Override
    public void toApkTest(QuickInstallInfo quickInstallInfo) {
        if (quickInstallInfo != null) {
            Bundle bundle = new Bundle();
            // The receiving screen must read the record under this exact key.
            bundle.putParcelable("QuickInstallInfo", quickInstallInfo);
            AppTestActivity.toActivity(getContext(), bundle, true);
        }
    }

    @Override
    public void toAppTestFail(DetectionInfo pInfo, QuickInstallInfo quickInstallInfo) {
        if (pInfo != null) {
            Bundle bundle = new Bundle();
            // Nothing opens when there is no detection record.
            bundle.putParcelable("DetectionInfo", pInfo);
            AppRiskTestFailActivity.toActivity(getContext(), bundle);
        }
    }

    @Override
    public void toInfo(DetectionInfo detectionInfo) {
        if (detectionInfo != null) {
            // The detail screen receives the detection ID converted to a string.
            AppRiskDetailActivity.toActivity(getContext(), String.valueOf(detectionInfo.DetectionID));
        }
    }

    /**
     * Lets code outside the fragment reload the list from page 1.
     */
    public void toRefreshList() {
        mPresenter.init();
    }


}
