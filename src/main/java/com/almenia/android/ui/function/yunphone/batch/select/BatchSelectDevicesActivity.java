/*
 * Generic screen for picking cloud phones by group for a batch command, acting as a thin view over
 * BatchSelectDevicesPresenter. initView finds the widgets, and initData passes the intent extras
 * to the presenter and creates the adapter. initListener then wires the clicks, so it has to run
 * after initData. Select-all, per-group and per-device taps go to the presenter, which owns the
 * selection and pushes lists, selected ids and counts back through the View methods. Only folding
 * a group open or closed is handled here, and the commit button calls commit(), which subclasses
 * may override.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.android.utils.PhoneStringUtils;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import me.jessyan.autosize.AutoSize;

public abstract class BatchSelectDevicesActivity extends LocalMVPActivity<BatchSelectDevicesContract.Presenter, BatchSelectDevicesContract.View> implements BatchSelectDevicesContract.View, View.OnClickListener {

    protected ImageView ivBack;
    protected TextView tvTitle;
    protected TextView tvAllSelect;
    protected RecyclerView recyclerView;
    protected TextView tvSelectCount;
    protected TextView tvCommit;

    /**
     * Null until initData runs. setGroupList and setItemData skip their update while it is null.
     */
    protected BatchSelectDevicesRvAdapter adapter;


    @Override
    public BatchSelectDevicesContract.Presenter getPresenter() {
        return new BatchSelectDevicesPresenter();
    }

    /**
     * Default action sends the command through the presenter. Subclasses override it to use the
     * selection in another way.
     */
    public void commit() {
        mPresenter.toCommit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_select_devices;
    }

    @Override
    public BatchSelectDevicesContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter reads the command type, title and filters here and calls setViewTitle and
        // setSelectCount at once, before the adapter exists.
        mPresenter.init(getIntent().getExtras());
        boolean isSelectOne = getIntent().getBooleanExtra("isOnlySelect",false);
        // Passes the same isOnlySelect flag the presenter reads. In that mode select-all is
        // hidden, because it would select every device at once.
        adapter = new BatchSelectDevicesRvAdapter(isSelectOne);
        recyclerView.setAdapter(adapter);
        if (isSelectOne){
            tvAllSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // Group rows report taps on two child views. The select icon toggles the whole group
        // through the presenter, while the rest of the header row toggles folding.
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set,R.id.iv_activity_all_restart_set_item_select);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.iv_activity_all_restart_set_item_select) {
                    mPresenter.toChangeGroupSelectStatus(position);
                } else if (viewId == R.id.vg_activity_all_restart_set) {
                    // Folding state lives only on the adapter's item and is flipped here. setData
                    // then puts the item back at the same position so the row redraws open or
                    // closed.
                    if (BatchSelectDevicesActivity.this.adapter.getData().get(position).isOpen) {
                        BatchSelectDevicesActivity.this.adapter.getData().get(position).isOpen = false;
                    } else {
                        BatchSelectDevicesActivity.this.adapter.getData().get(position).isOpen = true;
                    }
                    BatchSelectDevicesActivity.this.adapter.setData(position, BatchSelectDevicesActivity.this.adapter.getData().get(position));
                }
            }
        });
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                // Device rows report their group and child position, which the presenter uses to
                // index its own group list.
                mPresenter.toChangeChildStatus(groupPosition, childPosition);
            }
        });
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_activity_batch_select_devices_back);
        tvTitle = (TextView) findViewById(R.id.tv_batch_select_devices_title);
        tvAllSelect = (TextView) findViewById(R.id.tv_activity_br_all_select);
        recyclerView  = (RecyclerView) findViewById(R.id.rv_activity_br_group_list);
        tvSelectCount = (TextView) findViewById(R.id.tv_activity_br_select_count);
        tvCommit = (TextView) findViewById(R.id.tv_activity_br_next);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_activity_batch_select_devices_back) {
            finish();
        } else if (viewId == R.id.tv_activity_br_all_select) {
            // The presenter flips an internal flag, so repeated taps alternate between selecting
            // every listed phone and clearing all.
            mPresenter.setGroupAllSelect();
        } else if (viewId == R.id.tv_activity_br_next) {
            commit();
        }

    }
    @Override
    public void setGroupList(List<NewGroupManagerListBean> list) {
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    @Override
    public void setItemData(int groupPosition, NewGroupManagerListBean data) {
        if (adapter != null) {
            adapter.setData(groupPosition, data);
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        adapter.setSelectIds(selectIds);
    }

    @Override
    public void setViewTitle(int title) {
        tvTitle.setText(title);
        // The same string resource labels both the title and the commit button.
        tvCommit.setText(title);
    }

    @Override
    public void setSelectCount(int count) {
        // The text from PhoneStringUtils is parsed as HTML, so any markup in it styles the label.
        tvSelectCount.setText(Html.fromHtml(PhoneStringUtils.getSelectCount(this, count)));
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies AutoSize's global density conversion each time the screen returns to the
        // foreground.
        AutoSize.autoConvertDensityOfGlobal(this);
    }

}
