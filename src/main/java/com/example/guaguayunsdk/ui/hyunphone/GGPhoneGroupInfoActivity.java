/*
 * Shows the devices in one group and lets the user select some and move them to another group. The
 * group arrives as a "GroupInfo" parcelable extra, and GroupPhoneListPresenter is asked to load
 * its devices and to handle item taps, select all and move. The view methods showGroupList,
 * updateItem, toSetSelectCount and toOtherGroupActivity then fill the list, redraw one row,
 * rewrite the count line or open the move screen.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.example.guaguayunsdk.adpter.PhoneGroupInfoRvAdapter;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.io.Serializable;
import java.util.List;

public class GGPhoneGroupInfoActivity extends LocalMVPActivity<DeviceListContract.DeviceListPresenterBase, DeviceListContract.DeviceListView> implements DeviceListContract.DeviceListView, View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public TextView selectAllText;
    public RecyclerView recyclerView;
    public TextView selectCountText;
    public TextView moveGroupText;
    /**
     * May be null when the extras lack "GroupInfo"; then no title is set and no list is requested.
     */
    public GroupInfo groupInfo;
    public PhoneGroupInfoRvAdapter adapter;

    /**
     * Callers pass a bundle holding a "GroupInfo" parcelable, which initView reads back.
     */
    public static void toActivity(Bundle bundle, Context context) {
        Intent intent = new Intent(context, GGPhoneGroupInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public DeviceListContract.DeviceListView getMvpView() {
        return this;
    }

    @Override
    public DeviceListContract.DeviceListPresenterBase getPresenter() {
        return new GroupPhoneListPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_activity_phone_group_info;
    }

    @Override
    public void initData() {

        // Sets the title, asks the presenter for the group's devices, and then shows a count of
        // zero.
        if (groupInfo != null) {
            titleText.setText(groupInfo.Name);
            mPresenter.getGroupInfoList(groupInfo);
        }
        toSetSelectCount(0);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        moveGroupText.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(R.id.iv_activity_phone_group_manager_info_back);
        titleText = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_title);
        selectAllText = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_all_select);
        recyclerView = (RecyclerView) findViewById(R.id.rv_activity_phone_group_manager_group_info_list);
        selectCountText = (TextView) findViewById(R.id.tv_activity_phone_group_manager_group_info_select_count);
        moveGroupText = (TextView) findViewById(R.id.tv_activity_phone_group_manager_group_info_move_group);
        // When the activity is started through toActivity, the extras hold the passed bundle; a
        // bundle without "GroupInfo" leaves groupInfo null.
        groupInfo = getIntent().getExtras().getParcelable("GroupInfo");
        adapter = new PhoneGroupInfoRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: back finishes, while select all and move group are left to the
        // presenter.
        if (v.getId() == R.id.iv_activity_phone_group_manager_info_back) {
            finish();
        }else if (v.getId() == R.id.tv_activity_phone_group_manager_info_all_select){
            mPresenter.toSelectAll();
        }else if(v.getId()==R.id.tv_activity_phone_group_manager_group_info_move_group){
            mPresenter.toMoveOtherGroup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats initData's load on every resume, so the list is reloaded after returning from
        // another screen and the count line resets to zero.
        if (groupInfo != null) {
            titleText.setText(groupInfo.Name);
            mPresenter.getGroupInfoList(groupInfo);
        }
        toSetSelectCount(0);
    }


    @Override
    public void updateItem(int position, GuaGuaUserMobileDevice guaGuaUserMobileDevice) {
        adapter.refreshItem(position, guaGuaUserMobileDevice, recyclerView);
    }

    @Override
    public void showGroupList(List<GuaGuaUserMobileDevice> dataList, boolean isRefresh) {
        // When isRefresh is true, setNewInstance makes dataList itself the adapter's data; when it
        // is false, setList replaces the adapter's current items with its contents.
        if (isRefresh) {
            adapter.setNewInstance(dataList);
        } else {
            adapter.setList(dataList);
        }
    }

    @Override
    public void toOtherGroupActivity(List<Long> selectDeviceIDs, GroupInfo groupInfo) {
        // An empty selection only shows a toast asking for at least one cloud phone; otherwise the
        // ids and the group go to MoveOtherGroupActivity.
        if (selectDeviceIDs.size() > 0) {
            Bundle bundle = new Bundle();
            // The cast requires a Serializable list implementation such as ArrayList and throws
            // ClassCastException otherwise.
            bundle.putSerializable("DeviceOrderIDs", (Serializable) selectDeviceIDs);
            bundle.putParcelable("GroupInfo", groupInfo);
            MoveOtherGroupActivity.toActivity(bundle, GGPhoneGroupInfoActivity.this);
        } else {
            ToastUtils.showLong(getResources().getString(R.string.select_least_one_cloud_machine));
        }
    }

    @Override
    public void toSetSelectCount(int count) {
        // Puts the count in its own color between the "selected" and cloud phone label strings;
        // for a count of 3 the line reads as the first label, a colored 3, then the second label.
        String temp = "<font color='#1f1f1f'>" + getResources().getString(R.string.selected) + "</font>" + "<font color='#007dff'>" + count + "</font>" + "<font color='#1f1f1f'>" + getResources().getString(R.string.a_cloud_mobile_phone) + "</font>";
        selectCountText.setText(Html.fromHtml(temp));
    }
}
