/*
 * Shows a full-screen dialog that asks for an export file name, prefilled with the given name, and
 * displays the public Downloads directory as the export path. Save passes the trimmed text to
 * FileExportDialogListener.save, and cancel or a root tap calls cancel; both then dismiss, and a
 * null listener is skipped. The status bar is hidden while the dialog shows and is reset to
 * transparent with dark icons on dismiss. It creates a countdown presenter, but setCommitCutDown
 * and setInfo are empty, so the countdown has no visible effect.
 */
package com.almenia.android.ui.function.common;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

/**
 * 文件导出对话框
 */
public class FileExportDialog extends MvpDialog<CommonDialogContract.Presenter, CommonDialogContract.View> implements CommonDialogContract.View, View.OnClickListener {

    private TextView tvTitle;

    private EditText etFileName;

    private TextView tvCancel;
    private TextView tvSave;
    private TextView tvPath;

    private FrameLayout flRoot;
    private ConstraintLayout clMain;

    /**
     * dismiss and doSomethingBeforeInitView cast this to Activity, so it must be an Activity.
     */
    private Context context;
    private FileExportDialogListener listener;
    /**
     * Must be non-null, because initData reads its length to place the cursor.
     */
    private String fileName;

    public FileExportDialog(@NonNull Context context, String fileName, FileExportDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        // CommonDialogPresenter matches the contract's types; this view ignores its countdown and
        // info calls.
        return new CommonDialogPresenter();
    }

    @Override
    public void dismiss() {
        ImmersionBar.with((Activity) context).transparentStatusBar().statusBarDarkFont(true).init();
        super.dismiss();
    }


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();

        // Ties the bar settings to this dialog's window so the status bar stays hidden while the
        // dialog shows.
        ImmersionBar.with((Activity) context, this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarColor(R.color.tran)
                .init();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // With no dimming and a match-parent size, the layout's own root supplies the whole
        // backdrop.
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_file_export;
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        tvTitle.setText("导出文件");
        // Only the directory plus a trailing slash is shown; the typed file name is not appended.
        tvPath.setText("导出路径：" + Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/");
        etFileName.setText(fileName);
        // Puts the cursor after the last character, e.g. at index 7 for "log.txt".
        etFileName.setSelection(fileName.length());
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // clMain has no case in onClick; registering it keeps taps on the panel from reaching
        // flRoot, which cancels.
        clMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_file_export_root);
        clMain = (ConstraintLayout) findViewById(R.id.cl_dlg_file_export_main);
        tvTitle = (TextView) findViewById(R.id.tv_dlg_file_export_title);
        tvPath = (TextView) findViewById(R.id.tv_dlg_file_export_path);
        etFileName = (EditText) findViewById(R.id.et_dlg_file_export_name);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_file_export_cancel);
        tvSave = (TextView) findViewById(R.id.tv_dlg_file_export_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_file_export_root:
            case R.id.tv_dlg_file_export_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_dlg_file_export_save:
                if (listener != null) {
                    // Surrounding spaces are removed, and an empty result is still passed to save
                    // unchecked.
                    String s = etFileName.getText().toString().trim();
                    listener.save(s);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void setCommitCutDown(int cutDownTime) {

    }

    @Override
    public void setInfo(String title, String content) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    /**
     * Callback for the two buttons; save receives the trimmed edit-box text.
     */
    public interface FileExportDialogListener {

        /**
         * 保存
         *
         * @param fileName 输入的文件名
         */
        void save(String fileName);

        /**
         * 取消
         */
        void cancel();

    }

}
