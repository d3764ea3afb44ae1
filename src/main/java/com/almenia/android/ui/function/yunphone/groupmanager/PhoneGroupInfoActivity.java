/*
 * Screen showing the devices of one group, where the user can select devices and move them to
 * another group. The group comes from the "GroupInfo" extra. The presenter loads its devices and
 * pushes them back through showGroupList, replaces single rows through toRefreshList and updates
 * the count label through toSetSelectCount. Row taps, select all and move are handed to the
 * presenter, which answers a move with toOtherGroupActivity to open MoveOtherGroupActivity.
 * onResume reloads the list, so after a move this screen shows the group's current devices.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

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
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PhoneGroupInfoActivity extends LocalMVPActivity<PhoneGroupInfoActivityContract.Presenter, PhoneGroupInfoActivityContract.View>
        implements PhoneGroupInfoActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle, tvAllSelect, tvSelectCountTv, tvMoveGroup;
    private RecyclerView recyclerView;
    private PhoneGroupInfoRvAdapter adapter;

    @Override
    public PhoneGroupInfoActivityContract.Presenter getPresenter() {
        return new PhoneGroupInfoActivityPresenter();
    }

    @Override
    public PhoneGroupInfoActivityContract.View getMvpView() {
        return this;
    }

    /**
     * The bundle must carry the "GroupInfo" parcelable, or the title stays unset and no devices
     * load.
     */
    public static void toActivity(Bundle bundle, Context mContext) {
        Intent intent = new Intent(mContext, PhoneGroupInfoActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_group_info;
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvMoveGroup.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            GroupInfo groupInfo = getIntent().getExtras().getParcelable("GroupInfo");
            if (groupInfo != null) {
                tvTitle.setText(groupInfo.Name);
                mPresenter.getGroupInfoList(groupInfo);
            }

        }
        // The label starts at zero selected whether or not a group was found.
        toSetSelectCount(0);
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        ivBack = (ImageView) findViewById(R.id.iv_activity_phone_group_manager_info_back);
        tvTitle = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_title);
        tvAllSelect = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_all_select);
        recyclerView = (RecyclerView) findViewById(R.id.rv_activity_phone_group_manager_group_info_list);
        tvSelectCountTv = findViewById(R.id.tv_activity_phone_group_manager_group_info_select_count);
        tvMoveGroup = findViewById(R.id.tv_activity_phone_group_manager_group_info_move_group);
        adapter = new PhoneGroupInfoRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null) {
            // The group is read again from the extras on every resume, so a return from the move
            // screen reloads the group's devices.
            GroupInfo groupInfo = getIntent().getExtras().getParcelable("GroupInfo");
            if (groupInfo != null) {
                tvTitle.setText(groupInfo.Name);
                mPresenter.getGroupInfoList(groupInfo);
            }

        }
        // The label resets to zero on every resume, whatever selection state the presenter holds.
        toSetSelectCount(0);
    }

    @Override
    public void showGroupList(List<UserMobileDevice> userMobileDeviceList, boolean isNewInstance) {
        if (isNewInstance) {
            adapter.setNewInstance(userMobileDeviceList);
        } else {
            adapter.setList(userMobileDeviceList);
        }
    }

    @Override
    public void toRefreshList(int position, UserMobileDevice userMobileDevice) {
        // Only the row at position is replaced, so a single selection toggle does not rebind the
        // whole list.
        adapter.setData(position, userMobileDevice);
    }

    @Override
    public void toOtherGroupActivity(List<Long> ids, GroupInfo fromGroupInfo) {
        // An empty list shows a toast and stays on this screen; a null list throws.
        if (ids.size() > 0) {
            Bundle bundle = new Bundle();
            // The cast succeeds only if the presenter's list is Serializable, such as an
            // ArrayList; MoveOtherGroupActivity reads it back under this same key.
            bundle.putSerializable("DeviceOrderIDs", (Serializable) ids);
            bundle.putParcelable("GroupInfo", fromGroupInfo);
            MoveOtherGroupActivity.toActivity(bundle, this);
        } else {
            Toaster.show(getResources().getString(R.string.select_least_one_cloud_machine));
        }
    }

    @Override
    public void toSetSelectCount(int selectCount) {
        // Three font spans put the count in blue between two dark labels; for example, a count of
        // 3 yields the selected label, a blue "3", then the cloud-phone label.
        StringBuffer selectCountValue = new StringBuffer("<font color='#1f1f1f'>").append(getResources().getString(R.string.selected)).append("</font>")
                .append("<font color='#007dff'>").append(selectCount).append("</font>")
                .append("<font color='#1f1f1f'>").append(getResources().getString(R.string.a_cloud_mobile_phone)).append("</font>");
        tvSelectCountTv.setText(Html.fromHtml(selectCountValue.toString()));
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back, move and select-all views, so the click is routed by view
        // id.
        int id = v.getId();
        if (id == R.id.iv_activity_phone_group_manager_info_back) {
            finish();
        } else if (id == R.id.tv_activity_phone_group_manager_group_info_move_group) {
            mPresenter.toMoveOtherGroup();
        } else if (id == R.id.tv_activity_phone_group_manager_info_all_select) {
            mPresenter.toSelectAll();
        }
    }

}
