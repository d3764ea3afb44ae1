/*
 * Shows a device's VPN configurations as a list, and hands every list action to the presenter. The
 * intent carries the device and a connection flag. initData reads them and asks the presenter to
 * load the list, which comes back through showUserVPNList. Toolbar clicks, row clicks and row
 * button clicks each become a presenter call. The presenter then updates rows through
 * notifyItemState or opens the editor through showVPNEditView. initListener uses the views and the
 * adapter that initView assigns, so initView has to run first.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class VPNSetListActivity extends LocalMVPActivity<VPNSetListActivityContract.Presenter, VPNSetListActivityContract.View> implements VPNSetListActivityContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvVPNSetManager;
    private TextView tvVPNSetSelectAll;
    private TextView tvVPNSetCancel;
    private TextView tvVPNSetAdd;
    private TextView tvVPNSetDelete;
    private RecyclerView recyclerVPNSet;
    private VPNSetListAdapter mAdapter;

    @Override
    public VPNSetListActivityContract.Presenter getPresenter() {
        // A new VPNSetListPresenter is built on each call.
        return new VPNSetListPresenter();
    }


    /**
     * The device is stored under the simple class name of UserMobileDevice, and the flag under the
     * literal key "isVpnConnect". initData reads both back with exactly these keys.
     */
    public static void toActivity(Context context, UserMobileDevice userMobileDevice, boolean isVpnConnect) {
        Intent intent = new Intent(context, VPNSetListActivity.class);
        intent.putExtra(UserMobileDevice.class.getSimpleName(),userMobileDevice);
        intent.putExtra("isVpnConnect",isVpnConnect);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpn_set_list;
    }

    @Override
    public VPNSetListActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // If no device was passed, the presenter is never asked to load, and the list stays empty.
        UserMobileDevice userMobileDevice = getIntent().getParcelableExtra(UserMobileDevice.class.getSimpleName());
        // A missing flag is read as false.
        boolean isVpnConnect = getIntent().getBooleanExtra("isVpnConnect",false);
        if(userMobileDevice != null){
            mPresenter.getUserVPNList(userMobileDevice,isVpnConnect);
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvVPNSetManager.setOnClickListener(this);
        tvVPNSetSelectAll.setOnClickListener(this);
        tvVPNSetCancel.setOnClickListener(this);
        tvVPNSetAdd.setOnClickListener(this);
        tvVPNSetDelete.setOnClickListener(this);
        // The adapter sends child clicks only for the view ids registered here. Any new button in
        // the row layout must be added to this call as well.
        mAdapter.addChildClickViewIds(R.id.iv_activity_vpn_set_list_item_change_set, R.id.iv_activity_vpn_set_list_item_select);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_activity_vpn_set_list_item_change_set:
                        // The pencil button sends the row's real position. The toolbar Add button
                        // calls the same method with -1 instead, so toEditIndex must tell adding
                        // apart from editing by the position it gets.
                        mPresenter.toEditIndex(position);
                        break;
                    case R.id.iv_activity_vpn_set_list_item_select:
                        mPresenter.toSelectIndex(position);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // A tap anywhere else on the row starts or stops the VPN for that row, rather than
                // selecting it.
                mPresenter.startOrEndVpn(position);
            }
        });
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_vpn_set_list_back);
        tvVPNSetManager = findViewById(R.id.tv_activity_vpn_set_list_manager);
        tvVPNSetSelectAll = findViewById(R.id.tv_activity_vpn_set_list_all_select);
        tvVPNSetCancel = findViewById(R.id.tv_activity_vpn_set_list_cancel);
        tvVPNSetAdd = findViewById(R.id.tv_activity_vpn_set_list_add);
        tvVPNSetDelete = findViewById(R.id.tv_activity_vpn_set_list_delete);
        recyclerVPNSet = findViewById(R.id.rv_activity_vpn_set_list);
        mAdapter = new VPNSetListAdapter();
        recyclerVPNSet.setAdapter(mAdapter);
    }

    @Override
    public void notifyItemState(int index) {
        // Redraws only the row at this index, after the presenter has changed that item in place,
        // for example a selection or run state.
        mAdapter.notifyItemChanged(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens if there is no returned intent, no list is stored under the UserVPNInfo
        // simple-name key, or the list is empty. requestCode and resultCode are not checked.
        if(data != null){
            List<UserVPNInfo> userVPNInfo =  data.getParcelableArrayListExtra(UserVPNInfo.class.getSimpleName());
            if(userVPNInfo != null && userVPNInfo.size() > 0){
                mPresenter.updateUserVPNList(userVPNInfo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_vpn_set_list_back:
                finish();
                break;
            case R.id.tv_activity_vpn_set_list_manager:
                // Entering manage mode shows Cancel, Select All and Delete, and hides Manage and
                // Add. The Cancel branch below reverses exactly these five visibilities. The
                // adapter's own manage flag changes only through showUserVPNList, so row
                // checkboxes follow what the presenter passes there, not this toggle.
                mPresenter.toManager();
                tvVPNSetCancel.setVisibility(View.VISIBLE);
                tvVPNSetSelectAll.setVisibility(View.VISIBLE);
                tvVPNSetManager.setVisibility(View.GONE);
                tvVPNSetAdd.setVisibility(View.GONE);
                tvVPNSetDelete.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_activity_vpn_set_list_all_select:
                mPresenter.toSelectAll();
                break;
            case R.id.tv_activity_vpn_set_list_cancel:
                mPresenter.toCancelSelect();
                tvVPNSetCancel.setVisibility(View.GONE);
                tvVPNSetSelectAll.setVisibility(View.GONE);
                tvVPNSetManager.setVisibility(View.VISIBLE);
                tvVPNSetAdd.setVisibility(View.VISIBLE);
                tvVPNSetDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_activity_vpn_set_list_add:
                // -1 stands in for a row position here, because Add has no existing row.
                mPresenter.toEditIndex(-1);
                break;
            case R.id.tv_activity_vpn_set_list_delete:
                mPresenter.toDeleteSelect();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showUserVPNList(List<UserVPNInfo> list,boolean isVpnConnect) {
        // The flag is set before setList so that the rows bound by setList already use it. With
        // the order reversed, rows would draw with the old flag until they are bound again.
        mAdapter.setManage(isVpnConnect);
        mAdapter.setList(list);
    }

    @Override
    public void showVPNEditView(UserVPNInfo userVPNInfo, List<VpnClassifyInfo> vpnClassifyInfo) {
        // Opens the editor with the entry and the list of categories, both supplied by the
        // presenter.
        VPNSetEditActivity.toActivity(this,userVPNInfo,vpnClassifyInfo);
    }
}
