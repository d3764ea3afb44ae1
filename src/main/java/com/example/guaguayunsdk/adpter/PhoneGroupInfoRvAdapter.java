/*
 * Binds the devices of one group into a selectable list. Each row gets a checkbox icon from
 * isSelect, a model logo loaded from a URL, the device name, a status badge and a remaining-time
 * label. convert does the full bind, while refreshItem swaps one item and, when its row is on
 * screen, only redraws the checkbox through updateSelectIcon. The status badge comes from JobState
 * first and is then overridden by a HealthState of 5. The time label and its colour come from
 * ExpireTime, read as seconds remaining.
 */
package com.example.guaguayunsdk.adpter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

import com.evtedex.commcon.config.AppPageUrlConfig;

public class PhoneGroupInfoRvAdapter extends BaseQuickAdapter<GuaGuaUserMobileDevice, BaseViewHolder> {



    public PhoneGroupInfoRvAdapter() {
        super(R.layout.gg_activity_group_manager_info_list_item);
    }


    /**
     * Shared by convert and refreshItem so both draw the checkbox the same way from isSelect.
     */
    public final void updateSelectIcon(ImageView ivSelect, GuaGuaUserMobileDevice item) {
        if (item.isSelect) {
            ivSelect.setImageResource(R.drawable.icon_check_box);
        } else {
            ivSelect.setImageResource(R.drawable.icon_uncheck_box);
        }
        // The background is cleared on each call, so only the check icon shows.
        ivSelect.setBackground(null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, GuaGuaUserMobileDevice item) {
        ImageView ivSelect = baseViewHolder.getView(R.id.iv_activity_group_manager_info_list_item_select);
        FrameLayout frameLayout = baseViewHolder.getView(R.id.fl_activity_group_manager_info_list_item_status);
        TextView tvStatus = baseViewHolder.getView(R.id.tv_activity_group_manager_info_list_item_status);
        ImageView icLogo = baseViewHolder.getView(R.id.iv_activity_group_manager_info_list_item_logo);

        // The logo URL is looked up by ModelID; a blank result falls back to a local drawable.
        String modelIconUrl = AppPageUrlConfig.getInstance().getModelIconUrl(item.ModelID);
        if (!StringUtil.isBlank(modelIconUrl)) {
            Glide.with(getContext()).load(modelIconUrl).into(icLogo);
        } else {
            // Clearing first cancels any Glide load still pending for this reused view, so a late
            // image from another row cannot replace the default.
            Glide.with(getContext()).clear(icLogo);
            icLogo.setImageResource(R.drawable.gg_pre_info_iv_logo_default);
        }


        updateSelectIcon(ivSelect, item);


        // Name and status are set only when MobileDeviceInfo is present; otherwise they are cleared.
        if (item.MobileDeviceInfo != null) {
            String deviceName = !StringUtil.isBlank(item.MobileDeviceInfo.MobileName) ?
                    item.MobileDeviceInfo.MobileName : "";
            baseViewHolder.setText(R.id.tv_activity_group_manager_info_list_item_name,deviceName);

            // JobState picks the badge colour and text; several codes share one label, such as 3,
            // 8 and 16 for restarting.
            switch (item.MobileDeviceInfo.JobState) {
                // -1 uses the red background with the malfunction text, while 5 further down shows
                // the same text on grey.
                case -1:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.malfunction));
                    break;
                case 0:
                    frameLayout.setBackgroundResource(R.drawable.gg_bg_s_33cf81_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.running));
                    break;
                case 21:
                case 22:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.pre_vpn_setting2));
                    break;
                case 27:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.vpn_setting2));
                    break;
                case 28:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.change_system_actionging));
                    break;
                case 3:
                case 8:
                case 16:
                    //重启中
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.restarting));
                    break;
                case 4:
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.shutdown));
                    break;
                case 6:
                case 9:
                case 17:
                    //重置中
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.reseting));
                    break;
                case 10:
                case 12:
                case 14:
                case 18:
                    //信息复制中
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.info_coyping));
                    break;
                case 11:
                case 13:
                case 15:
                case 19:
                    //信息还原中
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.info_restoring));
                    break;
                case 5:
                    //故障
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.malfunction));
                    break;
                case 7:
                    //异常
                    frameLayout.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.exception));
                    break;
                // 1001 to 1003 show the same green running badge as 0.
                case 1001:
                case 1002:
                case 1003:
                    frameLayout.setBackgroundResource(R.drawable.gg_bg_s_33cf81_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.running));
                    break;
                // Any code not listed gets the red badge with the exception text, unlike 7, which
                // shows that text on grey.
                default:
                    //异常
                    frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    tvStatus.setText(getContext().getResources().getString(R.string.exception));
                    break;
            }


            //健康状态
            if (item.MobileDeviceInfo.HealthState == 5) {
                frameLayout.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                tvStatus.setText(getContext().getResources().getString(R.string.malfunction));
            }
        } else {
            baseViewHolder.setText(R.id.tv_activity_group_manager_info_list_item_name, "");
            // Resource id 0 removes the background, so a reused row shows no old badge.
            frameLayout.setBackgroundResource(0);
            tvStatus.setText("");
        }

        //到期时间
        if (item.ExpireTime < 86400) {
            //1天以内显示小时
            baseViewHolder
                    .setText(R.id.tv_activity_group_manager_info_list__item_time,
                            getContext().getResources().getString(R.string.about_expire) +""+ DateUtil.getStringDateExTime(item.ExpireTime*1000L, new SimpleDateFormat("HH"+getContext().getResources().getString(R.string.hour_)+ DateUtil.getStringDateExTime((item.ExpireTime%3600)*1000L,new SimpleDateFormat("mm"))+ getContext().getResources().getString(R.string.min_)))
                           );

            // Under one day the label starts with about_expire and is drawn in red. ExpireTime is
            // scaled by 1000 before each DateUtil call, so those calls receive milliseconds. The
            // minutes text is formatted first from the seconds past the last full hour (for 3700
            // that is 100 seconds) and is placed into the pattern after HH and hour_.
            baseViewHolder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#ff2d02"));

        } else {
            // diffHour receives the whole days left, but only when ExpireTime exceeds 86400;
            // exactly 86400 leaves it at 0, so that case uses the hours-only label.
            long diffHour = 0;
            //超过1天以上，显示天+小时
            if (item.ExpireTime > 60 * 60 * 24) {
                diffHour = item.ExpireTime / (60 * 60 * 24);
            }

            // diffDay copies diffHour when it is positive, so both hold the same day count.
            long diffDay = 0;
            if (diffHour > 0) {
                diffDay = diffHour;
            }

            if (diffDay > 0) {
                // Subtracts the whole days in milliseconds and formats the rest as HH: for 200000
                // seconds, 2 days are removed and 27200 seconds remain to format.
                String diffDay2 = DateUtil.getStringDateExTime((item.ExpireTime*1000L - (diffDay*24*60*60*1000)), new SimpleDateFormat("HH"));
                baseViewHolder
                        .setText(R.id.tv_activity_group_manager_info_list__item_time,
                                getContext().getResources().getString(R.string.remaining) +""+ diffDay + getContext().getResources().getString(R.string.day_) + diffDay2 + getContext().getResources().getString(R.string.hour_));
            } else {
                // Reached only when ExpireTime is exactly 86400, since smaller values take the
                // first branch and larger ones have a positive day count.
                baseViewHolder
                        .setText(R.id.tv_activity_group_manager_info_list__item_time,
                                getContext().getResources().getString(R.string.remaining) +""+ DateUtil.getStringDateExTime((item.ExpireTime*1000L), new SimpleDateFormat("HH")) + getContext().getResources().getString(R.string.hour_));
            }
            // Under three days (259200 seconds) the label stays red; otherwise it uses #9c000000,
            // which is black with partial alpha.
            if (item.ExpireTime < 3 * 24 * 60 * 60) {
                baseViewHolder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#ff2d02"));
            } else {
                baseViewHolder.setTextColor(R.id.tv_activity_group_manager_info_list__item_time, Color.parseColor("#9c000000"));
            }

        }
    }

    public void refreshItem(int position, GuaGuaUserMobileDevice item, RecyclerView recyclerView) {
        // Returns without change on a null item or RecyclerView, or on an index outside the data.
        if (item == null || position < 0 || position >= getData().size() || recyclerView == null) {
            return;
        }

        // 更新数据源
        getData().set(position, item);

        // 获取可见项的ViewHolder
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // A row on screen has only its checkbox redrawn, so changes to other fields of item appear
        // after the next full bind; an off-screen row is rebound through notifyItemChanged.
        if (holder != null) {
            // 直接更新勾选图标
            ImageView ivSelect = holder.getView(R.id.iv_activity_group_manager_info_list_item_select);
            updateSelectIcon(ivSelect, item);
        } else {
            // 如果ViewHolder不可用，使用notifyItemChanged
            notifyItemChanged(position);
        }
    }

}
