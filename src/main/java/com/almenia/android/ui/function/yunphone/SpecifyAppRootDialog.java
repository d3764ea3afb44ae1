/*
 * Shows a full-screen list of CmdAppInfo entries, each with a checkbox, that the back key and
 * outside touches cannot close. Tapping a row flips both its isRoot and isChanage flags. Save
 * sorts packages into those with isRoot set, those without it, and those with isChanage set, then
 * hands the three lists to listener.selectApp. Every close path calls listener.dismiss() and then
 * dismisses the dialog. The layout and the AutoSize design size depend on the current orientation,
 * and in landscape the dialog also launches SkipEmptyActivity.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.cmd.data.resp.CmdAppInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.SpecifyAppRootDialogListener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import me.jessyan.autosize.AutoSizeConfig;

/**
 *    decs   : 指定应用无限制的Dialog
 */
public class SpecifyAppRootDialog extends MvpDialog<SpecifyAppRootDialogContract.Presenter, SpecifyAppRootDialogContract.View> implements SpecifyAppRootDialogContract.View, View.OnClickListener {
    
    private Context context;
    private SpecifyAppRootDialogListener listener;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvClose;
    private ImageView ivClose;
    private RecyclerView recyclerView;
    private SpecifyAppRootRvAdapter mAdapter;
    private TextView tvSave;
    /**
     * The entries to display; they reach the adapter in initData, and the row flags are read back
     * from the adapter on Save.
     */
    private List<CmdAppInfo> infos;
    @Override
    public SpecifyAppRootDialogContract.Presenter getPresenter() {
        return new SpecifyAppRootDialogPresenter();
    }

    public SpecifyAppRootDialog(@NonNull Context context, List<CmdAppInfo> infos, SpecifyAppRootDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.infos = infos;
        this.context = context;
    }
    @Override
    public void dismiss() {
        // Releases the ImmersionBar state set up in getLayoutId(); the context must be an Activity
        // for this cast.
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Sets the design size on the shared AutoSizeConfig instance: 780x360 dp in landscape and
        // 360x780 dp otherwise. The setting stays in place after the dialog closes.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Requesting the layout also hides the status bar and sets a transparent bar colour, bound
        // to both the Activity and this dialog.
        ImmersionBar.with((Activity) context,this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .statusBarColor(R.color.tran).init();
        // Repeats the orientation check made in doSomethingBeforeInitView, sets the same design
        // size again, and picks the matching layout file.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MLog.d("dialog","SpecifyAppRootDialog横屏");
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);

            //横屏时打开一个会立即关闭的空页面
            SkipEmptyActivity.toActivity(context);

            return R.layout.dlg_specify_app_root_land;
        }else{
            MLog.d("dialog","SpecifyAppRootDialog竖屏");
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            return R.layout.dlg_specify_app_root;
        }
    }

    @Override
    public SpecifyAppRootDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Relies on initView having created mAdapter first.
        mAdapter.setNewInstance(infos);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        // Each tap toggles both flags together. For example, a row starting as isRoot=false and
        // isChanage=false becomes true/true after one tap and returns to false/false after a
        // second tap.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mAdapter.getData().get(i).isRoot = !mAdapter.getData().get(i).isRoot;
                mAdapter.getData().get(i).isChanage = !mAdapter.getData().get(i).isChanage;
                // Rebinding the row makes its checkbox icon follow the new isRoot value.
                mAdapter.notifyItemChanged(i);

            }

        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_specify_app_root_root);
        llMain = findViewById(R.id.ll_dlg_specify_app_root_main);
        tvClose = findViewById(R.id.tv_dlg_specify_app_root_title_close);
        ivClose = findViewById(R.id.iv_dlg_specify_app_root_close);
        recyclerView = findViewById(R.id.rv_dlg_specify_app_root_list);
        tvSave = findViewById(R.id.tv_dlg_specify_app_root_save);

        // The adapter is created here, so initData and initListener, which both use mAdapter, must
        // run after initView.
        mAdapter = new SpecifyAppRootRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {
    }

    @Override
    public void dismissWait() {
    }

    /**
     * Left empty; the list shown comes only from the constructor argument.
     */
    @Override
    public void setAppList(List<Object> objectList, boolean success) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The backdrop, the title close text and the close icon all discard the current
            // toggles and send no selection.
            case R.id.fl_dlg_specify_app_root_root:
            case R.id.tv_dlg_specify_app_root_title_close:
            case R.id.iv_dlg_specify_app_root_close:
                // The listener is not null-checked and is notified before the dialog itself
                // closes.
                listener.dismiss();
                dismiss();
                break;
            case R.id.tv_dlg_specify_app_root_save:
                // Every entry goes into exactly one of rootApps and noRootApps, and changeApps may
                // overlap either one. For example, A (isRoot true, isChanage true) and B (both
                // false) give root [A], noRoot [B] and change [A].
                List<String> rootApps = new ArrayList<>();
                List<String> noRootApps = new ArrayList<>();
                List<String> changeApps = new ArrayList<>();
                for (CmdAppInfo info : mAdapter.getData()) {
                    if (info.isRoot) {
                        rootApps.add(info.packageName);
                    }else{
                        noRootApps.add(info.packageName);
                    }
                    if (info.isChanage) {
                        changeApps.add(info.packageName);
                    }
                }
                // Note the argument order: root list, changed list, then non-root list.
                listener.selectApp(rootApps,changeApps,noRootApps);
                listener.dismiss();
                dismiss();
                break;
        }
    }


    /**
     * Runs once content is set and stretches the window width to the Activity's display width in
     * pixels, which keeps the full-screen layout across the width.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        MLog.d("dialog","回调contentChanged");
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }
}
