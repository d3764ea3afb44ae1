/*
 * Shows a full-screen clipboard history dialog for one cloud phone and passes every user action to
 * its presenter, which owns the list, stores it and sends copy commands. The host creates the
 * dialog with an Activity context and a listener, then calls bindData so the presenter knows the
 * target device. The presenter sends rows back through setList. Tapping a row only selects it, and
 * tapping that row's copy button asks the presenter to send the selected text. Closing notifies
 * the listener, then dismiss releases the ImmersionBar tied to the host Activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.statistics.StatisticsManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.utils.ClipboardUtils;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneClipboardDialogListener;
import com.almenia.data.bean.buildbean.ClipBoardBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class YunPhoneClipboardDialog extends MvpDialog<YunPhoneClipboardDialogContract.Presenter,
        YunPhoneClipboardDialogContract.View> implements YunPhoneClipboardDialogContract.View, View.OnClickListener {
    
    /**
     * Must be an Activity, because dismiss and onContentChanged cast it; any other Context type
     * throws ClassCastException there.
     */
    private Context context;
    
    /**
     * Built in initView, and setList skips any update that arrives while it is still null.
     */
    private YunPhoneClipboardDialogRvAdapter adapter;
    
    private FrameLayout llRoot; //主布局
    private RecyclerView recyclerView; //云机list
    private FrameLayout flMain; //内容区
    private ImageView ivClear; //清空empty
    
    private TextView tvClose;
    private ImageView ivClose;
    
    /**
     * Used without a null check in onClick, so closing the dialog with a null listener throws.
     */
    private YunPhoneClipboardDialogListener listener;
    
    public YunPhoneClipboardDialog(@NonNull Context context, YunPhoneClipboardDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
    }
    
    @Override
    public YunPhoneClipboardDialogContract.Presenter getPresenter() {
        return new YunPhoneClipboardDialogPresenter();
    }
    
    
    /**
     * If the presenter is not yet attached, the device is dropped without any notice; the
     * presenter then has no device, and its toCopy sends nothing.
     */
    public void bindData(MobileDevice mobileDevice) {
        if (mPresenter != null) {
            mPresenter.bindData(mobileDevice);
        }
    }
    
    
    /**
     * 关闭dlg
     */
    @Override
    public void dismiss() {
        // The Activity cast runs before super.dismiss, so the window is never removed if the
        // context is not an Activity.
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }
    
    @Override
    public void dismissWait() {
    
    }
    
    /**
     * 在初始化view之前需要回调到 匹配横竖屏
     */
    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Sets the AutoSize design size to match the orientation: 780x360 dp in landscape, 360x780
        // dp in portrait. Views inflated afterwards then scale against that reference.
        int ori = context.getResources().getConfiguration().orientation;     //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // Back presses and outside touches are ignored, so the dialog closes only through the
        // click cases in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    
    
    @Override
    public int getLayoutId() {
        // Repeats the orientation check so the chosen layout and the AutoSize reference always
        // agree. The landscape branch also calls SkipEmptyActivity.toActivity before returning its
        // layout.
        int ori = context.getResources().getConfiguration().orientation;     //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            SkipEmptyActivity.toActivity(context);
            return R.layout.dlg_clipboard_land;
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            return R.layout.dlg_clipboard;
        }
    }
    
    @Override
    public YunPhoneClipboardDialogContract.View getMvpView() {
        return this;
    }
    
    @Override
    public void initData() {
        // The presenter loads saved history only on its first init, so later calls do not reload
        // or duplicate rows.
        mPresenter.init();
    }
    
    @Override
    public void initListener() {
        llRoot.setOnClickListener(this);
        // flMain has no case in onClick, so taps on the content area are consumed here and do not
        // reach the root view, whose click closes the dialog.
        flMain.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only changes the selection; the presenter makes position the single selected row
                // and refreshes the list.
                mPresenter.OnItemClick(position);
            }
        });
        
        // Without this registration the child listener below is never called for the copy button.
        adapter.addChildClickViewIds(R.id.tv_dlg_clipboard_item_copy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is not passed on: the presenter sends whichever row is selected,
                // and the adapter shows the copy button only on that row.
                mPresenter.toCopy();
                StatisticsManager.getInstance().toCollectUserData("buoy_clipBoard_copy");
            }
        });
    }
    
    @Override
    public void initView() {
        llRoot = findViewById(R.id.fl_dlg_clipboard_root);
        flMain = findViewById(R.id.fl_dlg_clipboard_main);
        ivClear = findViewById(R.id.iv_dlg_clipboard_clear_empty);
        tvClose = findViewById(R.id.tv_dlg_clipboard_title_close);
        ivClose = findViewById(R.id.iv_dlg_clipboard_close);
        
        recyclerView = findViewById(R.id.rv_dlg_clipboard);
        
        adapter = new YunPhoneClipboardDialogRvAdapter();
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_clipboard_root:
            case R.id.tv_dlg_clipboard_title_close:
            case R.id.iv_dlg_clipboard_close:
                //点击阴影层关闭dialog
                listener.dismiss();
                dismiss();
                break;
            case R.id.iv_dlg_clipboard_clear_empty:
                // Empties both the stored history and the visible list.
                mPresenter.clearAll();
                break;
        }
    }
    
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Stretches the dialog window to the full display width in pixels and leaves the height to
        // the layout.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }
    
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    
    @Override
    public void setList(List<ClipBoardBean> list, boolean isFirst) {
        if (adapter != null) {
            // The first load uses setNewInstance and later refreshes use setList; both receive the
            // presenter's own list object.
            if (isFirst) {
                adapter.setNewInstance(list);
            } else {
                adapter.setList(list);
            }
        }
    }
    
    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }
    
    @Override
    public void showToastCopySuccess() {
        Toaster.show(getContext().getString(R.string.clip_board_success));
    }
    
    @Override
    public void showWait() {
    
    }
    
    @Override
    public void toCopy(String copy) {
        // Blank or empty text is not copied; a toast reports it instead.
        if (!StringUtil.isBlank(copy)) {
            ClipboardUtils.copyText(copy);
        } else {
            Toaster.show(getContext().getString(R.string.copy_empty));
        }
    }
}
