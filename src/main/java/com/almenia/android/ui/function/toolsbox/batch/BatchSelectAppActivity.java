/*
 * Screen for choosing apps for a batch open (type 4) or batch close (type 5) job, which passes
 * each user action to BatchSelectAppPresenter. initView binds the views and creates the adapter,
 * initData hands the intent extras to the presenter, and initListener wires the clicks and the
 * search box. initListener uses mAdapter and the views, so it relies on initView having run first.
 * The presenter drives the screen back through setList for rows, setAdapterMap for the selection
 * and toFinishTwo for closing.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.cmd.data.resp.CmdAppInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;

import java.util.HashMap;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BatchSelectAppActivity
        extends LocalMVPActivity<BatchSelectAppContract.Presenter, BatchSelectAppContract.View>
        implements BatchSelectAppContract.View, View.OnClickListener {

    //app选择页面
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvInvert;
    private EditText etKeyword;//搜索关键字
    private TextView tvAllSelect;
    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvCommit;

    private BatchSelectAppRvAdapter mAdapter;

    /**
     * The bundle becomes the intent extras, which initData passes unchanged to the presenter's
     * init.
     */
    public static void toActivity(Context context,Bundle bundle) {
        Intent starter = new Intent(context, BatchSelectAppActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_select_app;
    }

    @Override
    public void initData() {
        // Without extras the presenter is never initialised, so the list stays empty while the
        // counter still shows 0.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                mPresenter.init(getIntent().getExtras());
            }
        }
        setSelectCount(0);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvInvert.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is also the action id sent when Enter is pressed without
                // a declared IME action, so both start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    // An empty box sends "", which the presenter can use to clear the filter.
                    String name = "";
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        name = v.getText().toString();
                    }
                    mPresenter.setKeyword(name);
                    KeyboardUtils.hideSoftInput(etKeyword);
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                // The position indexes the adapter's current, possibly filtered, data, so the
                // clicked app object itself is passed on.
                mPresenter.itemClick(mAdapter.getData().get(pos));
            }
        });
    }

    @Override
    public BatchSelectAppContract.Presenter getPresenter() {
        // A new presenter instance is created on each call.
        return new BatchSelectAppPresenter();
    }

    @Override
    public void initType(int type) {
        // Only types 4 and 5 change the title and button text; other values keep the layout's
        // text.
        if (type == 4) {
            tvTitle.setText(getResources().getString(R.string.batch_open_app));
            tvCommit.setText(getResources().getString(R.string.batch_open_app));
        }
        else if(type == 5){
            tvTitle.setText(getResources().getString(R.string.batch_close_app));
            tvCommit.setText(getResources().getString(R.string.batch_close_app));
        }
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = findViewById(R.id.iv_activity_batch_select_app_back);
        tvTitle = findViewById(R.id.tv_activity_batch_select_app_title);
        tvInvert = findViewById(R.id.tv_activity_batch_select_app_invert);
        tvAllSelect = findViewById(R.id.tv_activity_batch_select_app_select);
        etKeyword = findViewById(R.id.et_activity_batch_select_keyword);
        recyclerView = findViewById(R.id.rv_activity_batch_select_app_list);
        tvSelectCount = findViewById(R.id.tv_activity_batch_select_app_select_count);
        tvCommit = findViewById(R.id.tv_activity_batch_select_app_commit);

        mAdapter = new BatchSelectAppRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public BatchSelectAppContract.View getMvpView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_batch_select_app_back) {
            finish();
        }
        else if(id == R.id.tv_activity_batch_select_app_invert){//反选
            mPresenter.selectInvert();
        }
        else if(id == R.id.tv_activity_batch_select_app_select){//全选
            mPresenter.selectAll();
        }
        else if(id == R.id.tv_activity_batch_select_app_commit){
            mPresenter.toCommit();
        }
    }

    @Override
    public void setAdapterMap(HashMap<String, CmdAppInfo> selectMap) {
        // The counter always follows the size of the map given here, so it matches what the
        // adapter marks.
        setSelectCount(selectMap.size());
        if (mAdapter != null) {
            mAdapter.setAdapterMap(selectMap);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setList(HashMap<String, CmdAppInfo> appInfoList, String keyword) {
        // The presenter may call this off the main thread, so the adapter is only touched inside
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty map leaves the current rows in place instead of clearing them.
                if (mAdapter != null && appInfoList.size() > 0) {
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {//先移除
                        // Rows are removed from the end so the remaining indices stay valid during
                        // the loop.
                        for (int x = mAdapter.getData().size()-1; x >= 0 ; x--) {
                            mAdapter.removeAt(x);
                        }
                    }

                    for (CmdAppInfo info : appInfoList.values()) {
                        // The filter is a case-sensitive substring match, so "Map" keeps "Maps"
                        // but not "maps"; apps with a null name are dropped only while a keyword
                        // is set.
                        if (!StringUtil.isBlank(keyword)) {
                            if (info.name != null && info.name.contains(keyword)) {
                                mAdapter.addData(info);
                            }
                        }else{
                            mAdapter.addData(info);
                        }
                    }
                }

            }
        });

    }

    @Override
    public void setSelectCount(int count) {
        tvSelectCount.setText("已选择："+count);
    }

    @Override
    public void showChooseToast() {
        Toaster.show(getResources().getString(R.string.please_choose_app));
    }

    @Override
    public void toFinishTwo(int type) {
        // Posted to the UI thread; it shows the toast for type 4 or 5, and any type then closes
        // the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type == 4) {
                    Toaster.show("正在批量开启应用");
                }else if(type == 5){
                    Toaster.show("正在批量关闭应用");
                }

                finish();
            }
        });
    }
}
