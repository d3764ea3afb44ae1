/*
 * Binds one device row of a group, created per group by GGPhoneGroupManagerListRvAdapter. It fills
 * the device name, then a remaining-time text and colour from ExpireTime, which it treats as
 * seconds left. Last it sets a status dot and label picked from the device's JobState. Under one
 * day the text takes the about-to-expire form with hours and minutes. Otherwise it shows a day
 * count plus hours. The warning colour applies below three days. Rows without MobileDeviceInfo are
 * blanked.
 */
package com.example.guaguayunsdk.adpter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class GGPhoneGroupManagerListChildRvAdapter extends BaseQuickAdapter<GuaGuaUserMobileDevice, BaseViewHolder> {


    public GGPhoneGroupManagerListChildRvAdapter() {
        super(R.layout.gg_phone_group_manager_item_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GuaGuaUserMobileDevice item) {
        View jobStateView = holder.getView(R.id.iv_phone_group_manager_item_child_item_status);
        ImageView mIvLogo = holder.getView(R.id.iv_phone_group_manager_item_child_item_logo);
        // Without device info the row's texts and status dot are cleared and the method returns early.
        if (item.MobileDeviceInfo == null) {
            holder.setText(R.id.tv_phone_group_manager_item_child_item_name, "");
            holder.setText(R.id.tv_phone_group_manager_item_child_item_time, "");
            holder.setText(R.id.tv_phone_group_manager_item_child_item_status, "");
            // Resource id 0 removes the status dot's background, so a recycled row shows no stale
            // status.
            jobStateView.setBackgroundResource(0);
            return;
        }
        holder.setText(R.id.tv_phone_group_manager_item_child_item_name, item.MobileDeviceInfo.MobileName);
        // 剩余时间（秒）：不足一天显示即将到期，不足三天标红
        long time = item.ExpireTime;
        // 86400 seconds is one day. Example: ExpireTime 5400 takes this branch. It passes
        // 5,400,000 ms as the main value, and 5400 % 3600 = 1800 s, or 1,800,000 ms, for the
        // minute part. That minute part is formatted first and built into the outer pattern.
        if (time < 24L * 60L * 60L) {
            holder.setText(R.id.tv_phone_group_manager_item_child_item_time, getContext().getResources().getString(R.string.about_expire) + DateUtil.getStringDateExTime(item.ExpireTime * 1000L, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_) + DateUtil.getStringDateExTime(item.ExpireTime % (60L * 60L) * 1000L, new SimpleDateFormat("mm")) + getContext().getResources().getString(R.string.min_))));
            holder.setTextColor(R.id.tv_phone_group_manager_item_child_item_time, Color.parseColor("#ff2d02"));
        } else {
            long day = 0;
            // day is computed only strictly above one day. An ExpireTime of exactly 86400 leaves
            // day at 0 and falls to the branch without a day count.
            if (time > 24L * 60L * 60L) {
                day = time / (24L * 60L * 60L);
            }
            if (day > 0) {
                // Example: ExpireTime 200000 gives day 2 (172800 s). The remaining 27200 s is
                // passed as 27,200,000 ms with an hours-only pattern.
                holder.setText(R.id.tv_phone_group_manager_item_child_item_time, getContext().getResources().getString(R.string.remaining) + day + getContext().getResources().getString(R.string.day_) + DateUtil.getStringDateExTime(item.ExpireTime * 1000L - (day * 24L * 60L * 60L * 1000L), new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
            } else {
                holder.setText(R.id.tv_phone_group_manager_item_child_item_time, getContext().getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(item.ExpireTime * 1000L, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
            }
            // 259200 seconds is three days. The colour is chosen apart from the text, and both
            // branches set it, so a recycled row never keeps the previous colour.
            if (item.ExpireTime < 3L * 24L * 60L * 60L) {
                holder.setTextColor(R.id.tv_phone_group_manager_item_child_item_time, Color.parseColor("#ff2d02"));
            } else {
                holder.setTextColor(R.id.tv_phone_group_manager_item_child_item_time, Color.parseColor("#9c000000"));
            }
        }
        // 设备状态，未列出的状态清空显示
        int state = item.MobileDeviceInfo.JobState;
        // -1 and 5 both read as malfunction but use different backgrounds. 0 and 1001 to 1003
        // share the running look. States 2 to 7 and 10 to 15 share one background and differ only
        // in label. Even codes 10, 12 and 14 read as copying; odd codes 11, 13 and 15 read as
        // restoring.
        switch (state) {
            case -1:
                jobStateView.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                break;
            case 0:
            case 1001:
            case 1002:
            case 1003:
                jobStateView.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.running));
                break;
            case 2:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.paused));
                break;
            case 3:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.restarting));
                break;
            case 4:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.shutdown));
                break;
            case 5:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                break;
            case 6:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.reseting));
                break;
            case 7:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.exception));
                break;
            case 10:
            case 12:
            case 14:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.info_coyping));
                break;
            case 11:
            case 13:
            case 15:
                jobStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, getContext().getResources().getString(R.string.info_restoring));
                break;
            default:
                jobStateView.setBackgroundResource(0);
                holder.setText(R.id.tv_phone_group_manager_item_child_item_status, "");
                break;
        }
    }
}
