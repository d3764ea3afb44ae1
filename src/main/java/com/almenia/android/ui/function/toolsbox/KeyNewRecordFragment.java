/*
 * Shows a pull-to-refresh, paged list of PhoneParam records for one device order, and opens a
 * detail screen when a record is tapped. initView builds the refresh layout and adapter, and
 * initData hands the order ID and type to the presenter. The presenter fetches pages and pushes
 * the results back through the contract's View methods. Pull-to-refresh asks for page 1, the
 * adapter's load-more module asks for the next page, and setKeyword passes search text to the
 * presenter. initListener uses the adapter created in initView, so initView must run first.
 */
package com.almenia.android.ui.function.toolsbox;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.CustomLoadMoreView14;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhoneParam;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 一键新机
 */
public class KeyNewRecordFragment extends BaseMVPFragment<KeyNewRecordFragmentContract.Presenter, KeyNewRecordFragmentContract.View> implements KeyNewRecordFragmentContract.View {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private OneKeyNewListRvAdapter adapter;
    /**
     * Stays 0 when the fragment is built with isShare true, and that 0 is still passed to the
     * presenter's init.
     */
    private long DeviceOrderID = 0;
    private int type = 0;
    private int SystemCode;
    private MobileDevice mobileDevice;



    /**
     * deviceOrderID is stored only when isShare is false.
     */
    public KeyNewRecordFragment(int type, int SystemCode, MobileDevice mobileDevice,long deviceOrderID,boolean isShare) {
        this.type = type;
        this.SystemCode = SystemCode;
        this.mobileDevice = mobileDevice;
        if (!isShare) {
            this.DeviceOrderID = deviceOrderID;
        }
    }


    @Override
    public KeyNewRecordFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public KeyNewRecordFragmentContract.Presenter getPresenter() {
        // Builds a new presenter object on every call.
        return new KeyNewRecordFragmentPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_key_new_record;
    }


    @Override
    public void initView() {

        smartRefreshLayout = mContentView.findViewById(R.id.refresh_activity_one_key_new_record);
        recyclerView = mContentView.findViewById(R.id.rv_activity_one_key_new_record);
        adapter = new OneKeyNewListRvAdapter();
        recyclerView.setAdapter(adapter);
        // Paging comes from the adapter's load-more module set up in initListener, so the layout
        // itself only offers pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnableRefresh(true);  //是否启用下拉刷新功能
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Page 1 replaces the list on success, and the presenter then calls dismissRefreshLoad to
        // stop the spinner.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //加载最新数据
                mPresenter.getList(1);
            }
        });
    }

    @Override
    public void initData() {
        // The first load happens here, because init stores the order ID and type and then fetches
        // the presenter's current page, which starts at 1.
        mPresenter.init(DeviceOrderID, type);
    }

    @Override
    public void initListener() {
        //当列表滚动到倒数第5个Item的时候(不足5个，则当滚动到倒数第1个)就会加载更多
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView14());
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The presenter requests CurrentPage + 1 and answers with addList, then
                // setLoadComplete or setLoadEnd.
                mPresenter.getNestlist();
            }
        });
        //列表点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // With no device bound, a tap only shows a prompt and the detail screen is not
                // opened.
                if (mobileDevice==null){
                    showToast(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    return;
                }

              Bundle extras = new Bundle();
                extras.putBoolean("edit",true);
                // The cast needs the PhoneParam objects to be Parcelable; position indexes the
                // adapter's current data, which is the filtered list after a keyword search.
                extras.putParcelable("PhoneParam", (Parcelable) KeyNewRecordFragment.this.adapter.getData().get(position));
                extras.putParcelable("MobileDevice",mobileDevice);
                extras.putInt("SystemCode",SystemCode);
                // The fragment's type value is sent under the key "currentPos".
                extras.putInt("currentPos",type);
                extras.putBoolean("isRecordInfo",true);
                OneKeyNewInfoActivity.toActivity(getContext(),extras);


            }
        });
    }

    @Override
    public void addList(List<PhoneParam> list) {
        // These null checks cover presenter callbacks that arrive before initView has created the
        // adapter or layout.
        if (adapter != null) {
            adapter.addData(list);
        }
    }

    /**
     * 关闭列表刷新
     */
    @Override
    public void dismissRefreshLoad() {
        if (smartRefreshLayout != null) {
            // finishRefresh is called only during an active pull, so calls that follow load-more
            // or the initial load leave the layout alone.
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh(true);
            }
        }
    }

    //关键字查询
    public void setKeyword(String keyWords) {
        mPresenter.setKeyword(keyWords);
    }

    /**
     * 显示列表数据
     */
    @Override
    public void setList(List<PhoneParam> list, boolean isReloadList) {
        if (adapter != null) {
            // setNewInstance is used when isReloadList is true and setList otherwise; the
            // presenter shown always passes false.
            if (isReloadList) {
                adapter.setNewInstance(list);
            } else {
                adapter.setList(list);
            }
        }
    }

    /**
     * 有数据，正常加载
     */
    @Override
    public void setLoadComplete() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 没数据或最后一页，禁止加载
     */
    @Override
    public void setLoadEnd() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
