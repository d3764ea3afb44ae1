/*
 * Shows a full-screen, non-cancelable list of the system images the device is not using and hands
 * the one the user picks to a ChangeSystemDialogListener. Both the constructor and initData drop
 * entries with IsUseImage set. A row click leaves only that row checked, and the change button
 * passes the first checked item to the listener before closing. Tapping the background or cancel
 * closes the dialog without a callback.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.Util;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.ChangeSystemDialogListener;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * desc   : 通知更换设备系统的Dialog
 */
public class ChangeSystemDialog extends MvpDialog<ChangeSystemDialogContract.Presenter, ChangeSystemDialogContract.View>
    implements ChangeSystemDialogContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private MaxHeightRecyclerView recyclerView;
    private TextView tvOK, tvCancel;
    private Context context;
    /**
     * Holds only unused images; the adapter shows these same item objects, so checks made through
     * row clicks are visible here when the change button scans the list.
     */
    private List<DeviceSystemImageListBean> list = new ArrayList<>();
    private ChangeSystemDlgRvAdapter mAdapter;
    private ChangeSystemDialogListener listener;

    public ChangeSystemDialog(@NonNull Context context, List<DeviceSystemImageListBean> list, ChangeSystemDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;

        // Copies only items whose IsUseImage is false; the caller's list is left as it was.
        for (DeviceSystemImageListBean item : list) {
            if (!item.IsUseImage) {//只保留未使用的系统
                this.list.add(item);
            }
        }

        this.listener = listener;
        isFullDialog = true;
    }

    @Override
    public void showRoot(boolean show) {

    }

    @Override
    public ChangeSystemDialogContract.Presenter getPresenter() {
        return new ChangeSystemDialogPresenter();
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Swaps the design width and height with orientation, 780×360 dp in landscape and 360×780
        // dp in portrait, so the long side of the design matches the long side of the screen.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }

        // The back key and outside touches don't close it; a tap on flRoot does, through onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_change_system;
    }

    @Override
    public ChangeSystemDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        if (!Util.isCollectionEmpty(list)) {
            // Walks backwards so a removal doesn't shift the indices still to be checked.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).IsUseImage) {//删除使用中的系统
                    list.remove(i);
                }
            }

        }

        // An empty filtered list gives an empty list with the buttons still shown.
        mAdapter.setList(list);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // llMain has no case in onClick; its listener only consumes taps on the card so they don't
        // reach flRoot and dismiss.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: every row is reset and redrawn. Example: tapping position 2 of 4
                // sets isCheck true only at index 2 and redraws all four rows.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).isCheck = i == position;
                    mAdapter.notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_change_system_root);
        llMain = (LinearLayout) findViewById(R.id.ll_dlg_change_system_main);
        recyclerView = (MaxHeightRecyclerView) findViewById(R.id.rv_dlg_change_system_list);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_change_system_cancel);
        tvOK = (TextView) findViewById(R.id.tv_dlg_change_system_change);
        mAdapter = new ChangeSystemDlgRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_change_system_root:
            case R.id.tv_dlg_change_system_cancel:
                this.dismiss();
                break;

            case R.id.tv_dlg_change_system_change:
                // Only the first checked item is passed on; if none is checked, the listener is
                // not called.
                for (DeviceSystemImageListBean systemImageListBean : list) {
                    if (systemImageListBean.isCheck) {
                        if (listener != null) {
                            listener.changeSystem(systemImageListBean);
                        }
                        break;
                    }

                }


                // Closes after the button is pressed, whether or not anything was chosen.
                dismiss();
                break;
        }
    }
}
