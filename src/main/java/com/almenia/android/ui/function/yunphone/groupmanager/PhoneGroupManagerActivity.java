/*
 * Shows the user's phone groups in a list and lets the user create, rename, delete, expand and
 * open each group. Each user action is forwarded to the presenter, which answers through
 * setGroupList for the whole list and setItemData for one row. The list is requested again in
 * onResume, so returning from another screen shows fresh data. Renaming and creating both use
 * ChangeNameDialog, which rejects blank names before the presenter is called. The move action
 * starts PhoneGroupInfoActivity with the tapped group's GroupInfo.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.buildbean.GroupManagerListBean;

import java.util.List;

public class PhoneGroupManagerActivity extends LocalMVPActivity<PhoneGroupManagerActivityContract.Presenter,PhoneGroupManagerActivityContract.View>
        implements PhoneGroupManagerActivityContract.View, View.OnClickListener{

    private ImageView ivBack;
    private ImageView ivCreateGroup;
    private RecyclerView recyclerView;
    private PhoneGroupManagerListRvAdapter adapter;
    /**
     * Starts this activity with the given bundle as its intent extras.
     */
    public static void toActivity(Bundle bundle, Context context){
        Intent intent = new Intent(context,PhoneGroupManagerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    public PhoneGroupManagerActivityContract.Presenter getPresenter() {
        // A new presenter instance is built each time the base class asks for one.
        return new PhoneGroupManagerActivityPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_group_manager;
    }

    @Override
    public PhoneGroupManagerActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    /**
     * Needs initView to have run first, because adapter, ivBack and ivCreateGroup are assigned
     * there.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivCreateGroup.setOnClickListener(this);
        // Only these four child views report clicks to the listener below.
        adapter.addChildClickViewIds(R.id.iv_activity_group_manager_list_item_move,
                R.id.iv_activity_group_manager_list_item_change_name,
                R.id.iv_activity_group_manager_list_item_del,
                R.id.iv_activity_group_manager_list_item_open);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_activity_group_manager_list_item_move:
                        //前往移动页面
                        Bundle bundle = new Bundle();
                        // The group comes from the row at the clicked position and is passed under
                        // the key "GroupInfo".
                        bundle.putParcelable("GroupInfo", PhoneGroupManagerActivity.this.adapter.getData().get(position).groupInfo);
                        PhoneGroupInfoActivity.toActivity(bundle, PhoneGroupManagerActivity.this);
                        break;
                    case R.id.iv_activity_group_manager_list_item_change_name:
                        //修改名称
                        ChangeNameDialog changeNameDialog = new ChangeNameDialog(PhoneGroupManagerActivity.this,
                                "", LocalApplication.getInstance()
                                .getString(R.string.change_group_name));
                        changeNameDialog.show();
                        // Registers the dialog with GroupFlowFoldObserver, the same helper
                        // attached to this activity in initView.
                        GroupFlowFoldObserver.bindDialog(changeNameDialog,PhoneGroupManagerActivity.this);
                        // position is captured at the click and used again when the user confirms.
                        // The new name goes to the group at that index in the adapter's data at
                        // confirm time.
                        changeNameDialog.setOnNameConfirmListener(name -> {
                            if(StringUtil.isBlank(name)){
                                Toaster.show(BaseApplication.context().getResources().getString(R.string.hint_name));
                                return;
                            }
                            mPresenter.toChangeGroupName(PhoneGroupManagerActivity.this.adapter.getData().get(position).groupInfo,name);
                        });
                        break;
                    case R.id.iv_activity_group_manager_list_item_del:
                        //删除
                        if(PhoneGroupManagerActivity.this.adapter.getData().get(position).groupInfo.ID == -1){
                            Toaster.show("默认分组无法删除");
                            return;
                        }
                        mPresenter.toDelGroup(PhoneGroupManagerActivity.this.adapter.getData().get(position).groupInfo);
                        break;
                    case R.id.iv_activity_group_manager_list_item_open:
                        //展开
                        if (PhoneGroupManagerActivity.this.adapter.getData().get(position).isOpen) {
                            PhoneGroupManagerActivity.this.adapter.getData().get(position).isOpen = false;
                            PhoneGroupManagerActivity.this.adapter.setData(position,PhoneGroupManagerActivity.this.adapter.getData().get(position));
                        } else {
                            PhoneGroupManagerActivity.this.adapter.getData().get(position).isOpen = true;
                            mPresenter.getGroupPhoneList(PhoneGroupManagerActivity.this.adapter.getData().get(position), position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        // Attached here; both dialogs in this activity later call bindDialog with this activity.
        GroupFlowFoldObserver.attach(this);
        ivBack = this.findViewById(R.id.iv_activity_phone_group_manager_back);
        ivCreateGroup = this.findViewById(R.id.iv_activity_phone_group_manager_create_group);
        recyclerView = this.findViewById(R.id.rv_activity_phone_group_manager_group_list);
        adapter = new PhoneGroupManagerListRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_phone_group_manager_back:
                finish();
                break;
            case R.id.iv_activity_phone_group_manager_create_group:
                //创建分组
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(PhoneGroupManagerActivity.this,
                       "", LocalApplication.getInstance()
                        .getString(R.string.add_group));
                changeNameDialog.show();
                GroupFlowFoldObserver.bindDialog(changeNameDialog,PhoneGroupManagerActivity.this);
                changeNameDialog.setOnNameConfirmListener(name -> {
                    if(StringUtil.isBlank(name)){
                        Toaster.show(BaseApplication.context().getResources().getString(R.string.hint_name));
                        return;
                    }
                    mPresenter.toCreateGroup(name);
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the group list is fetched again each time
        // the screen returns to the foreground, for example after PhoneGroupInfoActivity closes.
        mPresenter.getGroupList();
    }

    @Override
    public void setGroupList(List<GroupManagerListBean> beans, boolean isFirst) {
        // Guards against a call that arrives before initView has created the adapter.
        if (adapter != null){
            if(isFirst){
                // In BaseQuickAdapter, setNewInstance adopts the given list as the adapter's data,
                // while setList replaces the existing data with the list's contents.
                adapter.setNewInstance(beans);
            }else {
                adapter.setList(beans);
            }
        }
    }

    @Override
    public void setItemData(GroupManagerListBean itemData, int position) {
        // An out-of-range position, for example after the list shrank between request and reply,
        // is caught and only printed; the list stays as it was.
        try {
            adapter.setData(position,itemData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
