/*
 * Screen for picking devices organised by group: a list of collapsible groups with their devices
 * nested inside, an all-select button, a selected count and a commit button. The activity only
 * draws the screen and routes input. Selection state, the group list and the commit action belong
 * to the presenter, which calls back through setGroupList, setItemData, setAdapterSelectIds,
 * setSelectCount, init and toFinishActivity. The extras given to toActivity reach the presenter in
 * initData, and init then sets the title, the commit label and whether multi-select is on.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import java.util.List;
import java.util.Set;

public class SelectDevicesActivity extends LocalMVPActivity<SelectDevicesActivityContract.Presenter, SelectDevicesActivityContract.View> implements SelectDevicesActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvAllSelect;
    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvCommmit;
    private SelectDeviceRvAdapter adapter;
    /**
     * Starts this screen with the given bundle as intent extras; initData later forwards them to
     * the presenter.
     */
    public static void toActivity(Context  context, Bundle bundle){
        Intent intent = new Intent(context, SelectDevicesActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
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
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_all_restart_set_back);
        tvTitle = findViewById(R.id.tv_activity_phone_group_manager_info_title);
        tvAllSelect = findViewById(R.id.tv_activity_all_restart_set_all_select);
        recyclerView = findViewById(R.id.rv_activity_all_restart_set_group_list);
        tvSelectCount = findViewById(R.id.tv_activity_all_restart_set_select_count);
        tvCommmit = findViewById(R.id.tv_activity_all_restart_set_to_restart_set);
        // The adapter is created here. initListener and initMulti both use it, so this must run
        // before either of them.
        adapter = new SelectDeviceRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvCommmit.setOnClickListener(this);
        // Only these two child views of a group row report clicks: the header area toggles
        // expansion, and the checkbox changes the group's selection.
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set,R.id.iv_activity_all_restart_set_item_select);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.vg_activity_all_restart_set) {//点击整体设置展开
                    // This flips isOpen on the bound item and passes the same object back to
                    // setData, so only that row rebinds and shows or hides its nested list.
                    SelectDevicesActivity.this.adapter.getData().get(position).isOpen = !SelectDevicesActivity.this.adapter.getData().get(position).isOpen;
                    SelectDevicesActivity.this.adapter.setData(position, SelectDevicesActivity.this.adapter.getData().get(position));
                }else if (id == R.id.iv_activity_all_restart_set_item_select) {//点击分组选择
                    mPresenter.toChangeGroupSelectStatus(position);
                }
            }
        });
        // Device clicks arrive from the adapter as a group position and a child position, and go
        // straight to the presenter.
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                mPresenter.toChangeChildStatus(groupPosition,childPosition);
            }
        });
    }

    @Override
    public void initData() {
        // The extras are optional. The group list is requested whether or not they are present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mPresenter.init(getIntent().getExtras());
        }
        mPresenter.getGroupList();
    }

    @Override
    public SelectDevicesActivityContract.Presenter getPresenter() {
        return new SelectDevicesActivityPresenter();
    }

    @Override
    public SelectDevicesActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_activity_all_restart_set_back) {
            finish();
        } else if (id == R.id.tv_activity_all_restart_set_all_select) {
            mPresenter.setGroupAllSelect();
        } else if (id == R.id.tv_activity_all_restart_set_to_restart_set){
            // Commit goes ahead only when the presenter reports at least one selected id.
            // Otherwise a toast asks the user to choose.
            if (mPresenter.selectIds().size() > 0){
                mPresenter.toCommit();
            }else {
                Toaster.show(getResources().getString(R.string.please_choose_host));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> list, int delGroupNum, boolean isAllClear) {
        if (adapter != null) {
            // When isAllClear is true, setNewInstance makes the given list the adapter's data.
            // Otherwise setList replaces the current contents. delGroupNum is not used here.
            if (isAllClear) {
                adapter.setNewInstance(list);
            } else {
                adapter.setList(list);
            }
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        // This only copies the ids into the adapter. Rows pick them up the next time they bind.
        adapter.setSelectIds(selectIds);
    }

    @Override
    public void setSelectCount(int count) {
        // Builds an HTML string of three spans, all in the same colour: the selected label, the
        // count, then the unit label.
        String selectNum = "<font color='#5578fd'>"+getResources().getString(R.string.selected)+"</font><font color='#5578fd'>"+count+"</font><font color='#5578fd'>"+getResources().getString(R.string.ard)+"</font>";
        tvSelectCount.setText(Html.fromHtml(selectNum));
    }

    @Override
    public void setItemData(int groupPosition, NewGroupManagerListBean bean) {
        if (adapter != null) {
            adapter.setData(groupPosition, bean);
        }
    }

    @Override
    public void init(String title, String commit, boolean isMulti) {
        tvTitle.setText(title);
        tvCommmit.setText(commit);
        initMulti(isMulti);
    }

    @Override
    public void toFinishActivity() {
        finish();
    }

    /**
     * All-select is offered only in multi mode. setMulti also rebinds every group row, so the
     * group checkboxes appear or hide to match.
     */
    private void initMulti(boolean isMulti) {
        if (isMulti){
            tvAllSelect.setVisibility(View.VISIBLE);
        }else {
            tvAllSelect.setVisibility(View.GONE);
        }
        adapter.setMulti(isMulti);
    }
}
