/*
 * Binds one device row inside a group's nested list: a model logo, the device name, a coloured
 * status badge chosen from the device's job state, and a remaining-time line built from its expiry
 * seconds. The group adapter MsgSynDevicesRvAdapter creates one of these per group row, passes it
 * the selected ids and the group's device list, and forwards its item clicks. On each bind,
 * convert first sets the status from the job-state switch, then applies the health-state override,
 * then writes the time text, so the later steps win over the earlier ones.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MsgSynDevicesChildRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {

    private Set<Long> mSelectIds = new HashSet<>();

    public MsgSynDevicesChildRvAdapter() {
        super(R.layout.activity_msg_syn_devices_item_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, UserMobileDevice userMobileDevice) {
        ImageView iv_activity_all_restart_set_item_child_item_logo = baseViewHolder.getView(R.id.iv_activity_all_restart_set_item_child_item_logo);
        // The logo is picked by the shared PreManager singleton from the device's ModelID.
        PreManager.getInstance().toSetVipIcon(getContext(), iv_activity_all_restart_set_item_child_item_logo,userMobileDevice.ModelID);
        ImageView iv_activity_all_restart_set_item_child_item_status = baseViewHolder.getView(R.id.iv_activity_all_restart_set_item_child_item_status);
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        // The name is set only when device info is present, and a blank MobileName is shown as an
        // empty string.
        if (mobileDeviceInfo != null) {
            String name = "";
            if (!StringUtil.isBlank(mobileDeviceInfo.MobileName)) {//备注名不为空
                name = mobileDeviceInfo.MobileName;
            }
            baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_name, name);
        }
        // Each job-state code sets the badge background and the status label. Some branches also
        // repaint the label's own background. Several codes share one label: 3, 8 and 16 all show
        // restarting, and 0, 1001, 1002 and 1003 all show running with the green badge. Codes that
        // are not listed, such as 2 or 20, fall through to default.
        switch (userMobileDevice.MobileDeviceInfo.JobState) {
            // -1 shows the malfunction label with the red badge. Code 5 shows the same label but
            // with the grey badge.
            case -1:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                break;
            case 3:
            case 8:
            case 16://重启中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.restarting));
                break;
            case 4://关机
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.shutdown));
                break;
            case 5://故障
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                break;
            case 6:
            case 9:
            case 17://重置中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.reseting));
                break;
            case 7:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.exception));
                break;
            case 10:
            case 12:
            case 14:
            case 18://复制中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.info_coyping));
                break;
            case 11:
            case 13:
            case 15:
            case 19://恢复中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.info_restoring));
                break;
            case 0://正在运行
            case 1002:
            case 1003:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_33cf81_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.running));
                break;
            // For 21, 22, 27, 28 and 39, the text view's background is also set to the grey
            // drawable, not only the badge image.
            case 21:
            case 22:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.pre_vpn_setting2));
                baseViewHolder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                break;
            case 1001:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_33cf81_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.running));
                break;
            case 27://vpn设置中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.vpn_setting2));
                baseViewHolder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                break;
            case 28://更换系统中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.change_system_actionging));
                baseViewHolder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                break;
            case 39://设置环境中
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.system_set_envoirnment));
                baseViewHolder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                break;
            // Any unknown code gets the red badge, the exception label and a red text background.
            default:
                iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.exception));
                baseViewHolder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                break;
        }
        // This runs after the switch, so health state 5 overrides whatever the job state chose.
        // For example, JobState 0 with HealthState 5 ends up red with the malfunction label. This
        // branch repaints the fl_ container view, not the text view.
        if (userMobileDevice.MobileDeviceInfo.HealthState == 5) {
            iv_activity_all_restart_set_item_child_item_status.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
            baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
            baseViewHolder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
        }
        //剩余时间（秒）
        long currentTime = userMobileDevice.ExpireTime;
        // ExpireTime is treated as seconds. Below 86400, the row shows the about-expire prefix in
        // red. Example: 5400 s takes this branch. The inner call formats 5400 % 3600 = 1800 s,
        // passed as 1,800,000 ms, with pattern mm. That result is spliced into the outer pattern
        // after the hour label, and the outer call formats 5,400,000 ms.
        if (currentTime < 24 * 60 * 60) {//小于1天
            //计算剩余分钟
            String s1 = DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_) + DateUtil.getStringDateExTime(userMobileDevice.ExpireTime % (60 * 60) * 1000L, new SimpleDateFormat("mm")) + getContext().getResources().getString(R.string.min_)));
            baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_time, getContext().getResources().getString(R.string.about_expire)+s1);
            baseViewHolder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#ff2d02"));
        } else {
            long day = 0;
            // Exactly 86400 gives day 1 and zero hours.
            if (currentTime >= 24 * 60 * 60) {
                day = currentTime / (24 * 60 * 60);
            }
            if (day > 0) {//大于1天
                // The whole days are removed before the hours are formatted. Example: 90000 s
                // gives day = 1, and 90,000,000 − 86,400,000 = 3,600,000 ms is passed with the HH
                // pattern. The text then reads remaining, 1, the day label, then the hour text.
                // The arithmetic stays in long because currentTime and day are long.
                String s1 = DateUtil.getStringDateExTime(currentTime * 1000 - day * 24 * 60 * 60 * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_)));
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_time, getContext().getResources().getString(R.string.remaining) + day + getContext().getResources().getString(R.string.day_) + s1);
            } else {//不足1天
                String s1 = DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_)));
                baseViewHolder.setText(R.id.tv_activity_all_restart_set_item_child_item_time, getContext().getResources().getString(R.string.remaining) + s1);
            }
            // The colour uses the raw seconds, not day. Below 259200 (three days) the text is red,
            // otherwise translucent black. So 90000 s is red, and 300000 s (day 3) is black.
            if (userMobileDevice.ExpireTime < 24 * 60 * 60 * 3) {//小于3天
                baseViewHolder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#ff2d02"));
            } else {
                baseViewHolder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#9c000000"));
            }
        }
    }

    /**
     * This replaces the contents of the adapter's own set instead of keeping the caller's
     * reference, so later changes to the caller's set do not show up here.
     */
    public void setSelectIds(Set<Long> selectIds) {
        this.mSelectIds.clear();
        this.mSelectIds.addAll(selectIds);
    }
}
