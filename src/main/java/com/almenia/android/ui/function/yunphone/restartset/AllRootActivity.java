/*
 * Shows groups of devices and applies one batch on/off action to the selected ones: root,
 * hide/show, safe lock or home preview, chosen by the int "type" extra. initView builds the
 * adapter. initData hands the extras to the presenter and asks it for the group list. The
 * presenter then pushes lists, single rows, selected ids and counts back through the View methods.
 * Selection taps go to the presenter by position, while opening a group is toggled here. The open
 * and close buttons check for a selection, confirm in a dialog, then call the presenter;
 * toFinishActivity shows a toast and closes the screen.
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
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.model.LanguageManager;

import java.util.List;
import java.util.Set;

/**
 * Buttons use this activity as their click listener. List rows report through the adapter's own
 * listeners set in initListener.
 */
public class AllRootActivity extends LocalMVPActivity<AllRootActivityContract.Presenter, AllRootActivityContract.View> implements AllRootActivityContract.View, View.OnClickListener{
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSelectAll;
    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvOpenRoot;
    private TextView tvCloseRoot;

    /**
     * Created in initView. initListener and setAdapterSelectIds use it without a null check, so
     * initView must run before either of them.
     */
    private AllRootRvAdapter mAdapter;

    @Override
    public AllRootActivityContract.Presenter getPresenter() {
        // Each call returns a new presenter instance, with no caching here.
        return new AllRootActivityPresenter();
    }

    /**
     * The bundle should carry the int "type" (9, 10, 11 or 13). onClick reads it straight from the
     * intent extras when open or close is tapped.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AllRootActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_root;
    }

    @Override
    public AllRootActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mPresenter.init(bundle);
        }
        mPresenter.getGroupList();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvOpenRoot.setOnClickListener(this);
        tvCloseRoot.setOnClickListener(this);

        // Only these two child views raise onItemChildClick. Taps elsewhere in a group row are not
        // routed here.
        mAdapter.addChildClickViewIds(R.id.vg_activity_all_root_item_group, R.id.iv_activity_all_root_item_select);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.iv_activity_all_root_item_select:
                        // Selection is left to the presenter, which answers through setItemData,
                        // setAdapterSelectIds and setSelectCount.
                        mPresenter.toChangeGroupSelectStatus(position);
                        break;
                    case R.id.vg_activity_all_root_item_group:
                        // The isOpen flag is flipped on the row's own bean. setData at the same
                        // position then rebinds only that row with the new state; the presenter is
                        // not told.
                        if (mAdapter.getData().get(position).isOpen) {
                            mAdapter.getData().get(position).isOpen = false;
                        } else {
                            mAdapter.getData().get(position).isOpen = true;
                        }
                        mAdapter.setData(position,mAdapter.getData().get(position));
                        break;
                }
            }
        });

        // Rows inside a group report both the group index and the child index, and the presenter
        // gets both.
        mAdapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                mPresenter.toChangeChildStatus(groupPosition,childPosition);
            }
        });
    }

    @Override
    public void initType(int type) {
        // type picks the batch operation: root, hide/show, safe lock or home preview
        if(type == 9){
            tvTitle.setText(getResources().getString(R.string.batch_root));
            tvCloseRoot.setText(getResources().getString(R.string.close_root));
            tvOpenRoot.setText(getResources().getString(R.string.open_root));
        }else if(type == 10){
            tvTitle.setText(getResources().getString(R.string.hide_device_manager));
            tvCloseRoot.setText(getResources().getString(R.string.hide_device));
            tvOpenRoot.setText(getResources().getString(R.string.show_device));
        }else if(type == 11){
            tvTitle.setText(getResources().getString(R.string.safe_code_manager));
            tvCloseRoot.setText(getResources().getString(R.string.close_safe_lock_tip));
            tvOpenRoot.setText(getResources().getString(R.string.open_safe_lock_tip));
        }else if(type == 13){
            tvTitle.setText(getResources().getString(R.string.safe_home_preview_manager));
            tvCloseRoot.setText(getResources().getString(R.string.close_preview));
            tvOpenRoot.setText(getResources().getString(R.string.open_preview));
        }
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_all_root_back);
        tvTitle = findViewById(R.id.tv_activity_all_root_title);
        tvSelectAll = findViewById(R.id.tv_activity_all_root_all_select);
        recyclerView = findViewById(R.id.rv_activity_all_root_group_list);
        tvSelectCount = findViewById(R.id.tv_activity_all_root_select_count);
        tvOpenRoot = findViewById(R.id.tv_activity_all_root_open);
        tvCloseRoot = findViewById(R.id.tv_activity_all_root_close);

        mAdapter = new AllRootRvAdapter();
        // If extras exist but lack "type", the adapter gets 9. If there are no extras at all,
        // setType is never called.
        if(getIntent().getExtras() != null){
            mAdapter.setType(getIntent().getExtras().getInt("type",9));
        }
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_all_root_back:
                finish();
                break;
            case R.id.tv_activity_all_root_all_select:
                mPresenter.setGroupAllSelect();
                break;
            case R.id.tv_activity_all_root_open:
                if(!mPresenter.isSelectPhone()){
                    Toaster.show(BaseApplication.context().getResources().getString(R.string.please_choose_host));
                    return;
                }

                String title = "";
                String msg = "";
                // Here getInt has no default of 9. A missing key gives 0, no case matches, and the
                // dialog opens with an empty title and message.
                switch (getIntent().getExtras().getInt("type")){
                    case 9:
                        title = getResources().getString(R.string.batch_root);
                        msg = getResources().getString(R.string.root_dlg_content);
                        break;
                    case 10:
                        title = getResources().getString(R.string.batch_show);
                        msg = getResources().getString(R.string.hide_show_dlg_content);
                        break;
                    case 11:
                        title = getResources().getString(R.string.batch_open_safe_lock);
                        msg = getResources().getString(R.string.open_close_dlg_content);
                        break;
                    case 13:
                        title = getResources().getString(R.string.batch_open_preview);
                        msg = getResources().getString(R.string.open_close_dlg_content);
                        break;
                }

                // Only commit triggers the batch action. Cancel just lets the dialog close with
                // nothing sent to the presenter.
                CommonDialog commonDialog = new CommonDialog(AllRootActivity.this, title, msg, true, new CommonDialogListener() {
                    @Override
                    public void commit() {
                        mPresenter.openSelectRoot();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                commonDialog.show();
                break;
            case R.id.tv_activity_all_root_close:
                if(!mPresenter.isSelectPhone()){
                    Toaster.show(BaseApplication.context().getResources().getString(R.string.please_choose_host));
                    return;
                }

                String title2 = "";
                String msg2 = "";
                // Same type mapping as the open branch. Type 9 shows the same title and message
                // for both buttons; only the presenter call differs.
                switch (getIntent().getExtras().getInt("type")){
                    case 9:
                        title2 = getResources().getString(R.string.batch_root);
                        msg2 = getResources().getString(R.string.root_dlg_content);
                        break;
                    case 10:
                        title2 = getResources().getString(R.string.batch_hide);
                        msg2 = getResources().getString(R.string.hide_show_dlg_content);
                        break;
                    case 11:
                        title2 = getResources().getString(R.string.batch_close_safe_loc);
                        msg2 = getResources().getString(R.string.open_close_dlg_content);
                        break;
                    case 13:
                        title2 = getResources().getString(R.string.batch_close_preview);
                        msg2 = getResources().getString(R.string.open_close_dlg_content);
                        break;
                }

                CommonDialog commonDialog2 = new CommonDialog(AllRootActivity.this, title2, msg2, true, new CommonDialogListener() {
                    @Override
                    public void commit() {
                        mPresenter.closeSelectRoot();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                commonDialog2.show();
                break;
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> ids) {
        mAdapter.setSelectIds(ids);
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> beanList, int pageIndex, boolean isNewInstance) {
        if(mAdapter != null) {

            if (isNewInstance) {
                mAdapter.setNewInstance(beanList);
            } else {
                mAdapter.setList(beanList);
            }
        }
    }

    @Override
    public void setItemData(int chidIndex, NewGroupManagerListBean bean) {
        if(mAdapter != null) {
            mAdapter.setData(chidIndex,bean);

        }
    }

    @Override
    public void setSelectCount(int select_count) {
        String msg = "<font color='#5578fd'>"
                + getResources().getString(R.string.selected) + "</font>" +
                "<font color='#5578fd'>" +
                + select_count + "</font>" +
                "<font color='#5578fd'>";

        if(LanguageManager.getInstance().getLocalStr(LocalApplication.getInstance()).equals("English")){
            msg += "" + "</font>";
        }else{
            msg += getResources().getString(R.string.ard) + "</font>";
        }

        tvSelectCount.setText(Html.fromHtml(msg));
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void toFinishActivity(int type) {
        if(type == 10){
            Toaster.show(R.string.devices_being_hide_batches_toast);
        }else  if(type == 11){
            Toaster.show(R.string.devices_being_safe_code_batches_toast);
        }else if(type == 13){
            Toaster.show(R.string.devices_being_preview_batches_toast);
        } else{
            Toaster.show(getResources().getString(R.string.devices_being_root_batches_toast));
        }
        finish();
    }
}
