/*
 * Shows a searchable app list for batch permission changes and forwards every user action to its
 * presenter, which owns the selection and the commit logic. initData hands the presenter the
 * fragment arguments (the device list from the host activity). The presenter then pushes back the
 * app map, a keyword and the permission-state sets through setList, and the current selection
 * through setAdapterMap. setList, showWait and dismissWait re-post their work onto the UI thread
 * of the host Activity, so they can be called from any thread. Views and the adapter are created
 * in initView, which must run before initListener and initData use them.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.cmd.data.resp.CmdAppInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.toolsbox.batch.BatchSelectAppRvAdapter;
import com.almenia.data.bean.Event;

import java.util.HashMap;
import java.util.HashSet;

public class AppSetPermissionFragment extends BaseMVPFragment<AppSetPermissionFragmentContract.Presenter, AppSetPermissionFragmentContract.View> implements AppSetPermissionFragmentContract.View, View.OnClickListener {

    private EditText etSearch;
    private TextView tvCheckAll;
    private TextView tvInvert;
    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvOpen;
    private TextView tvClose;

    /**
     * Its item data is the filtered list shown on screen; which items are checked comes separately
     * from setAdapterMap.
     */
    private BatchSelectAppRvAdapter mAdapter;

    @Override
    public AppSetPermissionFragmentContract.Presenter getPresenter() {
        return new AppSetPermissionFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appset_permission;
    }

    @Override
    public AppSetPermissionFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The arguments carry the "selectDevices" list set by the host activity. The count label
        // starts at 0 until the presenter reports a selection.
        mPresenter.init(getArguments());
        setSelectCount(0);
    }

    @Override
    public void initListener() {
        tvOpen.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvCheckAll.setOnClickListener(this);
        tvInvert.setOnClickListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search action and an unspecified action id (0) start a search.
                // Returning true consumes the action so no default handling follows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // An empty field sends "", which setList treats as "no filter".
                    String keyword = !TextUtils.isEmpty(v.getText().toString()) ? v.getText().toString() : "";
                    mPresenter.setKeyword(keyword);
                    KeyboardUtils.hideSoftInput(etSearch);
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current, possibly filtered data, so the app
                // passed is the one actually tapped.
                mPresenter.itemClick(mAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void initView() {
        // Keyboard show and hide changes are broadcast as ChatYTran events carrying whether the
        // keyboard is up.
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true)
                .statusBarColor(R.color.tran).setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        Event.post(new Event.ChatYTran(isPopup));
                    }
                }).fitsSystemWindows(true).init();

        etSearch = mContentView.findViewById(R.id.et_fragment_appset_permission_search);
        tvCheckAll = mContentView.findViewById(R.id.tv_fragment_appset_permission_check_all);
        tvInvert = mContentView.findViewById(R.id.tv_fragment_appset_permission_invert);
        recyclerView = mContentView.findViewById(R.id.rv_fragment_appset_permission_list);
        tvSelectCount = mContentView.findViewById(R.id.tv_fragment_appset_permission_select_count);
        tvOpen = mContentView.findViewById(R.id.tv_fragment_appset_permission_open);
        tvClose = mContentView.findViewById(R.id.tv_fragment_appset_permission_close);

        mAdapter = new BatchSelectAppRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Open and close share one commit path and differ only in the boolean passed.
        switch (v.getId()) {
            case R.id.tv_fragment_appset_permission_check_all:
                mPresenter.checkAll();
                break;
            case R.id.tv_fragment_appset_permission_close:
                mPresenter.toCommit(false);
                break;
            case R.id.tv_fragment_appset_permission_invert:
                mPresenter.invert();
                break;
            case R.id.tv_fragment_appset_permission_open:
                mPresenter.toCommit(true);
                break;
        }
    }

    @Override
    public void setAdapterMap(HashMap<String, CmdAppInfo> selectAppMap) {
        // The label is updated even if the adapter is not yet created. The count is the number of
        // map entries, for example 3 selected apps shows the "selected" text followed by 3.
        setSelectCount(selectAppMap.size());
        if (mAdapter != null) {
            mAdapter.setAdapterMap(selectAppMap);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setList(HashMap<String, CmdAppInfo> appInfos, String keyword, HashSet<String> noAllPermissionsSet, HashSet<String> allPermissionsSet) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNoPermissionSet(noAllPermissionsSet,allPermissionsSet);
                // An empty app map leaves the current list untouched rather than clearing it.
                if (mAdapter != null && appInfos.size() > 0) {
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        // Items are removed from the last index down, so each removeAt index stays
                        // valid as the list shrinks.
                        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                            mAdapter.removeAt(i);
                        }
                    }
                    for (CmdAppInfo app : appInfos.values()) {
                        // A blank keyword keeps every app. Otherwise, only apps whose name
                        // contains the keyword are kept, with case-sensitive matching, so "Map"
                        // keeps "Maps" but not "maps", and apps with a null name are dropped. The
                        // display order follows HashMap iteration, which is unspecified.
                        if (!StringUtil.isBlank(keyword) && (app.name == null || !app.name.contains(keyword))) {
                            continue;
                        }
                        mAdapter.addData(app);
                    }
                }
            }
        });
    }

    @Override
    public void setSelectCount(int selectCount) {
        // The count is appended straight after the "selected" string, with no separator added.
        tvSelectCount.setText(LocalApplication.getInstance().getString(R.string.selected) + selectCount);
    }

    @Override
    public void showWait() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().showLoading(getContext());
            }
        });
    }

    @Override
    public void dismissWait() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogManager.getInstance().dismissLoading();
            }
        });
    }

    @Override
    public void showChooseToast() {
        Toaster.show(getResources().getString(R.string.please_choose_app));
    }

    @Override
    public void toPermissionList() {
        // Opens the permission list screen with an empty bundle, so it receives no device or app
        // data from here.
        PermissionListActivity.toActivity(getContext(), new Bundle());
    }
}
