/*
 * Screen listing device groups whose phones are picked for batch app open or close, or for
 * permissions. The presenter loads the groups and holds the selection. Taps go to the presenter,
 * which calls back through setGroupList, setItemData, setSelectCount and setAdapterSelectIds.
 * Folding a group open or shut is handled here, without the presenter. With phones chosen, the
 * presenter calls toNextActivity, which opens the permission screen for type 8 and the app
 * selection screen for the other types.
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
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetRvAdapter;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class BatchOpenCloseAppActivity extends LocalMVPActivity<BatchOpenCloseAppContract.Presenter,BatchOpenCloseAppContract.View>
        implements BatchOpenCloseAppContract.View, View.OnClickListener{

    private ImageView ivBack;
    private TextView tvTitle,tvAllSelect,tvNext,tvSelectCount;
    private AllRestartSetRvAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    public BatchOpenCloseAppContract.Presenter getPresenter() {
        return new BatchOpenCloseAppPresenter();
    }

    public static void toActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context,BatchOpenCloseAppActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_open_close_app;
    }

    @Override
    public BatchOpenCloseAppContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        if(getIntent() != null && getIntent().getExtras() != null ) {
            // init only runs when extras exist and always runs before the group load starts.
            mPresenter.init(getIntent().getExtras());
        }
        mPresenter.getGroupList();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // Child clicks fire only for these two view IDs: the group header and its select icon.
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set,R.id.iv_activity_all_restart_set_item_select);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.iv_activity_all_restart_set_item_select){
                    mPresenter.toChangeGroupSelectStatus(position);
                }else if(view.getId() == R.id.vg_activity_all_restart_set){
                    // Flips the group's fold state on the adapter's data, then setData redraws
                    // that row.
                    if(BatchOpenCloseAppActivity.this.adapter.getData().get(position).isOpen){
                        BatchOpenCloseAppActivity.this.adapter.getData().get(position).isOpen = false;
                    }else{
                        BatchOpenCloseAppActivity.this.adapter.getData().get(position).isOpen = true;
                    }
                    BatchOpenCloseAppActivity.this.adapter
                            .setData(position,BatchOpenCloseAppActivity.this.adapter.getData().get(position));
                }

            }
        });
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int devicePosition) {
                // Group and device positions go to the presenter, which finds the phone.
                mPresenter.toChangeChildStatus(groupPosition,devicePosition);
            }
        });
    }

    @Override
    public void initType(int type) {
        // Any type other than 4, 5 or 8 leaves the title and button text from the layout.
        if(type == 4){
            tvTitle.setText(getResources().getString(R.string.batch_open_app));
            tvNext.setText(getResources().getString(R.string.next_step));
        }else if(type == 5){
            tvTitle.setText(getResources().getString(R.string.batch_close_app));
            tvNext.setText(getResources().getString(R.string.next_step));
        }else if(type == 8) {
            tvTitle.setText(getResources().getString(R.string.batch_permission));
            tvNext.setText(getResources().getString(R.string.next_step));
        }
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = findViewById(R.id.iv_activity_all_restart_set_back);
        tvTitle = findViewById(R.id.tv_activity_phone_group_manager_info_title);
        tvAllSelect = findViewById(R.id.tv_activity_all_restart_set_all_select);
        recyclerView = findViewById(R.id.rv_activity_all_restart_set_group_list);
        tvSelectCount = findViewById(R.id.tv_activity_all_restart_set_select_count);
        tvNext = findViewById(R.id.tv_activity_all_restart_set_to_restart_set);
        // initListener uses adapter and the views found here, so it depends on initView having run
        // first.
        adapter = new AllRestartSetRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_activity_all_restart_set_back){
            finish();
        }else if(v.getId() == R.id.tv_activity_all_restart_set_all_select){
            mPresenter.setGroupAllSelect();
        }else if(v.getId() == R.id.tv_activity_all_restart_set_to_restart_set){
            // Moves on only with at least one selected ID; an empty set shows a toast instead.
            if(mPresenter.selectIds().size() >0) {
                mPresenter.toNext();
            }else{
                Toaster.show(getResources().getString(R.string.please_choose_host));
            }
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        adapter.setSelectIds(selectIds);
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> list, int allDeviceCount,boolean isFirst) {
        if(adapter != null) {
            // Both branches get the presenter's list; isFirst only picks setNewInstance or
            // setList.
            if(isFirst) {
                adapter.setNewInstance(list);
            }else{
                adapter.setList(list);
            }
        }
    }

    @Override
    public void setItemData(int position, NewGroupManagerListBean data) {
        if(adapter != null) {
            adapter.setData(position,data);
        }
    }

    @Override
    public void setSelectCount(int count) {
        // Label, number and suffix each get their own font tag in the same colour. Example: count
        // 3 renders the selected label, then 3, then the suffix, all in one colour.
        String selectString = "<font color='#5578fd'>"+getResources().getString(R.string.selected)+"</font>"+"<font color='#5578fd'>"+count + "</font>"+"<font color='#5578fd'>"+getResources().getString(R.string.ard) + "</font>";
        tvSelectCount.setText(Html.fromHtml(selectString));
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
    public void toNextActivity(ArrayList<MobileDevice> selectDevices,int type) {
        // An empty list shows the same toast as the button check and does not navigate.
        if(selectDevices.size() == 0){
            Toaster.show(getResources().getString(R.string.please_choose_host));
        }else{
            if(type == 8){
                // Type 8 sends only the devices, under "selectDevices".
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selectDevices",selectDevices);
                AppPermissionActivity.toActivity(this,bundle);
            }else {
                Bundle args = new Bundle();
                // Other types pass both the type and the devices, so the next screen knows which
                // batch action to run.
                args.putInt("type", type);
                args.putParcelableArrayList("selectDevices", selectDevices);
                BatchSelectAppActivity.toActivity(this, args);
            }
        }
    }
}
