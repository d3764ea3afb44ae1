/*
 * Shows a searchable list of apps and lets the user upload one, with a notification-permission
 * prompt shown before the upload starts. The presenter fills the list through setList and appends
 * rows through addData. An upload tap passes its row's UploadApkInfo through
 * checkAndRequestNotificationPermission as a callback, which then runs toUpload2. A back-to-top
 * button slides in only when the list is idle and not at its top. initListener uses the adapter
 * built in initView, so initView must run first; onDestroyView calls the presenter's uInit.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.widget.NoticePermissionDialog;
import com.almenia.android.widget.PermissionDialog;
import com.almenia.data.bean.buildbean.UploadApkInfo;

import java.util.List;

import com.evvario.permission.PermissionRequester2;

import app.permission.PermissionGroups;

public class AppListChildFragment extends BaseMVPFragment<AppListChildFragmentContract.Presenter,
        AppListChildFragmentContract.View> implements AppListChildFragmentContract.View, View.OnClickListener {
    private EditText etKeyword;
    private RecyclerView recyclerView;
    private ImageView ivBackTop;
    private AppListChildFragmentRvAdapter mAdapter;

    @Override
    public AppListChildFragmentContract.Presenter getPresenter() {
        return new AppListChildFragmentPresenter();
    }


    /**
     * Runs forward at once when notifications are allowed, otherwise hands it to the dialog. On
     * API 33 and later the POST_NOTIFICATIONS runtime permission is checked; earlier versions have
     * no such permission, so the app-wide notification switch is read instead.
     */
    private void checkAndRequestNotificationPermission(Runnable forward) {
        final Context context = requireContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                showNotificationPermissionDialog(forward);
            } else {
                forward.run();
            }
        } else {
            boolean enabled = areNotificationsEnabled(context);
            if (!enabled) {
                showNotificationPermissionDialog(forward);
            } else {
                forward.run();
            }
        }
    }

    private boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }


    /**
     * Handles the dialog's "ok". On API 33 and later, forward runs whether the permission is
     * granted or denied. Earlier versions open the system notification settings, then run forward.
     */
    private void requestNotificationPermission(Runnable forward) {


        // The flag is stored before any request is made, so showNotificationPermissionDialog never
        // prompts again after one "ok", whether the request is then granted or denied.
        SharedPreUtil.put(BaseApplication.context(), "SP_IS_DISAGREE_NOTICE", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                PermissionUtils.permission(Manifest.permission.POST_NOTIFICATIONS).callback(new PermissionUtils.SimpleCallback() {

                    @Override
                    public void onDenied() {
                        Toaster.show("获取权限失败，请在【权限管理】中打开【" + PermissionGroups.joinGroupNames(Manifest.permission.POST_NOTIFICATIONS) + "】权限");
                        forward.run();
                    }

                    @Override
                    public void onGranted() {
                        forward.run();
                    }
                }).request();

            }
        } else {
            boolean enabled = areNotificationsEnabled(getContext());
            if (!enabled) {
                // Opening the settings screen does not wait for the user, so forward runs straight
                // after and the upload goes ahead with notifications possibly still off.
                PermissionRequester2.openNotificationSettings(getContext());
            }
            forward.run();
        }
    }

    private void showNotificationPermissionDialog(Runnable forward) {
        // Skip the prompt once the user has already been asked
        final boolean isDisagreeNode = SharedPreUtil.getBoolean(BaseApplication.context(), "SP_IS_DISAGREE_NOTICE", false);
        if (isDisagreeNode) {
            forward.run();
            return;
        }

        // The dialog needs an attached fragment to show, so without a context the upload simply
        // proceeds.
        if (getContext() == null) {
            forward.run();
            return;
        }
        NoticePermissionDialog fileUpgradeDialog = new NoticePermissionDialog();
        fileUpgradeDialog.setCallback(new PermissionDialog.PermissionDialogCallBack() {
            // Closing does not set the stored flag, so the dialog appears again on the next upload
            // tap.
            @Override
            public void close() {
                forward.run();
            }

            @Override
            public void ok() {
                requestNotificationPermission(forward);
            }
        });
        fileUpgradeDialog.show(getChildFragmentManager(), "FileNoticePermissionDialog");
    }

    /**
     * Posts the append to the UI thread so the presenter may call this from another thread; the
     * fragment must still be attached, since its context is cast to an Activity.
     */
    @Override
    public void addData(UploadApkInfo info) {

        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.addData(info);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_list_child;
    }

    @Override
    public AppListChildFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
        // Parks the back-to-top button 120dp to the right of its place, off screen, until a scroll
        // brings it back.
        ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(), 120f)).setDuration(100).start();
    }

    @Override
    public void initListener() {
        ivBackTop.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At rest on the first row the button slides out; at rest further down it slides
                // in; during any drag or fling it slides out again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(), 120f)).setDuration(500).start();
                    } else {
                        ivBackTop.animate().translationX(0).setDuration(500).start();
                    }
                } else {
                    ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(), 120f)).setDuration(500).start();
                }
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box reloads the full list with an empty key; typing other text does
                // not search until the keyboard's search action fires.
                if (StringUtil.isBlank(charSequence)) {
                    mPresenter.getList("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query and a blank box both lead to getList(""), which the fragment
                    // uses to request the unfiltered list.
                    if (!TextUtils.isEmpty(textView.getText().toString())) {
                        mPresenter.getList(textView.getText().toString());
                    } else {
                        mPresenter.getList("");
                    }
                    KeyboardUtils.hideSoftInput(etKeyword);
                    // Returning true consumes the search action so the editor does not handle it
                    // again.
                    return true;
                }

                return false;
            }
        });

        // Only the upload text in each row raises item-child clicks; taps elsewhere in the row do
        // nothing here.
        mAdapter.addChildClickViewIds(R.id.tv_fragment_app_list_child_item_upload);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rapid repeated taps are dropped so one row does not start several uploads.
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                // The row is read now, before the permission flow, so the callback uploads this
                // item even if the list changes while the dialog is open.
                UploadApkInfo info = mAdapter.getData().get(position);
                checkAndRequestNotificationPermission(() -> {
                    if (info != null) {
                        mPresenter.toUpload2(info, "apk");
                    }
                });

                // This runs as soon as the permission check returns, possibly while the dialog is
                // still open, and any exception is swallowed so a failure here does not stop the
                // tap.
                try {
                    mPresenter.collectData("Box_upload_switch");
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initView() {
        etKeyword = mContentView.findViewById(R.id.et_fragment_app_list_child_key);
        recyclerView = mContentView.findViewById(R.id.rv_fragment_app_list_child_list);
        ivBackTop = mContentView.findViewById(R.id.iv_fragment_app_list_child_back_top);
        // Created here because initListener registers its child-click listener on it.
        mAdapter = new AppListChildFragmentRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_fragment_app_list_child_back_top) {
            // Scrolling back to the first row leaves the list idle at its top, which slides the
            // button out again.
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base view is torn down.
        if (mPresenter != null) {
            mPresenter.uInit();
        }
        super.onDestroyView();
    }

    @Override
    public void setList(List<UploadApkInfo> list) {
        // Replaces every row, whereas addData appends a single one.
        mAdapter.setList(list);
    }

    @Override
    public void showToast(String text) {
        Toaster.show(text);
    }

    @Override
    public void showToastFileLoading() {
        Toaster.show(getResources().getString(R.string.file_loading));
    }

    @Override
    public void showToastSpaceCountNot() {
        Toaster.show(getResources().getString(R.string.upload_count_not_enough));
    }

    @Override
    public void showToastSpaceNot() {
        Toaster.show(getResources().getString(R.string.upload_space_not_enough));
    }

    @Override
    public void showToastUploadSuccessful() {
        Toaster.show(getResources().getString(R.string.upload_successful));
    }

    @Override
    public void toHideKeyboard() {
        // The field stays null until initView runs, so a call before then does nothing.
        if (etKeyword != null) {
            KeyboardUtils.hideSoftInput(etKeyword);
        }
    }
}
