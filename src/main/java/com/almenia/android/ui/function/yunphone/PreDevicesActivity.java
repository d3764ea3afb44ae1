/*
 * Shows the user's cloud devices as a grid for preview, with pull-to-refresh, paging, a group
 * picker and a choice of 2, 3 or 4 columns. Each action is passed to the presenter, and its
 * answers come back through the view callbacks: addData, showVp, setListCount, simpleLoadEnd,
 * dismissRefreshLoad and toRefreshItemPre. As each page arrives, the devices that pass the isT30
 * check and have MultiMode 1 get a pre-connection started. initView must run before initListener,
 * because initListener uses the adapter that initView creates.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.CmdPreClientManager;
import com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupManagerActivity;
import com.almenia.android.ui.function.yunphone.groupmanager.YunPhoneGroupDialog;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneGroupDialogListener;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import java.util.List;

/**
 * 预览界面
 */
public class PreDevicesActivity extends LocalMVPActivity<PreDevicesContract.Presenter,PreDevicesContract.View >  implements PreDevicesContract.View
,View.OnClickListener{

    /**
     * Shows the current group name with its device count, and opens the group dialog when tapped.
     * Its right-hand arrow switches between the close icon while the dialog is open and the open
     * icon after it closes.
     */
    private TextView tvGroup;
    private TextView tvBack;
    /**
     * These buttons choose 2, 3 or 4 grid columns. setListCount highlights the one that matches
     * the current count.
     */
    private TextView tv2,tv3,tv4;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PreDeviceRvAdapter mAdapter;
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PreDevicesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public PreDevicesContract.Presenter getPresenter() {
        return new PreDevicesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_devices;
    }

    @Override
    public PreDevicesContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        tvGroup = (TextView)findViewById(R.id.tv_activity_pre_device_group);
        tvBack = (TextView)findViewById(R.id.tv_activity_pre_back);
        tv2 = (TextView)findViewById(R.id.tv_activity_pre_2);
        tv3 = (TextView)findViewById(R.id.tv_activity_pre_3);
        tv4 = (TextView)findViewById(R.id.tv_activity_pre_4);
        smartRefreshLayout = (SmartRefreshLayout)findViewById(R.id.refresh_activity_pre_list);
        recyclerView = (RecyclerView)findViewById(R.id.rv_activity_pre_list);
        // The grid starts with two columns until setListCount installs a layout manager for the
        // chosen count.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
         mAdapter = new PreDeviceRvAdapter();
        recyclerView.setAdapter(mAdapter);
        // Paging is done by the adapter's load-more module, so the refresh layout's own load-more
        // is turned off and it only handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner keeps running until dismissRefreshLoad is called.
                mPresenter.refreshList();
            }
        });
    }

    @Override
    public void initListener() {
        tvGroup.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        // mAdapter is only created in initView, so this must run after it; if no presenter is
        // attached, the load-more request is skipped.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mPresenter!=null){
                    mPresenter.getSimpleNext();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The label reads a count of zero until showVp reports the real total.
        tvGroup.setText(getResources().getString(R.string.all_device)+"("+0+")");
        mPresenter.init();
    }

    @Override
    public void showDeviceGroupList(List<GroupInfo> groupInfoList, int DataCount, GroupInfo selectGroupInfo) {
        YunPhoneGroupDialog yunPhoneGroupDialog = new YunPhoneGroupDialog(this, DataCount, selectGroupInfo, new YunPhoneGroupDialogListener() {
            @Override
            public void closeDilaog() {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set to its own minimum size first; this restores the arrow that onClick swapped
                // out.
                Drawable drawable= getResources().getDrawable(R.drawable.icon_open_black_sanjiao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGroup.setCompoundDrawables(null,null,drawable,null);
            }

            @Override
            public void groupManagerClick() {
                Bundle bundle = new Bundle();
                // The group manager screen receives the total device count under the key
                // "allDeviceCount".
                bundle.putInt("allDeviceCount",mPresenter.getAllDeviceCount());
                PhoneGroupManagerActivity.toActivity(bundle, PreDevicesActivity.this);
            }

            @Override
            public void itemClick(GroupInfo groupInfo) {
                // The label is built from the tapped group, for example Name "Work" with
                // DeviceCount 5 gives "Work(5)", and a blank name gives "(5)".
                StringBuffer sb = new StringBuffer();
                String name =!StringUtil.isBlank(groupInfo.Name)?groupInfo.Name: "";
                sb.append(name).append("(").append(groupInfo.DeviceCount).append(")");
                tvGroup.setText(sb.toString());
                // A group with ID -1000 is handled like the show-all action: the group filter is
                // cleared and page 1 of the full list is loaded. Any other ID loads page 1 of that
                // group.
                if (groupInfo.ID==-1000){
                    mPresenter.resetGroupInfo();
                    mPresenter.toGetYunPhoneList(1);
                }else {
                    mPresenter.toGetGroupYunPhoneList(groupInfo,1);
                }
            }

            @Override
            public void showAllDevice() {
                mPresenter.resetGroupInfo();
                mPresenter.toGetYunPhoneList(1);
            }
        });
        // The dialog is shown first and its list is bound afterwards.
        yunPhoneGroupDialog.show();
        yunPhoneGroupDialog.toBindData(groupInfoList);
    }

    @Override
    public void showVp(int DataCount,boolean allDevice,GroupInfo groupInfo) {
        // For all devices the count comes from DataCount, otherwise from the group's own
        // DeviceCount; a null group leaves the label unchanged.
        if (allDevice){
            tvGroup.setText(getResources().getString(R.string.all_device)+"("+DataCount+")");
        }else {
            if (groupInfo!=null){
                tvGroup.setText(groupInfo.Name+"("+groupInfo.DeviceCount+")");
            }

        }
    }

    @Override
    public void dismissRefreshLoad() {
        if (smartRefreshLayout!=null){
            // The refresh is finished only when a pull-to-refresh is running, so calls after
            // ordinary page loads do nothing.
            if (smartRefreshLayout.isRefreshing()){
                smartRefreshLayout.finishRefresh(true);
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_activity_pre_back:
                finish();
                break;
            case R.id.tv_activity_pre_device_group:
                // The arrow switches to the close icon while the dialog is open, and closeDilaog
                // switches it back.
                Drawable drawable= getResources().getDrawable(R.drawable.icon_close_black_sanjiao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGroup.setCompoundDrawables(null,null,drawable,null);
                mPresenter.toGetDeviceGroupList();
                break;
            case R.id.tv_activity_pre_2:
                // The column count is only handed to the presenter here; the buttons and grid
                // change in setListCount.
                mPresenter.setCount(2);
                break;
            case R.id.tv_activity_pre_3:
                mPresenter.setCount(3);
                break;
            case R.id.tv_activity_pre_4:
                mPresenter.setCount(4);
                break;
        }

    }

    @Override
    public void addData(List<UserMobileDevice> clist, int currentPage) {
        if (mAdapter!=null){
            // Page 1 replaces the whole list, as after a refresh or a group change. Later pages
            // are appended and the load-more module is told the page is done so it can ask for the
            // next one.
            if (currentPage == 1)
                mAdapter.setList(clist);
            else{
                mAdapter.addData(clist);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            //开始预连接
            for (UserMobileDevice userMobileDevice:clist){
                if (userMobileDevice!=null){
                    MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                    if (mobileDevice!=null){
                        if (PreManager.getInstance().isT30(userMobileDevice.ModelID,userMobileDevice.ModelName)){
                            //判断是否是多模态设备
                            if (mobileDevice.MultiMode==1){
                                //多模态设备
                                //开始预连接
                                CmdPreClientManager.getInstance().startPreConnect(AgentUtils.getMsgAgentInfo(userMobileDevice.MobileDeviceInfo));
                            }

                        }

                        }

                    }
                }

        }
    }

    @Override
    public void setListCount(int count) {
        // All three buttons are reset to grey first and then the one matching count is
        // highlighted. A count other than 2, 3 or 4 highlights none but is still used for the
        // adapter and the grid.
        mAdapter.setCount(count);
        tv2.setTextColor(Color.parseColor("#707070"));
        tv3.setTextColor(Color.parseColor("#707070"));
        tv4.setTextColor(Color.parseColor("#707070"));
        tv2.setBackgroundResource(R.drawable.bg_s_fff_ws_eb_line1);
        tv3.setBackgroundResource(R.drawable.bg_s_fff_ws_eb_line1);
        tv4.setBackgroundResource(R.drawable.bg_s_fff_ws_eb_line1);
        switch (count){
            case 2:
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv2.setBackgroundColor(Color.parseColor("#5b7bfd"));
                break;
            case 3:
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv3.setBackgroundColor(Color.parseColor("#5b7bfd"));
                break;
            case 4:
                tv4.setTextColor(Color.parseColor("#ffffff"));
                tv4.setBackgroundColor(Color.parseColor("#5b7bfd"));
                break;
        }
        // The column count belongs to the layout manager, so a new one is installed. A count below
        // 1 makes the GridLayoutManager constructor throw.
        GridLayoutManager layoutManager = new GridLayoutManager(this,count);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void simpleLoadEnd() {
        if (mAdapter!=null){
            // Marks that no more pages exist; passing true hides the end-of-list footer.
            mAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void toRefreshItemPre(MobileDevice mobileDevice) {
        if (mAdapter!=null){
            // Items are matched linearly by DeviceOrderID, and only the first match is redrawn.
            // mobileDevice must not be null, since its field is read in every comparison.
            for (int i =0;i<mAdapter.getData().size();i++){
                if (mAdapter.getData().get(i)!=null && mAdapter.getData().get(i).MobileDeviceInfo!=null){
                    if (mAdapter.getData().get(i).MobileDeviceInfo.DeviceOrderID==mobileDevice.DeviceOrderID){
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }

            }
        }
    }
}
