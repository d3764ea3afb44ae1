/*
 * Binds one cloud phone to each row of the group-info list: a checkbox from isSelect, a VIP icon
 * chosen by ModelID, the device name, a status badge and a remaining-time line. The badge comes
 * from a switch on MobileDeviceInfo.JobState that picks a background drawable and a string;
 * HealthState 5 then overrides that choice. The time line turns ExpireTime, counted in seconds,
 * into text. Its wording and color depend on whether less than one day or less than three days
 * remain.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public class PhoneGroupInfoRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    public PhoneGroupInfoRvAdapter() {
        // Rows are inflated from this layout; convert fills the view IDs it contains.
        super(R.layout.activity_group_manager_info_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserMobileDevice userMobileDevice) {
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_activity_group_manager_info_list_item_select);
        FrameLayout frameLayout = holder.getView(R.id.fl_activity_group_manager_info_list_item_status);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_activity_group_manager_info_list_item_status);
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_activity_group_manager_info_list_item_logo);
        // Called for every row, whatever the selection state.
        PreManager.getInstance().toSetVipIcon(this.getContext(), ivLogo, userMobileDevice.ModelID);
        // The presenter toggles isSelect and then refreshes the row, so the icon is redrawn to
        // match the flag.
        if (userMobileDevice.isSelect) {
            ivSelect.setImageResource(R.drawable.icon_check_box);
        } else {
            ivSelect.setImageResource(R.drawable.icon_uncheck_box);
        }
        // Without MobileDeviceInfo, neither the name nor the badge is set in this call.
        if(userMobileDevice.MobileDeviceInfo != null) {
            // A blank name is shown as an empty string.
            holder.setText(R.id.tv_activity_group_manager_info_list_item_name, !StringUtil.isBlank(userMobileDevice.MobileDeviceInfo.MobileName) ? userMobileDevice.MobileDeviceInfo.MobileName : "");
            // Several codes share a branch; for example, 0 and 1001 to 1003 all get the running
            // text and the same background. A code with no case falls to default, which uses the
            // same background as -1 but the exception text. Code 5 uses the malfunction text like
            // -1, but with the background of the other states.
            switch (userMobileDevice.MobileDeviceInfo.JobState) {
                case -1:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.malfunction));
                    break;
                case 0:
                case 1001:
                case 1002:
                case 1003:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_33cf81_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.running));
                    break;
                case 4:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.shutdown));
                    break;
                case 3:
                case 8:
                case 16:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.restarting));
                    break;
                case 27:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.vpn_setting2));
                    break;
                case 28:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.change_system_actionging));
                    break;
                case 21:
                case 22:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.pre_vpn_setting2));
                    break;
                case 39:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.system_set_envoirnment));
                    break;
                case 10:
                case 12:
                case 14:
                case 18:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.info_coyping));
                    break;
                case 11:
                case 13:
                case 15:
                case 19:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.info_restoring));
                    break;
                case 6:
                case 9:
                case 17:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.reseting));
                    break;
                case 5:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.malfunction));
                    break;
                case 7:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.exception));
                    break;
                default:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    tvStatus.setText(this.getContext().getResources().getString(R.string.exception));
                    break;
            }
            // Checked after the switch so that HealthState 5 replaces whatever badge JobState
            // chose; for example, JobState 4 with HealthState 5 shows malfunction instead of
            // shutdown.
            if (userMobileDevice.MobileDeviceInfo.HealthState == 5) {
                frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                tvStatus.setText(this.getContext().getResources().getString(R.string.malfunction));
            }
        }


        //剩余时间
        if(userMobileDevice.ExpireTime<24*60*60){
           // Under 86400 s the minute part is formatted first, from ExpireTime % 3600 with "mm",
           // and written into the outer pattern after HH and the hour string. One outer call then
           // yields both. For example, 5400 s passes 5400 % 3600 = 1800 s to the inner call.
           String timeStr = getContext().getResources().getString(R.string.about_expire)+
                   DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L,new SimpleDateFormat("HH"+ getContext().getResources().getString(R.string.hour_)+
                       DateUtil.getStringDateExTime(userMobileDevice.ExpireTime% 3600 * 1000L,new SimpleDateFormat("mm"))+getContext().getResources().getString(R.string.min_)));
            holder.setText(R.id.tv_activity_group_manager_info_list__item_time, timeStr);

            // Text under one day always gets this color, the same as the under-three-days case
            // below.
            holder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#ff2d02"));
        }else {
            String timeStr="";
            // At exactly 86400 s the day test passes, so day is 1 and the hour part is 0.
            long day=0;
            if(userMobileDevice.ExpireTime>=24*60*60){
                // Integer division keeps whole days; for example, 200000 s gives 2.
                day =userMobileDevice.ExpireTime/(24*60*60);
            }

           if(day>0){
               // The whole days are subtracted before the hours are formatted. For example, 200000
               // s minus 2 × 86400 s leaves 27200 s, which is passed as 27200000 ms with "HH".
               timeStr = getContext().getResources().getString(R.string.remaining)+
                       day+ getContext().getResources().getString(R.string.day_)+
                       DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L-day*24*60*60*1000,new SimpleDateFormat("HH"))+
                       getContext().getResources().getString(R.string.hour_);
           }else {
               timeStr = getContext().getResources().getString(R.string.remaining)+
                       DateUtil.getStringDateExTime(userMobileDevice.ExpireTime * 1000L,new SimpleDateFormat("HH"))+
                       getContext().getResources().getString(R.string.hour_);
           }
            holder.setText(R.id.tv_activity_group_manager_info_list__item_time, timeStr);
            // 3 × 86400 = 259200 s. At 200000 s the text takes the same color as the under-one-day
            // case; at 300000 s it takes the other color.
            if(userMobileDevice.ExpireTime<3*24*60*60){
                holder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#ff2d02"));
            }else {
                holder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#9c000000"));
            }
        }

    }
}
