/*
 * Binds one device row: its name, a remaining-time text, the model icon, a status icon picked by
 * the mode, and a check box. The group adapter sets the mode and the selected IDs before filling
 * the list. setSelectIds copies into this adapter's own set, so later selection changes reach a
 * row only when its group is rebound.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class AllRootChildRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    /**
     * Private copy of the selected order IDs. A row shows as ticked when its device's order ID is
     * in this set.
     */
    private Set<Long> mSelectIds = new HashSet<>();
    /**
     * Mode deciding which device flag the status icon reflects. It defaults to 9 until setType
     * runs.
     */
    private int type = 9;

    public AllRootChildRvAdapter() {
        super(R.layout.activity_all_root_item_child_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserMobileDevice userMobileDevice) {
        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
        if (mobileDeviceInfo != null) {
            holder.setText(R.id.tv_activity_all_root_item_child_item_name, mobileDeviceInfo.MobileName);
        }

        // ExpireTime is read as seconds remaining. Under a day the text shows hours/minutes;
        // otherwise it shows days plus hours.
        long ExpireSeconds = userMobileDevice.ExpireTime;

        //过期时间就不在显示天
        if (ExpireSeconds < 24 * 60 * 60) {
            if (ExpireSeconds < 3600) {
                String minute = getContext().getResources().getString(R.string.min_);
                holder.setText(R.id.tv_activity_all_root_item_child_item_time, getContext().getResources().getString(R.string.about_expire) + DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L, new SimpleDateFormat("mm")) + minute);
            } else {
                String minute = getContext().getResources().getString(R.string.min_);
                String hour = getContext().getResources().getString(R.string.hour_);

                long hourNumer = ((ExpireSeconds / 3600));
                long minuteNumber = ((ExpireSeconds - hourNumer * 3600) / 60);
                holder.setText(R.id.tv_activity_all_root_item_child_item_time, getContext().getResources().getString(R.string.about_expire) + hourNumer + hour + minuteNumber + minute);
            }

            holder.setTextColor(R.id.tv_activity_all_root_item_child_item_time, Color.parseColor("#ff2d02"));
        } else {

            //大于24小时展示天
            long DayNumer = 0;

            // Exactly 86400 s gives DayNumer 1 and zero hours.
            if (ExpireSeconds >= 24 * 60 * 60) {
                // Integer division keeps whole days only. Example: 90000 s gives 1 day, with 3600
                // s left over.
                DayNumer = (ExpireSeconds / ((24 * 60 * 60)));

            }

            if (DayNumer > 0) {
                String day = getContext().getResources().getString(R.string.day_);
                String hour = getContext().getResources().getString(R.string.hour_);
                String remaining = getContext().getResources().getString(R.string.remaining);

                // The hour part formats the leftover after whole days with "HH" as an
                // epoch-millisecond instant. SimpleDateFormat applies the device's default time
                // zone to it.
                holder.setText(R.id.tv_activity_all_root_item_child_item_time, remaining + DayNumer + day + DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L - (DayNumer * 24 * 60 * 60) * 1000, new SimpleDateFormat("HH")) + hour);
            } else {
                String hour = getContext().getResources().getString(R.string.hour_);
                String remaining = getContext().getResources().getString(R.string.remaining);

                holder.setText(R.id.tv_activity_all_root_item_child_item_time, remaining + DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L, new SimpleDateFormat("HH")) + hour);
            }

            //如果小于3天则设置红色
            if (userMobileDevice.ExpireTime < 24 * 3 * 60 * 60) {
                holder.setTextColor(R.id.tv_activity_all_root_item_child_item_time, Color.parseColor("#ff2d02"));
            } else {
                holder.setTextColor(R.id.tv_activity_all_root_item_child_item_time, Color.parseColor("#9c000000"));
            }
        }

        //设置照片


        ImageView iv_activity_all_root_item_child_item_logo = holder.getView(R.id.iv_activity_all_root_item_child_item_logo);
        // The model icon is chosen from the device's ModelID.
        PreManager.getInstance().toSetVipIcon(getContext(), iv_activity_all_root_item_child_item_logo, userMobileDevice.ModelID);

        ImageView iv_activity_all_root_item_child_item_root_status = holder.getView(R.id.iv_activity_all_root_item_child_item_root_status);


        // Modes 13 and 10 share the hide/unhide drawables but read different flags. For any other
        // mode the icon is not set, so a recycled view keeps its previous image.
        switch (type) {
            case 9://true 開啟root
                if (mobileDeviceInfo != null && mobileDeviceInfo.IsRoot) {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_root_open);
                } else {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_root_close);
                }
                break;
            case 10: //打开隐藏模式
                if (userMobileDevice.IsHide) {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_device_hide);
                } else {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_device_unhide);
                }

                break;
            case 13://打开预览
                if (userMobileDevice.IsOpenPreview) {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_device_hide);
                } else {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_device_unhide);
                }
                break;
            case 11://打开安全码
                if (userMobileDevice.IsOpenSecurityCode) {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_open_safe_tip);
                } else {
                    iv_activity_all_root_item_child_item_root_status.setImageResource(R.drawable.icon_close_safe_tip);
                }
                break;
        }


        ImageView iv_activity_all_root_item_child_item_select = holder.getView(R.id.iv_activity_all_root_item_child_item_select);
        //子项选择
        if (mobileDeviceInfo != null && mSelectIds.contains(mobileDeviceInfo.DeviceOrderID)) {
            iv_activity_all_root_item_child_item_select.setImageResource(R.drawable.icon_check_box);
        } else {
            iv_activity_all_root_item_child_item_select.setImageResource(R.drawable.icon_uncheck_box);
        }
    }

    /**
     * Replaces the contents rather than keeping the caller's set, so later presenter changes
     * appear only after the next call.
     */
    public void setSelectIds(Set<Long> selectIds) {
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);

    }

    /**
     * Must be called before setList so the first bind uses the right status icon.
     */
    public void setType(int type) {
        this.type = type;
    }
}
