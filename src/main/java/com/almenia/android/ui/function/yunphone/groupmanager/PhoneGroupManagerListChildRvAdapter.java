/*
 * Binds one device row inside an expanded group: a model icon, the device name, a countdown built
 * from ExpireTime in seconds, and a status badge chosen by JobState. Every bind first clears the
 * text views and the badge background, then fills them only when MobileDeviceInfo is present. The
 * countdown has two forms. Under one day it shows hours and minutes in red; otherwise it shows
 * days and hours, red under three days and grey above.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class PhoneGroupManagerListChildRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {

    public PhoneGroupManagerListChildRvAdapter() {
        super(R.layout.phone_group_manager_item_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserMobileDevice bean) {
        // The status indicator is read as a plain View because only its background is changed.
        View iv_statue = helper.getView(R.id.iv_phone_group_manager_item_child_item_status);
        ImageView imageView = helper.getView(R.id.iv_phone_group_manager_item_child_item_logo);
        // Set before the null check, so the model icon is applied from ModelID even for rows
        // without device info.
        PreManager.getInstance().toSetVipIcon(getContext(), imageView,
                bean.ModelID);
        // The name, time and status views are cleared first, so a recycled row shows nothing
        // stale when MobileDeviceInfo is missing.
        helper.setText(R.id.tv_phone_group_manager_item_child_item_name, "");
        helper.setText(R.id.tv_phone_group_manager_item_child_item_time, "");
        helper.setText(R.id.tv_phone_group_manager_item_child_item_status, "");
        iv_statue.setBackgroundResource(0);
        if(bean.MobileDeviceInfo != null){
            helper.setText(R.id.tv_phone_group_manager_item_child_item_name,
                    bean.MobileDeviceInfo.MobileName);

            // ExpireTime is in seconds and 24 * 60 * 60 = 86400, so anything under one day takes
            // this branch and is always coloured red.
            if(bean.ExpireTime < 24 * 60 * 60){
                // The minute part is formatted separately from ExpireTime % 3600 and spliced into
                // the pattern between the hour and minute labels, while the outer call formats the
                // full time with that pattern. For ExpireTime 5400 the minute part comes from a
                // remainder of 1800 s, which is 30 minutes.
                String timeStr = DateUtil.getStringDateExTime(bean.ExpireTime * 1000L,
                        new SimpleDateFormat("HH"+ getContext().getResources().getString(R.string.hour_) +
                                DateUtil.getStringDateExTime((bean.ExpireTime % (60 * 60)) * 1000L,
                                        new SimpleDateFormat("mm")) + getContext().getResources().getString(R.string.min_)));
                helper.setText(R.id.tv_phone_group_manager_item_child_item_time,
                        getContext().getResources().getString(R.string.about_expire) + timeStr);
                // The colour is set explicitly in each branch because a recycled row may still
                // hold the colour from its previous bind.
                helper.setTextColor(R.id.tv_phone_group_manager_item_child_item_time,
                        Color.parseColor("#FFFF2D02"));
            }else{
                long day = 0;
                // Exactly 86400 s gives day 1 and zero remaining hours.
                if(bean.ExpireTime >= 24 * 60 * 60){
                    day = bean.ExpireTime / (24 * 60 * 60);
                }
                if(day > 0){
                    // Whole days are subtracted before formatting so only the leftover hours show.
                    // For ExpireTime 200000, day is 200000 / 86400 = 2 and the remainder is 200000
                    // - 172800 = 27200 s, a little over 7 hours.
                    String timeStr = DateUtil.getStringDateExTime(bean.ExpireTime * 1000L - (day * 24 * 60 *
                                    60 * 1000),
                            new SimpleDateFormat("HH"+getContext().getResources().getString(R.string.hour_) ));
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_time,
                            getContext().getResources().getString(R.string.remaining)+ day +
                                    getContext().getResources().getString(R.string.day_) + timeStr);
                }else{
                    String timeStr = DateUtil.getStringDateExTime(bean.ExpireTime * 1000L,
                            new SimpleDateFormat("HH"+getContext().getResources().getString(R.string.hour_) ));
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_time,
                            getContext().getResources().getString(R.string.remaining) + timeStr);
                }
                //小于3天显示红色
                if(bean.ExpireTime < 72 * 60 * 60){
                    helper.setTextColor(R.id.tv_phone_group_manager_item_child_item_time,
                            Color.parseColor("#FFFF2D02"));
                }else{
                    helper.setTextColor(R.id.tv_phone_group_manager_item_child_item_time,
                            Color.parseColor("#9C000000"));
                }
            }

            // Status badge by job state; other states leave the badge cleared
            switch (bean.MobileDeviceInfo.JobState){
                case 0:
                case 1001:
                case 1002:
                case 1003:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.running));
                    break;
                case 2:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.paused));
                    break;
                case 3:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.restarting));
                    break;
                case 4:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.shutdown));
                    break;
                case 5:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.malfunction));
                    break;
                case 6:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.reseting));
                    break;
                case 7:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.exception));
                    break;
                case 10:
                case 12:
                case 14:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.info_coyping));
                    break;
                case 11:
                case 13:
                case 15:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.info_restoring));
                    break;
                case -1:
                    iv_statue.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    helper.setText(R.id.tv_phone_group_manager_item_child_item_status,
                            getContext().getResources().getString(R.string.malfunction));
                    break;
                default:
                    break;
            }
        }
    }
}
