/*
 * Binds one device row inside a group of the bulk-restart screen: a checkbox, a model icon, a
 * colored status label and a remaining-time line. The check state comes from a set of
 * DeviceOrderID values that the group adapter copies in through setSelectIds before it hands over
 * the device list. Status is chosen first by HealthState, then by JobState, and a HealthState of 5
 * is applied last so it overrides whatever the switch set. The time text and its color depend only
 * on ExpireTime, counted in seconds.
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

public class AllRestartSetChildRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    /**
     * DeviceOrderID values whose rows show a checked box; this is the adapter's own set, filled by
     * copying, so later edits to the caller's set are not seen until setSelectIds runs again.
     */
    private final Set<Long> mSelectIds;

    public AllRestartSetChildRvAdapter() {
        super(R.layout.activity_all_restart_set_item_child_item);
        mSelectIds = new HashSet<>();
    }

    /**
     * Runs for each row that scrolls into view, recycled views included, so each branch that sets
     * an icon, text or background overwrites what the previous device left there. When
     * MobileDeviceInfo is null the box is unchecked, name and status are left as the view already
     * had them, and the time line is still written.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, UserMobileDevice item) {
        ImageView ivSelect = holder.getView(R.id.iv_activity_all_restart_set_item_child_item_select);
        ImageView ivLogo = holder.getView(R.id.iv_activity_all_restart_set_item_child_item_logo);
        PreManager.getInstance().toSetVipIcon(getContext(), ivLogo, item.ModelID);
        ImageView ivStatus = holder.getView(R.id.iv_activity_all_restart_set_item_child_item_status);

        //选择
        if (item.MobileDeviceInfo != null && mSelectIds.contains(item.MobileDeviceInfo.DeviceOrderID)) {
            ivSelect.setImageResource(R.drawable.icon_check_box);
        } else {
            // Also reached when MobileDeviceInfo is null, because the selection set is keyed on
            // that object's DeviceOrderID.
            ivSelect.setImageResource(R.drawable.icon_uncheck_box);
        }
        //设备信息
        MobileDevice mobileDeviceInfo = item.MobileDeviceInfo;
        if (mobileDeviceInfo != null) {
            //名称
            holder.setText(R.id.tv_activity_all_restart_set_item_child_item_name, StringUtil.isBlank(mobileDeviceInfo.MobileName)?"":mobileDeviceInfo.MobileName);

            //状态
            if (mobileDeviceInfo.HealthState == 0) {
                // HealthState 0 takes precedence over every JobState: the switch is skipped and
                // the text reads as an exception on a red background.
                holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status,
                        getContext().getResources().getString(R.string.exception));
            } else {
                // Several JobState codes share one label through fall-through cases; for example
                // 3, 8 and 16 all show restarting in grey, and 1001 to 1003 show running in green
                // just like 0. Any code not listed, such as 2 or 20, goes to default and shows
                // exception in red.
                switch (mobileDeviceInfo.JobState){
                    case -1:
                        // Depending on the case, the color goes to the separate ivStatus image or
                        // to the status text's background, always alongside the frame background,
                        // so a change to one state's colors has to target the same views that case
                        // already uses.
                        ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                        break;
                    case 0:
                        holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_33cf81_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.running));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_33cf81_c11);
                        break;
                    case 3:
                    case 8:
                    case 16:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.restarting));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 4:
                        holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.shutdown));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 5:
                        // JobState 5 mixes colors: grey behind the text, but red on the image and
                        // on the frame, with the malfunction label.
                        ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                        break;
                    case 6:
                    case 9:
                    case 17:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.reseting));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 7:
                        holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.exception));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 10:
                    case 12:
                    case 14:
                    case 18:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.info_coyping));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 11:
                    case 13:
                    case 15:
                    case 19:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.info_restoring));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 21:
                    case 22:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.pre_vpn_setting2));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 27:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.vpn_setting2));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 28:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.change_system_actionging));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 39:
                        ivStatus.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.system_set_envoirnment));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                        holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_33cf81_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.running));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_33cf81_c11);
                        break;

                    default:
                        // Unknown codes are treated as faults and drawn in red, not left with the
                        // recycled view's previous state.
                        ivStatus.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.exception));
                        holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                        break;
                }
            }

            // Runs after the switch, so HealthState 5 replaces any label and colors the switch
            // chose with malfunction in red. The HealthState 0 branch and this one can never both
            // apply, and MobileDeviceInfo is non-null here because this sits inside the null check
            // above.
            if (item.MobileDeviceInfo.HealthState == 5) {
                holder.setBackgroundResource(R.id.tv_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_status, getContext().getResources().getString(R.string.malfunction));
                holder.setBackgroundResource(R.id.fl_activity_all_restart_set_item_child_item_status, R.drawable.bg_s_ff0000_c11);
            }
        }

        //剩余时间
        long expireTime = item.ExpireTime;
        // ExpireTime is in seconds, as the later multiplication by 1000 for milliseconds shows;
        // under one day the text reads as about to expire and is drawn in red. Zero or negative
        // values also land here and take the minutes branch.
        if (expireTime < 86400) {
            if (expireTime < 3600) {
                // The minutes come from DateUtil formatting the millisecond value with an "mm"
                // pattern rather than from arithmetic; for 1500 s the value passed is 1500000 ms.
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_time,
                        getContext().getResources().getString(R.string.about_expire) +
                                DateUtil.getStringDateExTime(item.ExpireTime * 1000L, new SimpleDateFormat("mm")) +
                                getContext().getResources().getString(R.string.min_));
            } else {
                // Whole hours and leftover minutes by integer division; for 5400 s, hourNum is 1
                // and minuteNum is (5400 - 3600) / 60 = 30, and any leftover seconds are dropped.
                long hourNum = expireTime / 3600;
                long minuteNum = (expireTime - hourNum * 3600) / 60;
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_time,
                        getContext().getResources().getString(R.string.about_expire) + hourNum +
                                getContext().getResources().getString(R.string.hour_) + minuteNum +
                                getContext().getResources().getString(R.string.min_));
            }
            holder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#ff2d02"));
        } else {
            // Days are counted from 86400 up, so exactly 86400 gives dayNum 1 and zero hours.
            long dayNum = 0;
            if (expireTime >= 86400) {
                // For example 200000 s gives dayNum 2 with 200000 - 172800 = 27200 s left over for
                // the hour part.
                dayNum= expireTime / 86400;
            }
            if (dayNum > 0) {
                // The leftover after whole days, in milliseconds, goes to DateUtil with an "HH"
                // pattern for the hour part; for 200000 s that is 27200000 ms. dayNum is a long,
                // so the product is computed in long arithmetic.
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_time,
                        getContext().getResources().getString(R.string.remaining) + dayNum +
                                getContext().getResources().getString(R.string.day_) +
                                DateUtil.getStringDateExTime(item.ExpireTime * 1000L - dayNum *86400 * 1000L, new SimpleDateFormat("HH"))
                                + getContext().getResources().getString(R.string.hour_));
            } else {
                holder.setText(R.id.tv_activity_all_restart_set_item_child_item_time,
                        getContext().getResources().getString(R.string.remaining) +
                                DateUtil.getStringDateExTime(item.ExpireTime * 1000L, new SimpleDateFormat("HH"))
                                + getContext().getResources().getString(R.string.hour_));
            }
            // 259200 s is three days (3 × 86400); below it the text stays red, as in the
            // under-a-day case, and from three days up it uses #9c000000, which is black with
            // alpha 0x9c.
            if (item.ExpireTime < 259200) {//3DAY
                holder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#ff2d02"));
            } else {
                holder.setTextColor(R.id.tv_activity_all_restart_set_item_child_item_time, Color.parseColor("#9c000000"));
            }
        }
    }

    /**
     * Replaces the checked set with a copy of ids and redraws nothing, so rows only reflect it
     * once they are bound again; the group adapter calls it before setList for that reason. A null
     * ids throws NullPointerException from addAll.
     */
    public void setSelectIds(Set<Long> ids) {
        mSelectIds.clear();
        mSelectIds.addAll(ids);
    }
}
