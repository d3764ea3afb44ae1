/*
 * Device-selection screen for message sync, showing groups of cloud phones in an expandable list.
 * The presenter fills and updates the list through setGroupList, setItemData, setAdapterSelectIds
 * and setSelectCount. Tapping a group header toggles its isOpen flag here, while child taps,
 * select-all and next go to the presenter. The navigation callbacks open one of three screens.
 * toNextActivity sends type 8 to AppPermissionActivity and any other type to
 * BatchSelectAppActivity. toSyncApps and toSelectApp open MsgSynAppActivity. The screen is
 * launched without extras, and initType ignores its argument.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.android.ui.function.yunphone.restartset.MsgSynDevicesRvAdapter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * @desc 消息同步云机列表页
 */
public class BatchMsgSynDevicesActivity extends LocalMVPActivity<BatchMsgSynDevicesContract.Presenter, BatchMsgSynDevicesContract.View>
        implements BatchMsgSynDevicesContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvAllSelect;
    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvNext;
    private MsgSynDevicesRvAdapter adapter;

    @Override
    public BatchMsgSynDevicesContract.Presenter getPresenter() {
        return new BatchMsgSynDevicesPresenter();
    }

    /**
     * Starts with no extras, so the selection state all lives in the presenter.
     */
    public static void toActivity(Context mContext) {
        Intent intent = new Intent(mContext, BatchMsgSynDevicesActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public BatchMsgSynDevicesContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_msg_syn_devices;
    }

    @Override
    public void initType(int type) {

    }

    @Override
    public void initData() {
        // init runs before getGroupList, and the list then arrives through setGroupList.
        mPresenter.init();
        mPresenter.getGroupList();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // Only clicks on these registered ids reach the listener below. Of the two, only the group
        // header id is handled there.
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set, R.id.iv_activity_all_restart_set_item_select);
        //父级点击
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.vg_activity_all_restart_set) {
                    // Flips isOpen and rebinds the row through setData so the expanded or
                    // collapsed children redraw.
                    if (BatchMsgSynDevicesActivity.this.adapter.getData().get(position).isOpen) {
                        BatchMsgSynDevicesActivity.this.adapter.getData().get(position).isOpen = false;
                    } else {
                        BatchMsgSynDevicesActivity.this.adapter.getData().get(position).isOpen = true;
                    }
                    BatchMsgSynDevicesActivity.this.adapter.setData(position, BatchMsgSynDevicesActivity.this.adapter.getData().get(position));
                }
            }
        });
        //子级点击
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int pPosition, int cPositon) {
                // Child selection state lives in the presenter, which receives the group position
                // and the child position.
                mPresenter.toChangeChildStatus(pPosition, cPositon);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_batch_msg_syn_devices_back);
        tvAllSelect = findViewById(R.id.tv_activity_batch_msg_syn_devices_all_select);
        recyclerView = findViewById(R.id.rv_activity_batch_msg_syn_devices_group_list);
        tvSelectCount = findViewById(R.id.tv_activity_batch_msg_syn_devices_select_count);
        tvNext = findViewById(R.id.tv_activity_batch_msg_syn_devices_to_restart_set);
        // initListener and setAdapterSelectIds use adapter without a null check, so they rely on
        // this having run first.
        adapter = new MsgSynDevicesRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_batch_msg_syn_devices_back) {
            finish();
        } else if (id == R.id.tv_activity_batch_msg_syn_devices_all_select) {
            mPresenter.setGroupAllSelect();
        } else if (id == R.id.tv_activity_batch_msg_syn_devices_to_restart_set) {
            mPresenter.toSave();
        }
    }

    @Override
    public void setItemData(int p, NewGroupManagerListBean bean) {
        if (adapter != null) {
            adapter.setData(p, bean);
        }
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> list, int type, boolean isRefresh) {
        if (adapter != null) {
            // A refresh replaces the data and flips the first group's isOpen flag, so a first
            // group that arrives closed shows expanded. The other path calls setList and leaves
            // every isOpen flag alone.
            if (isRefresh) {
                adapter.setNewInstance(list);
                if (!Util.isCollectionEmpty(adapter.getData())) {
                    NewGroupManagerListBean nb = adapter.getData().get(0);
                    if (nb.isOpen) {
                        adapter.getData().get(0).isOpen = false;
                    } else {
                        adapter.getData().get(0).isOpen = true;
                    }
                    adapter.setData(0, adapter.getData().get(0));
                }
            } else {
                adapter.setList(list);
            }
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> ids) {
        adapter.setSelectIds(ids);
    }

    @Override
    public void setSelectCount(int count) {
        // All three parts share one colour. The count sits between the "selected" and "ard"
        // strings.
        String mark = "<font color='#5578fd'>" + getResources().getString(R.string.selected) + "</font>" +
                "<font color='#5578fd'>" + count + "</font>" +
                "<font color='#5578fd'>" + getResources().getString(R.string.ard) + "</font>";
        tvSelectCount.setText(Html.fromHtml(mark));
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    public void toNextActivity(ArrayList<MobileDevice> selectIds, int type) {
        // An empty selection only shows a toast. Type 8 opens AppPermissionActivity without
        // passing the type, and any other type is forwarded to BatchSelectAppActivity.
        if (selectIds.size() == 0) {
            Toaster.show(getResources().getString(R.string.please_choose_host));
        } else if (type == 8) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectDevices", selectIds);
            AppPermissionActivity.toActivity(this, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putParcelableArrayList("selectDevices", selectIds);
            BatchSelectAppActivity.toActivity(this, bundle);
        }
    }

    @Override
    public void toSyncApps(ArrayList<UserMobileDevice> devices) {
        if (devices.isEmpty()) {
            Toaster.show(getResources().getString(R.string.please_choose_host));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectDevices", devices);
        MsgSynAppActivity.toActivity(this, bundle);
    }

    @Override
    public void toSelectApp(UserMobileDevice info) {
        // A single device opens the sync screen only when it has MobileDeviceInfo and
        // DeviceHelp.noJob accepts it. Any other case, including null, shows an operation-error
        // toast.
        if (info != null && info.MobileDeviceInfo != null && DeviceHelp.noJob(info.MobileDeviceInfo)) {
            Bundle bundle = new Bundle();
            ArrayList<UserMobileDevice> list = new ArrayList<>();
            list.add(info);
            bundle.putParcelableArrayList("selectDevices", list);
            MsgSynAppActivity.toActivity(this, bundle);
        } else {
            Toaster.show(LocalApplication.getInstance().getString(R.string.operation_error));
        }
    }
}
