/*
 * Shows an action menu anchored to the bottom of the screen for a single device. Before showing,
 * the caller passes the device and its list index through setDeviceInfo and the
 * DeviceActionListener through setListener. The copy row puts the device's DeviceOrderID on the
 * clipboard and shows a toast. Every other row except cancel passes the device, plus its index for
 * edit, to the matching listener method, and every row closes the dialog. Clicks are matched by
 * comparing the view id with the ids of the layouts found in initView.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.ClipboardUtils;
import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

/**
 * 设备管理详情弹窗
 */
public class DeviceDetailDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    public DeviceActionListener listener;
    public GuaGuaUserMobileDevice device;
    /**
     * Returned to the listener only by edit, so the caller can find the device in its own list.
     */
    public int deviceIndex;

    public RelativeLayout copyLayout;
    public RelativeLayout interYunLayout;
    public RelativeLayout restartLayout;
    public RelativeLayout renewLayout;
    public RelativeLayout remakeLayout;
    public RelativeLayout cancelLayout;

    public DeviceDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be called before any row is clicked, because the copy branch reads device directly.
     */
    public void setDeviceInfo(GuaGuaUserMobileDevice device, int index) {
        this.device = device;
        this.deviceIndex = index;
    }

    public void setListener(DeviceActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_devicedetial_view;
    }

    @Override
    public void initView() {
        copyLayout = findViewById(R.id.copy_lay);
        interYunLayout = findViewById(R.id.inten_lay);
        restartLayout = findViewById(R.id.restart_lay);
        renewLayout = findViewById(R.id.renew_lay);
        remakeLayout = findViewById(R.id.remake_lay);
        cancelLayout = findViewById(R.id.cancle_lay);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        copyLayout.setOnClickListener(this);
        interYunLayout.setOnClickListener(this);
        restartLayout.setOnClickListener(this);
        renewLayout.setOnClickListener(this);
        remakeLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == copyLayout.getId()) {
            // Appending "" turns DeviceOrderID into its string form, whatever its type.
            ClipboardUtils.copyText(device.DeviceOrderID + "");
            ToastUtils.showShort("复制成功");
            dismiss();
        } else if (id == interYunLayout.getId()) {
            // 处理进入云机
            if (listener != null) {
                // A missing listener skips the callback but the dialog still closes.
                listener.interYun(device);
            }
            dismiss();
        } else if (id == restartLayout.getId()) {
            // 处理重启
            if (listener != null) {
                listener.restart(device);
            }
            dismiss();
        } else if (id == renewLayout.getId()) {
            // 处理续费
            if (listener != null) {
                listener.buy(device);
            }
            dismiss();
        } else if (id == remakeLayout.getId()) {
            // 处理编辑
            if (listener != null) {
                listener.edit(device, deviceIndex);
            }
            dismiss();
        } else if (id == cancelLayout.getId()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window dismisses the menu without any action.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // Bottom gravity is set here at creation and again in show, together with the full width.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // Runs on every show: the window takes the full width and its content height at the bottom
        // of the screen, and its default background becomes transparent.
        super.show();
        // 设置弹窗大小和位置
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            // 设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

}
