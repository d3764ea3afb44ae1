/*
 * Lists the groups that a set of devices can be moved into, and moves them when a row's move
 * button is tapped. initData hands the device order IDs and the current GroupInfo from the launch
 * extras to the presenter, then asks it for the other groups. Those groups come back through
 * showOtherGroupList. A tap sends the chosen group's ID to toMoveGroup. moveSuccess and toFinish
 * are the presenter's two ways to close the screen, with or without a toast.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.example.guaguayunsdk.adpter.OtherGroupListRvAdapter;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

/**
 * 移动到其它组
 *
 */
public class MoveOtherGroupActivity extends LocalMVPActivity<MoveGroupContract.MoveGroupPresenterBase, MoveGroupContract.MoveGroupView> implements MoveGroupContract.MoveGroupView, View.OnClickListener {

    public ImageView backButton;
    public RecyclerView groupList;
    public OtherGroupListRvAdapter groupAdapter;

    /**
     * For initData to pass them on, callers must put a Serializable List<Long> under
     * "DeviceOrderIDs" and a parcelable GroupInfo under "GroupInfo" in bundle.
     */
    public static void toActivity(Bundle bundle, Context mActivity) {
        Intent intent = new Intent(mActivity, MoveOtherGroupActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    public MoveGroupContract.MoveGroupView getMvpView() {
        return this;
    }

    @Override
    public MoveGroupContract.MoveGroupPresenterBase getPresenter() {
        // Returns a new MoveGroupPresenter on every call.
        return new MoveGroupPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_activity_move_other_group;
    }

    @Override
    public void initData() {
        // The presenter gets the devices and the source group only when both extras are present.
        // The list of other groups is requested either way.
        if (getIntent().getExtras() != null) {
            List<Long> deviceOrderIDs = (List<Long>) getIntent().getExtras().getSerializable("DeviceOrderIDs");
            GroupInfo groupInfo = getIntent().getExtras().getParcelable("GroupInfo");
            if (deviceOrderIDs != null && groupInfo != null) {
                mPresenter.initData(deviceOrderIDs, groupInfo);
            }
        }
        mPresenter.getOtherGroupList();
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        groupAdapter.addChildClickViewIds(R.id.tv_move_other_group_list_item_move);
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();

                if (viewId == R.id.tv_move_other_group_list_item_move) {
                    // Only the target group's ID is sent. Which devices move, and from which
                    // group, comes from what initData gave the presenter.
                    mPresenter.toMoveGroup(groupAdapter.getData().get(position).ID);
                }
            }
        });
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_activity_move_other_group_back);
        groupList = findViewById(R.id.rv_activity_move_other_group_list);
        groupAdapter = new OtherGroupListRvAdapter();
        groupList.setAdapter(groupAdapter);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_activity_move_other_group_back) {
            finish();
        }
    }

    @Override
    public void showOtherGroupList(List<GroupInfo> list, boolean isRefresh) {
        // isRefresh chooses setNewInstance over setList. There is no null check here, so this
        // relies on initView having already created groupAdapter.
        if (isRefresh) {
            groupAdapter.setNewInstance(list);
        } else {
            groupAdapter.setList(list);
        }
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    public void moveSuccess() {
        // Shows a long toast before closing, whereas toFinish closes without a message.
        ToastUtils.showLong(getString(R.string.move_success));
        finish();
    }
}
