/*
 * Screen that lists the groups a chosen set of devices can be moved into. initData reads the
 * device ids and the source group from the extras and passes them to the presenter, which loads
 * the groups and returns the targets through showOtherGroupList. Tapping a row's move button sends
 * that row's group ID to the presenter, and moveSuccess then shows a toast and closes the screen.
 * initListener uses ivBack and adapter, which initView creates, so it throws if it runs first.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class MoveOtherGroupActivity extends LocalMVPActivity<MoveOtherGroupActivityContract.Presenter, MoveOtherGroupActivityContract.View>
        implements MoveOtherGroupActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private OtherGroupListRvAdapter adapter;

    @Override
    public MoveOtherGroupActivityContract.Presenter getPresenter() {
        return new MoveOtherGroupActivityPresenter();
    }

    @Override
    public MoveOtherGroupActivityContract.View getMvpView() {
        return this;
    }

    /**
     * The bundle must hold "DeviceOrderIDs", a serializable list of Long, and a "GroupInfo"
     * parcelable for the source group; otherwise the presenter is never seeded.
     */
    public static void toActivity(Bundle bundle, Context mContext) {
        Intent intent = new Intent(mContext, MoveOtherGroupActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);

    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_move_other_group;
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        // The move button's id must be registered here, or onItemChildClick never fires for it.
        adapter.addChildClickViewIds(R.id.tv_move_other_group_list_item_move);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_move_other_group_list_item_move) {
                    // The outer adapter field is used instead of the raw-typed parameter, and
                    // position indexes its current data.
                    mPresenter.toMoveGroup(MoveOtherGroupActivity.this.adapter.getData().get(position).ID);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            // This is an unchecked cast; a missing key yields null, which the check below handles.
            List<Long> orderIds = (List<Long>) getIntent().getExtras().getSerializable("DeviceOrderIDs");
            GroupInfo fromGroupInfo = getIntent().getExtras().getParcelable("GroupInfo");
            // Both values are required; if either is missing the presenter receives no devices or
            // source group.
            if (orderIds != null && fromGroupInfo != null) {
                mPresenter.initData(orderIds, fromGroupInfo);
            }
        }
        mPresenter.getOtherGroupList();
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        ivBack = (ImageView) findViewById(R.id.iv_activity_move_other_group_back);
        recyclerView = (RecyclerView) findViewById(R.id.rv_activity_move_other_group_list);
        adapter = new OtherGroupListRvAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void showOtherGroupList(List<GroupInfo> list, boolean isNewInstance) {
        // isNewInstance picks which BaseQuickAdapter method takes the list; the presenter shown
        // always passes true.
        if (isNewInstance) {
            adapter.setNewInstance(list);
        } else {
            adapter.setList(list);
        }
    }

    @Override
    public void moveSuccess() {
        Toaster.show(getString(R.string.move_success));
        // Closing returns to the previous screen; PhoneGroupInfoActivity, which opens this one,
        // reloads its devices in onResume.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_move_other_group_back) {
            finish();
        }
    }

    @Override
    public void toFinish() {
        finish();
    }
}
