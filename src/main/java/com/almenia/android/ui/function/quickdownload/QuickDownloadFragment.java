/*
 * Drives a quick-install screen where the user types or picks a keyword, sees matching suggestions
 * in a drop-down popup, and sends keyword upload, QR scan and app upload actions to the presenter.
 * initView binds the views, and initData registers a keyboard listener, sets up the default
 * keyword grid and asks the presenter for data. The keyword list comes back through
 * initKeyWordSuccess, which builds the suggestion popup and fills the grid from the same list.
 * Each text edit goes to the presenter's searchKeyWord, and its matches return through
 * showKeyWord. The isClick and isShowPopwindow flags are shared between these callbacks.
 * initListener sets a listener on the adapter created in initData, so initData must run first.
 */
package com.almenia.android.ui.function.quickdownload;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.utils.NiceUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.scan.ImageSelectActivity;
import com.almenia.android.ui.function.yunphone.restartset.SelectDevicesActivity;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.data.bean.Event;

import java.util.List;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import app.permission.PermissionGroups;

public class QuickDownloadFragment extends BaseMVPFragment<QuickDownloadContract.Presenter, QuickDownloadContract.View>
        implements QuickDownloadContract.View, View.OnClickListener {

    /**
     * Four-column grid of the default keywords; it holds the same list that initKeyWordSuccess
     * gives the popup.
     */
    private RecyclerView recyclerDefaultKeyWord;
    private QuickInstallKeyWordAdapter defaultKeyWordAdapter;
    /**
     * Null until initKeyWordSuccess builds it, so the show and dismiss helpers both check for
     * null.
     */
    private PopupWindow popupWindowKeyWord;
    /**
     * Created only together with the popup, so showKeyWord needs initKeyWordSuccess to have run
     * before it.
     */
    private QuickDownKeyWordAdapter keyWordAdapter;

    private TextView mTvQuickDownloadDescribe;
    private EditText editQuickInputText;
    private ImageView ivQuickInputClear;
    private TextView tvTranfserList;
    private TextView tvQuickUploadKey;
    private TextView tvQuickUploadQrcode;
    private TextView tvQuickUploadApp;

    /**
     * True once showKeyWord has opened the popup; only dismissKeyWordPopupWindow resets it, so
     * later results just refresh the list instead of reopening it.
     */
    private boolean isShowPopwindow = false;

    /**
     * Set just before a suggestion tap writes its text, so the next afterTextChanged consumes it
     * and skips both the search and the clear-icon update.
     */
    private boolean isClick;

    @Override
    public QuickDownloadContract.Presenter getPresenter() {
        return new QuickDownloadPresenter();
    }

    /**
     * Does nothing before the popup exists; otherwise it closes it and clears isShowPopwindow so
     * the next showKeyWord opens it again.
     */
    private void dismissKeyWordPopupWindow() {

        if (popupWindowKeyWord != null) {
            popupWindowKeyWord.dismiss();
            isShowPopwindow = false;
        }
    }

    /**
     * 初始化 搜索下拉
     */
    private void initKeyWordPopupWindow(List<String> list) {
        // Inflated with no parent, because the PopupWindow hosts the view itself.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_quick_search_key_word, null);
        // Full screen width, with a height that follows the number of suggestion rows.
        popupWindowKeyWord = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerKeyWord = inflate.findViewById(R.id.recycler_quick_download_search_key_word);
        keyWordAdapter = new QuickDownKeyWordAdapter();
        recyclerKeyWord.setAdapter(keyWordAdapter);

        keyWordAdapter.setList(list);

        keyWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Must come before setText, since setText calls afterTextChanged synchronously and
                // the watcher checks this flag there.
                isClick = true;
                editQuickInputText.setText(keyWordAdapter.getItem(position));
                // Moves the cursor to the end of the inserted suggestion.
                Selection.setSelection(editQuickInputText.getText(), editQuickInputText.getText().length());
                // Hiding the keyboard dismisses the popup through the soft input listener
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                } else {
                    // With the keyboard already hidden no soft-input change fires, so the popup is
                    // closed here directly.
                    dismissKeyWord();
                }
            }
        });

        // Outside touches do not close the popup; it closes through the keyboard listener, a
        // suggestion tap or onDestroyView.
        popupWindowKeyWord.setOutsideTouchable(false);
        // Lets the popup sit alongside the soft keyboard while the user keeps typing into the
        // field.
        popupWindowKeyWord.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowKeyWord.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showKeyWordPopupWindow() {
        MLog.d("showKeyWordPopupWindow");
        if (null != popupWindowKeyWord && !popupWindowKeyWord.isShowing()) {
            // Drops below the input field but is raised by 12 dp so it overlaps the field's lower
            // edge.
            popupWindowKeyWord.showAsDropDown(editQuickInputText, 0, -NiceUtil.dp2px(getActivity(), 12.0F), Gravity.CENTER);
        }
    }

    @Override
    public void dismissKeyWord() {
        dismissKeyWordPopupWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_download;
    }

    @Override
    public QuickDownloadContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The listener is on the activity window and so fires for any keyboard change; isVisible
        // limits it to while this fragment is shown.
        KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (isVisible()) {
                    // A height of 0 means the keyboard closed; any other height means it is open.
                    boolean isShow = height != 0 ? true : false;
                    // Broadcasts the keyboard state, and a hidden keyboard also closes the
                    // suggestion popup.
                    Event.post(new Event.ChatYTran(isShow));
                    if (!isShow) {
                        QuickDownloadFragment.this.dismissKeyWordPopupWindow();
                    }
                }
            }
        });
        defaultKeyWordAdapter = new QuickInstallKeyWordAdapter();
        recyclerDefaultKeyWord.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerDefaultKeyWord.setAdapter(defaultKeyWordAdapter);
        // The keyword list requested here comes back through initKeyWordSuccess.
        mPresenter.initData();
        mPresenter.intKeyWord();
    }

    @Override
    public void initKeyWordSuccess(List<String> list) {
        // Each call builds a new popup and adapter and overwrites the field references.
        initKeyWordPopupWindow(list);
        defaultKeyWordAdapter.setList(list);
    }

    @Override
    public void initListener() {
        tvTranfserList.setOnClickListener(this);
        tvQuickUploadKey.setOnClickListener(this);
        tvQuickUploadQrcode.setOnClickListener(this);
        tvQuickUploadApp.setOnClickListener(this);
        ivQuickInputClear.setOnClickListener(this);
        editQuickInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared on first use, so only the one change made by a suggestion
                // tap is skipped.
                if (isClick) {
                    isClick = false;
                    return;
                }
                // Every change, including clearing the field to empty, is sent to the presenter as
                // a search.
                mPresenter.searchKeyWord(s.toString());

                if (s.length() == 0) {
                    ivQuickInputClear.setVisibility(View.GONE);
                } else {
                    ivQuickInputClear.setVisibility(View.VISIBLE);
                }
            }
        });
        defaultKeyWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unlike a suggestion tap this leaves isClick false, so the watcher searches the
                // new text and shows the clear icon.
                editQuickInputText.setText(defaultKeyWordAdapter.getItem(position));
            }
        });
    }

    @Override
    public void initView() {
        mTvQuickDownloadDescribe = mContentView.findViewById(R.id.tv_quick_download_describe);
        editQuickInputText = mContentView.findViewById(R.id.edit_quick_download_input_text);
        ivQuickInputClear = mContentView.findViewById(R.id.iv_quick_download_input_clear);
        tvTranfserList = mContentView.findViewById(R.id.tv_quick_download_tranfser_list);
        tvQuickUploadKey = mContentView.findViewById(R.id.tv_quick_download_upload_key);
        tvQuickUploadQrcode = mContentView.findViewById(R.id.tv_quick_download_upload_qrcode);
        tvQuickUploadApp = mContentView.findViewById(R.id.tv_quick_download_upload_app);
        recyclerDefaultKeyWord = mContentView.findViewById(R.id.recycler_quick_search_default_key_word);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_quick_download_input_clear) {
            // Goes through the text watcher, which searches the empty string and hides the clear
            // icon.
            editQuickInputText.setText("");
        } else if (id == R.id.tv_quick_download_tranfser_list) {
            toQuickUploadList(1);
        } else if (id == R.id.tv_quick_download_upload_key) {
            // Sends the trimmed field text; any handling of an empty keyword is left to the
            // presenter.
            mPresenter.uploadKey(editQuickInputText.getText().toString().trim());
            // Any exception from the data collection call is swallowed so it cannot affect the
            // upload that was already started.
            try {
                mPresenter.collectData("Phone_detection_install");
            } catch (Exception ignored) {
            }
        } else if (id == R.id.tv_quick_download_upload_qrcode) {
            mPresenter.toToQrCode();
        } else if (id == R.id.tv_quick_download_upload_app) {
            mPresenter.toUpApp();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the popup before the view goes away, since the popup is anchored to the input
        // field.
        dismissKeyWordPopupWindow();
        super.onDestroyView();
        // Removes the listener registered on the activity window in initData, so it no longer runs
        // after the view is gone.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
    }

    @Override
    public void onScanQrCodeSuccess() {

    }

    @Override
    public void setQuickInputText(String keywords) {
        editQuickInputText.setText(keywords);
    }

    @Override
    public void showBuyDlg() {
        BuyDialog buyDialog = new BuyDialog(getActivity());
        buyDialog.show();
    }

    @Override
    public void showDescribe(String describe) {
        mTvQuickDownloadDescribe.setText(describe);
    }

    /**
     * Refreshes the suggestions on every result, but opens the popup only for the first result
     * since the last dismissal.
     */
    @Override
    public void showKeyWord(List<String> list) {
        keyWordAdapter.setList(list);
        if (!isShowPopwindow) {
            isShowPopwindow = true;
            showKeyWordPopupWindow();
        }
    }

    @Override
    public void showQuickInstallTipsDlg() {
        QuickStopTipsDialog quickStopTipsDialog = new QuickStopTipsDialog(getActivity());
        quickStopTipsDialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when the user confirms in the dialog, not when the dialog was
                // opened.
                mPresenter.uploadKeyToYunPhone(editQuickInputText.getText().toString().trim());
            }
        });
        quickStopTipsDialog.show();
    }

    @Override
    public void showUploadSuccess() {
        Toaster.show(getResources().getString(R.string.quick_upload_app_successful));
    }

    @Override
    public void toQrCode() {
        // Android 11 and later need all-files access before image selection; older versions ask
        // for WRITE_EXTERNAL_STORAGE at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ImageSelectActivity.toActivity(getActivity());
            } else {
                FileNoticePermissionDialog.showDialog(getContext(), new FileNoticePermissionDialogCallBack() {
                    @Override
                    public void close() {
                    }

                    @Override
                    public void ok() {
                        // Opens the system all-files access page for this app's package, with
                        // request code 1024.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 1024);
                    }
                });
            }
        } else {
            //权限检测
            PermissionRequester2.request(getActivity(), new PermissionCallback() {
                /**
                 * 同意授权
                 */
                @Override
                public void requestPermissionsSuccess() {
                    ImageSelectActivity.toActivity(getActivity());
                }

                /**
                 * 需要权限
                 * @param deniedPermissions  授权没有通过的权限
                 */
                @Override
                public void denyPermission(@NonNull String[] deniedPermissions) {
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                }

                /**
                 * 不在提示
                 * @param notRemindPermissionList  拒绝不在提示的权限
                 */
                @Override
                public void denyNotRemindPermission(@NonNull String[] notRemindPermissionList) {
                    // Lists the permission groups the user denied with "don't ask again" and sends
                    // them to system settings.
                    Toast.makeText(getActivity(), "您禁止了" + PermissionGroups.joinGroupNames(notRemindPermissionList) + "，请到系统设置页面允许", Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void toQuickUploadList(int curPage) {
        // Posts two events: one asks for the quick-install page curPage, the other moves the
        // upload pager to its first page.
        Event.post(new Event.QuickInstallSkipEvent(curPage));
        Event.post(new Event.QuickUploadVpToPage(0));
    }

    @Override
    public void toSelectDevice(int intType) {
        Bundle bundle = new Bundle();
        // Opens device selection in single-choice mode and passes the caller's type through
        // unchanged.
        bundle.putString("Title", "选择云机");
        bundle.putString("CommitTitle", "快捷安装");
        bundle.putBoolean("isMultiple", false);
        bundle.putInt("type", intType);
        SelectDevicesActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toUpApp() {

        try {
            LocalApplication application = LocalApplication.getInstance();
            PackageManager packageManager = application.getPackageManager();
            // getPermissionInfo throws NameNotFoundException on devices that do not define this
            // permission; the catch logs it and the storage checks below run instead.
            PermissionInfo permissionInfo = packageManager.getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            // Ask for the app list permission only where the system defines it
            if (permissionInfo != null) {
                // Where the app-list permission exists, granting it alone opens the upload screen;
                // storage access is not checked on this path.
                PermissionRequester2.request(getContext(), new PermissionCallback() {
                    /**
                     * 同意授权
                     */
                    @Override
                    public void requestPermissionsSuccess() {
                        QuickUploadAppActivity.toActivity(getActivity());
                    }

                    /**
                     * 需要权限
                     * @param deniedPermissions  授权没有通过的权限
                     */
                    @Override
                    public void denyPermission(@NonNull String[] deniedPermissions) {

                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }

                    /**
                     * 不在提示
                     * @param notRemindPermissionList  拒绝不在提示的权限
                     */
                    @Override
                    public void denyNotRemindPermission(@NonNull String[] notRemindPermissionList) {

                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }
                }, "com.android.permission.GET_INSTALLED_APPS");
                // Returns so the storage checks below run only when the app-list permission is not
                // available.
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Same storage flow as toQrCode, but it opens the app upload screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                QuickUploadAppActivity.toActivity(getActivity());
            } else {
                FileNoticePermissionDialog.showDialog(getContext(), new FileNoticePermissionDialogCallBack() {
                    @Override
                    public void close() {
                    }

                    @Override
                    public void ok() {
                        // The user must turn on all-files access in settings; this method does not
                        // open the upload screen after that.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 1024);
                    }
                });
            }

        } else {
            //权限检测
            PermissionRequester2.request(getActivity(), new PermissionCallback() {
                /**
                 * 同意授权
                 */
                @Override
                public void requestPermissionsSuccess() {
                    QuickUploadAppActivity.toActivity(getActivity());
                }

                /**
                 * 需要权限
                 * @param deniedPermissions  授权没有通过的权限
                 */
                @Override
                public void denyPermission(@NonNull String[] deniedPermissions) {
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                }

                /**
                 * 不在提示
                 * @param notRemindPermissionList  拒绝不在提示的权限
                 */
                @Override
                public void denyNotRemindPermission(@NonNull String[] notRemindPermissionList) {
                    Toast.makeText(getActivity(), "您禁止了" + PermissionGroups.joinGroupNames(notRemindPermissionList) + "，请到系统设置页面允许", Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }
}
