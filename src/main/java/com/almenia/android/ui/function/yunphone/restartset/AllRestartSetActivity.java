/*
 * Shows a list of device groups, each with child devices, so the user can pick devices for one
 * batch action chosen by the int "type" extra. The activity forwards the launch extras to the
 * presenter and asks it for the group list. The presenter answers through the View methods:
 * setGroupList, setSelectCount, setAdapterSelectIds and setItemData. Taps on a group, on a child
 * device or on select-all go to the presenter as positions, while expanding or collapsing a group
 * is handled here. The commit button checks that something is selected, then either commits at
 * once or after a confirmation dialog. initListener uses the views and the adapter that initView
 * creates, so initView has to run first.
 */
package com.almenia.android.ui.function.yunphone.restartset;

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
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * @desc 重启设置列表
 */

public class AllRestartSetActivity extends LocalMVPActivity<AllRestartSetActivityContract.Presenter, AllRestartSetActivityContract.View>
    implements AllRestartSetActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;//标题
    private TextView tvTitle2;//标题2
    private TextView tvAllSelect;
    private RecyclerView recyclerView;
    private AllRestartSetRvAdapter adapter;

    private TextView tvSelectCount;
    private TextView tvCommmit;
    /**
     * @desc 去到
     */
    public static void toActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, AllRestartSetActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public AllRestartSetActivityContract.Presenter getPresenter() {
        // Each call builds a new presenter instance.
        return new AllRestartSetActivityPresenter();
    }


    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_restart_set;
    }

    @Override
    public AllRestartSetActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Extras reach the presenter only when present, but the group list is requested either
        // way.
        if(getIntent() != null && getIntent().getExtras() != null){
            mPresenter.init(getIntent().getExtras());
        }

        mPresenter.getGroupList();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvCommmit.setOnClickListener(this);

        // Only these two child view ids are registered, so taps on other views inside a row never
        // reach the listener below.
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set,R.id.iv_activity_all_restart_set_item_select);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if(id == R.id.iv_activity_all_restart_set_item_select){
                    //分组选择事件
                    mPresenter.toChangeGroupSelectStatus(position);
                }else if(id == R.id.vg_activity_all_restart_set){

                    // Flips the group's expand flag on the bean itself, with no presenter
                    // involved.
                    if(AllRestartSetActivity.this.adapter.getData().get(position).isOpen){
                        AllRestartSetActivity.this.adapter.getData().get(position).isOpen = false;
                    }else{
                        AllRestartSetActivity.this.adapter.getData().get(position).isOpen = true;
                    }

                    // Passing back the same bean makes the adapter rebind just this row, so the
                    // new expand state is drawn.
                    AllRestartSetActivity.this.adapter.setData(position,AllRestartSetActivity.this.adapter.getData().get(position));
                }
            }
        });

        // Taps on a device inside a group come through the adapter's own listener as a group and
        // child index pair, and go to the presenter unchanged.
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                mPresenter.toChangeChildStatus(groupPosition,childPosition);
            }
        });
    }

    @Override
    public void initType(int type) {
        // type     0   重启
        //          1   重置
        //          6   批量安装
        //          7   批量按键新机
        if(type == 0){
            tvTitle.setText(getResources().getString(R.string.batch_restart));
            tvCommmit.setText(getResources().getString(R.string.batch_restart));
        }else if(type == 1){
            tvTitle.setText(getResources().getString(R.string.batch_reset));
            tvCommmit.setText(getResources().getString(R.string.batch_reset));
        }else if(type == 999){
            //安装APK
            tvTitle.setText("");
            tvCommmit.setText(getResources().getString(R.string.install));
        }else if(type == 7){
            tvTitle.setText(getResources().getString(R.string.batch_key_new));
            tvCommmit.setText(getResources().getString(R.string.batch_key_new));
        }else if(type == 6){
            tvTitle.setText(getResources().getString(R.string.batch_install));
            tvCommmit.setText(getResources().getString(R.string.batch_install));
        }else if(type == 13){
            //批量预览
            tvTitle.setText(getResources().getString(R.string.cloud_phone_manager));
            tvCommmit.setText(getResources().getString(R.string.pop_save));
            tvTitle2.setText(getResources().getString(R.string.please_close_preview_phones));
        }
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_activity_all_restart_set_back);
        tvTitle = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_title);
        tvTitle2 = (TextView) findViewById(R.id.tv_activity_phone_group_manager_info_title2);
        tvAllSelect = (TextView) findViewById(R.id.tv_activity_all_restart_set_all_select);
        recyclerView = (RecyclerView) findViewById(R.id.rv_activity_all_restart_set_group_list);
        tvSelectCount = (TextView) findViewById(R.id.tv_activity_all_restart_set_select_count);
        tvCommmit = (TextView) findViewById(R.id.tv_activity_all_restart_set_to_restart_set);

        adapter = new AllRestartSetRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_all_restart_set_back) {
            finish();
        }else if(id == R.id.tv_activity_all_restart_set_all_select){
            mPresenter.setGroupAllSelect();
        }else if (id == R.id.tv_activity_all_restart_set_to_restart_set){
            // Empty selection is blocked for every type except 13, so preview can be saved with
            // nothing chosen. For example, type 0 with two hosts selected opens a restart
            // confirmation and commits only on confirm. Types 6 and 13 commit with no dialog, and
            // 999 uses the separate install commit.
            int type = getIntent().getExtras().getInt("type");
            if(mPresenter.selectIds().size() <= 0 && type != 13){
                Toaster.show(getResources().getString(R.string.please_choose_host));
            }else{
                if(type == 999){
                    mPresenter.toCommitInstall();
                    return;
                }
                // Any type not matched below still gets a dialog, with these empty strings as
                // title and content.
                String title = "";
                String content = "";

                if(type == 0){
                    title = getResources().getString(R.string.restart);
                    content = getResources().getString(R.string.restart_dlg_content);
                }else if(type == 1){
                    title = getResources().getString(R.string.reset);
                    content = getResources().getString(R.string.reset_dlg_content);
                }else if(type == 7){
                    title = getResources().getString(R.string.key_new);
                    content = getResources().getString(R.string.restart_dlg_content);
                }else if(type == 6){
                    mPresenter.toCommit();
                    return;
                }else if(type == 13){
                    //批量预览
                    mPresenter.toCommit();
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(this, title, content, true, new CommonDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void commit() {
                        mPresenter.toCommit();
                    }
                });

                commonDialog.show();
            }
        }
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> data, int type, boolean isAdd) {
        if(adapter != null){
            // When isAdd is true, setNewInstance adopts the passed list object as the adapter's
            // data. Otherwise setList swaps the contents. The second argument is not used here.
            if(isAdd){
                adapter.setNewInstance(data);
            }else{
                adapter.setList(data);
            }
        }
    }

    @Override
    public void toFinishActivity() {
        finish();
    }

    @Override
    public void toFinishTwo() {
        Toaster.show("正在批量安装应用");
        // Posts a FinishSelectDevices event so any subscriber can react before this screen closes.
        // The toast text is fixed here rather than read from resources.
        EventBus.getDefault().post(new Event.FinishSelectDevices());
        finish();
    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        // Hands the presenter's selected-id set to the adapter so rows can show their checked
        // state.
        adapter.setSelectIds(selectIds);
    }

    @Override
    public void setSelectCount(int count) {
        // Builds label, count and suffix as three font spans in the same colour. A count of 3
        // renders as the "selected" string, then 3, then the "ard" string.
        String content = "<font color='#5578fd'>"+getResources().getString(R.string.selected)+"</font>"+
                "<font color='#5578fd'>"+count+"</font>"+
                "<font color='#5578fd'>"+getResources().getString(R.string.ard)+"</font>";
        tvSelectCount.setText(Html.fromHtml(content));
    }

    @Override
    public void setItemData(int position, NewGroupManagerListBean data) {
        if(adapter != null){
            // Replaces the bean at this position and refreshes only that row.
            adapter.setData(position,data);
        }
    }

    @Override
    public void showToastReset() {
        Toaster.show(getResources().getString(R.string.devices_being_reset_batches_toast));
    }

    @Override
    public void showToastRestart() {
        Toaster.show(getResources().getString(R.string.devices_being_restart_batches_toast));
    }

    @Override
    public void showToastKeyNew() {
        Toaster.show(getResources().getString(R.string.devices_being_key_new_batches_toast));
    }

    @Override
    public void showToast(String message) {
        Toaster.show(message);
    }

}
