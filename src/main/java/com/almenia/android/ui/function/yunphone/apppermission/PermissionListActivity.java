/*
 * Screen that lists permission rows, each with a switch, plus an all switch and back, clear and
 * commit controls. initView finds the views and attaches the adapter, initListener wires the
 * clicks, the all switch and row taps to the presenter, and initData asks the presenter to build
 * the rows. The presenter then calls setList for the whole list or setIndex for one row.
 * initListener uses fields set in initView, so it depends on initView having run first.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.suke.widget.SwitchButton;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.PermissionBuildBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PermissionListActivity extends LocalMVPActivity<PermissionListContract.Presenter, PermissionListContract.View> implements PermissionListContract.View, View.OnClickListener {
    private ImageView tvBack;
    private TextView tvClear;
    private TextView tvCommit;
    private SwitchButton sbAll;
    private RecyclerView recyclerView;
    private PermissionListRvAdapter mAdapter;

    @Override
    public PermissionListContract.Presenter getPresenter() {
        // Each call builds a new PermissionListPresenter.
        return new PermissionListPresenter();
    }

    public static void toActivity(Context context, Bundle bundle){
        Intent intent = new Intent(context, PermissionListActivity.class);
        // Every extra in the given Bundle is copied onto the Intent.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_list;
    }

    @Override
    public PermissionListContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        tvBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        sbAll.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Flipping the all switch makes the presenter set every row's flag and resend the
                // whole list.
                mPresenter.toCheckAll(isChecked);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the row object itself with its position. The presenter changes that
                // object in place and then asks for the row to be redrawn.
                mPresenter.onItemClick(
                        mAdapter.getData().get(position),
                        position);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        tvBack = (ImageView) findViewById(R.id.iv_activity_permission_list_back);
        tvClear = (TextView) findViewById(R.id.tv_activity_permission_list_clear);
        sbAll = (SwitchButton) findViewById(R.id.sb_activity_permission_list_all);
        recyclerView = (RecyclerView) findViewById(R.id.rv_activity_permission_list);
        tvCommit = (TextView) findViewById(R.id.tv_activity_permission_list_commit);
        // The adapter is created here, so setIndex and setList skip their work until initView has
        // run.
        mAdapter = new PermissionListRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_activity_permission_list_back){
            finish();
        }
    }

    /**
     * 刷新某一项
     * @param module
     */
    @Override
    public void setIndex(PermissionBuildBean module, int i) {
        // The module argument is not used. The row redraws from the object the presenter has
        // already changed.
        if(mAdapter != null){
            // No payload is passed, so the row is fully rebound from its data.
            mAdapter.notifyItemChanged(i);
        }
    }

    /**
     * 设置数据
     * @param list
     */
    @Override
    public void setList(List<PermissionBuildBean> list) {
        // Posting to the UI thread lets the presenter call this from any thread. The adapter is
        // given the presenter's own list instance.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdapter  != null){
                    mAdapter.setList(list);
                }
            }
        });
    }
}
