/*
 * Shows the user's phone groups in a list and lets them create, rename, delete, expand or open
 * each group. Button taps and row-button taps become presenter calls through mPresenter. The
 * presenter answers through the GroupView methods setGroupList and showGroupUpdate, which write
 * into groupAdapter. The group list is fetched again on every onResume. initListener depends on
 * initView having already built the views and the adapter.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.example.guaguayunsdk.adpter.GGPhoneGroupManagerListRvAdapter;
import com.guaguayun.sdk.R;
import com.hjq.toast.Toaster;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.data.bean.buildbean.GuaguaGroupManagerListBean;

import java.util.List;

/**
 * 分组管理
 *
 */
public class GGPhoneGroupManagerActivity extends LocalMVPActivity<YunPhoneContract.GroupPresenter, YunPhoneContract.GroupView> implements YunPhoneContract.GroupView, View.OnClickListener {

    /**
     * These views and the adapter are assigned in initView and stay null until then.
     */
    public ImageView backButton;
    public ImageView createGroupButton;
    public RecyclerView groupList;
    public GGPhoneGroupManagerListRvAdapter groupAdapter;

    /**
     * Starts this screen with no extras, since the list comes from the presenter when the screen
     * resumes.
     */
    public static void toActivity(Context mActivity) {
        Intent intent = new Intent(mActivity, GGPhoneGroupManagerActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public YunPhoneContract.GroupView getMvpView() {
        return this;
    }

    /**
     * Returns a new GroupManagePresenter on every call.
     */
    @Override
    public YunPhoneContract.GroupPresenter getPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }


    /**
     * Presenter callback that replaces the row at position with mDataBean. Any exception thrown
     * during the replacement is printed and swallowed, so the screen keeps running.
     */
    @Override
    public void showGroupUpdate(GuaguaGroupManagerListBean mDataBean, int position) {
        try {
            groupAdapter.setData(position, mDataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_activity_phone_group_manager;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        createGroupButton.setOnClickListener(this);

        // Registers the four row buttons so their taps reach the child-click listener below; a row
        // view not listed here never triggers it.
        groupAdapter.addChildClickViewIds(R.id.iv_activity_group_manager_list_item_move,
                R.id.iv_activity_group_manager_list_item_change_name, R.id.iv_activity_group_manager_list_item_del,
                R.id.iv_activity_group_manager_list_item_open);

        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();

                // The move button opens GGPhoneGroupInfoActivity and passes this row's GroupInfo
                // under the key "GroupInfo".
                if (viewId == R.id.iv_activity_group_manager_list_item_move) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("GroupInfo", groupAdapter.getData().get(position).groupInfo);
                    GGPhoneGroupInfoActivity.toActivity(bundle, GGPhoneGroupManagerActivity.this);
                } else if (viewId == R.id.iv_activity_group_manager_list_item_change_name) {
                    // The dialog starts with an empty name. A blank entry shows a hint toast and
                    // leaves the group unchanged; otherwise the row's GroupInfo and the new text
                    // go to the presenter.
                    ChangeNameDialog dialog = new ChangeNameDialog(GGPhoneGroupManagerActivity.this, "", getString(R.string.change_group_name));
                    dialog.show();
                    dialog.setOnNameConfirmListener(text -> {
                        if (StringUtil.isBlank(text)) {
                            Toaster.show(getResources().getString(R.string.hint_name));
                            return;
                        }
                        mPresenter.toChangeGroupName(groupAdapter.getData().get(position).groupInfo, text);
                    });
                } else if (viewId == R.id.iv_activity_group_manager_list_item_del) {
                    // An ID of -1 marks the default group. It is refused here with a toast, so the
                    // presenter is never asked to delete it.
                    if (groupAdapter.getData().get(position).groupInfo.ID == -1L) {
                        Toaster.show("默认分组无法删除");
                        return;
                    }
                    mPresenter.toDelGroup(groupAdapter.getData().get(position).groupInfo);
                } else if (viewId == R.id.iv_activity_group_manager_list_item_open) {
                    // Collapsing clears isOpen and redraws the row directly. Expanding sets isOpen
                    // first, then hands the row and its position to the presenter's updateGroup so
                    // it can be refreshed at that index.
                    if (groupAdapter.getData().get(position).isOpen) {
                        groupAdapter.getData().get(position).isOpen = false;
                        groupAdapter.setData(position, groupAdapter.getData().get(position));
                    } else {
                        groupAdapter.getData().get(position).isOpen = true;
                        mPresenter.updateGroup(groupAdapter.getData().get(position), position);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.iv_activity_phone_group_manager_back);
        createGroupButton = findViewById(R.id.iv_activity_phone_group_manager_create_group);
        groupList = findViewById(R.id.rv_activity_phone_group_manager_group_list);
        groupAdapter = new GGPhoneGroupManagerListRvAdapter();
        groupList.setAdapter(groupAdapter);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_activity_phone_group_manager_back) {
            finish();
        } else if (viewId == R.id.iv_activity_phone_group_manager_create_group) {
            // Creating a group uses the same blank-name check as renaming before the presenter is
            // asked to create it.
            ChangeNameDialog dialog = new ChangeNameDialog(this, "", getString(R.string.add_group));
            dialog.show();
            dialog.setOnNameConfirmListener(text -> {
                if (StringUtil.isBlank(text)) {
                    Toaster.show(getResources().getString(R.string.hint_name));
                    return;
                }
                mPresenter.toCreateGroup(text);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the groups each time the screen returns to the front, so the list reflects
        // changes made while another screen was showing.
        mPresenter.getGroupList();
    }

    @Override
    public void setGroupList(List<GuaguaGroupManagerListBean> list, boolean isRefresh) {
        // The null check drops a list that arrives before initView has built the adapter.
        // isRefresh chooses setNewInstance over setList.
        if (groupAdapter != null) {
            if (isRefresh) {
                groupAdapter.setNewInstance(list);
            } else {
                groupAdapter.setList(list);
            }
        }
    }
}
