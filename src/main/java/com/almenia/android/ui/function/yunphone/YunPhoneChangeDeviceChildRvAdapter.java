/*
 * Binds one cloud-device row per UserMobileDevice. Each row gets a check or uncheck icon, a VIP
 * logo from ModelID, the device name, a coloured status dot with a label, and two mutually
 * exclusive authorization badges. The check state comes from a set of DeviceOrderID values that
 * the adapter owns. setSelectIds replaces that set wholesale, and rows show the new state only
 * when they are next bound. Status is chosen by a switch on JobState, and one HealthState check
 * after the switch can override it.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * 控制设备列表数据源
 */
public class YunPhoneChangeDeviceChildRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    /**
     * Private copy of the checked DeviceOrderID values, so later changes to the caller's set do
     * not reach this adapter.
     */
    private Set<Long> mSelectIds = new HashSet<>();
    public YunPhoneChangeDeviceChildRvAdapter() {
        // This layout is used for every row.
        super(R.layout.activity_change_device_list_item_child_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserMobileDevice item) {
        ImageView ivIcon = holder.getView(R.id.iv_dlg_change_device_list_item_child_item_select);
        ImageView logo = holder.getView(R.id.iv_dlg_change_device_list_child_item_logo);
        // The logo is chosen from ModelID alone.
        PreManager.getInstance().toSetVipIcon(getContext(),logo,item.ModelID);
        ImageView ivStatus = holder.getView(R.id.iv_dlg_change_device_list_item_child_item_status);
        // item.MobileDeviceInfo must be non-null, because it is read here and in the switch below.
        // Rows are matched to the selection by DeviceOrderID, not by position.
        if (mSelectIds.contains(item.MobileDeviceInfo.DeviceOrderID)){
            ivIcon.setImageResource(R.drawable.icon_circle_check);
        }else{
            ivIcon.setImageResource(R.drawable.icon_circle_uncheck);
        }
        MobileDevice mobileDeviceInfo = item.MobileDeviceInfo;
        if (mobileDeviceInfo != null){
            // A blank name is written as empty text.
            holder.setText(R.id.tv_dlg_change_device_list_item_child_item_name,
                    !StringUtil.isBlank(mobileDeviceInfo.MobileName)?mobileDeviceInfo.MobileName:"");
        }

        // Every branch sets both the dot background and the label. -1 and the default case get
        // red, 0 and 1001 to 1003 get green, and every other listed state gets grey. Example:
        // JobState 8 falls through with 3 and 16 to a grey dot with the restarting label.
        switch (item.MobileDeviceInfo.JobState){
            case -1:
                //异常
                ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.malfunction));
                break;
            // There is no break, so 0 shares the green running branch with 1001 to 1003.
            case 0:
                //系统就绪及开机启动成功
            case 1001:
            case 1002:
            case 1003:
                ivStatus.setBackgroundResource(R.drawable.bg_s_33cf81_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.running));
                break;
            case 3:
            case 8:
            case 16:
                //系统重启中
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.restarting));
                break;
            case 4:
                //系统关机中
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.shutdown));
                break;
            case 10:
            case 12:
            case 14:
            case 18:
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.info_coyping));
                //信息复制中
                break;
            // 11, 13, 15 and 19 share the info-restoring label.
            case 11:
            case 13:
            case 15:
            case 19:
                //信息恢复中
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.info_restoring));
            break;
            // 5 shows the same malfunction label as -1, but on a grey dot instead of red.
            case 5:
                //系统故障
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.malfunction));
                break;
            case 6:
            case 9:
            case 17:
                //系统重置中
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.reseting));
                break;
            case 7:
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.exception));
                break;
            case 39:
                //系统环境设置中
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.system_set_envoirnment));
                break;
            case 27:
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.vpn_setting2));
                break;
            case 28:
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.change_system_actionging));
                break;
            case 21:
            case 22:
                ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.pre_vpn_setting2));
                break;
            // Any JobState not listed, including new codes, shows a red dot with the exception
            // label.
            default:
                ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.exception));
                break;
        }

        // Runs after the switch so it can override it. Example: HealthState 5 with JobState 0 ends
        // red with the malfunction label instead of green running.
        if (item.MobileDeviceInfo.HealthState == 5  && item.MobileDeviceInfo.JobState == 0){
            ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
            holder.setText(R.id.tv_dlg_change_device_list_item_child_item_status,getContext().getResources().getString(R.string.malfunction));
        }

        //授权标记
        ImageView ivHasAc = holder.getView(R.id.iv_dlg_change_device_list_item_child_item_has_ac);
        // Shown when authorized and GetType is not 4. The next badge is shown only when GetType is
        // 4, so the two are never visible together.
        ivHasAc.setVisibility((item.IsAuthoriza && item.GetType!= 4) ? View.VISIBLE:View.GONE);
        ImageView ivAcDevice = holder.getView(R.id.iv_dlg_change_device_list_item_child_item_ac_device);
        ivAcDevice.setVisibility(item.GetType == 4 ? View.VISIBLE:View.GONE);
    }

    /**
     * Clears and then copies, so a shorter new set drops old selections. selectIds must be
     * non-null for addAll, and the caller must refresh the rows to show the change.
     */
    public void setSelectIds(Set<Long> selectIds) {
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);
    }
}
