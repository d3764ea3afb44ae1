/*
 * Binds each UserMobileDevice row of the simple cloud phone list. convert fetches the row's views
 * and picks which frames show from the item's isAdd and isOpenFunction flags. When device info is
 * present, it maps JobState to a status icon background and text, fills the name and order ID, and
 * formats the ExpireTime countdown in a colour set by how soon it runs out. Every visibility it
 * controls is set on each bind, because BaseQuickAdapter reuses holders and a previous row's state
 * would otherwise stay on screen.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

/**
 * 云手机简单列表适配器
 */
public class YunPhoneSimpleListRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> implements LoadMoreModule {

    /**
     * BaseQuickAdapter inflates this layout id for every row, and implementing LoadMoreModule lets
     * the library attach its load-more support to this adapter.
     */
    public YunPhoneSimpleListRvAdapter() {
        super(R.layout.main_phone_list_simple_item);
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound, possibly into a holder that showed
     * another item before, so it must overwrite state rather than assume defaults.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, UserMobileDevice item) {

        //主布局 FrameLayout
        FrameLayout mFlMainPhoneListSimpleItemInfo = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_info);

        //主布局 FrameLayout空状态
        FrameLayout mFlMainPhoneListSimpleItemEmpty = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_empty);

        //主布局 logo顶栏
        ImageView ivMainPhoneListSimpleItemLogo = (ImageView) holder.getView(R.id.iv_main_phone_list_simple_item_logo);

        // The VIP logo is chosen from ModelID before the isAdd check, so placeholder rows get it
        // too.
        PreManager.getInstance().toSetVipIcon(getContext(), ivMainPhoneListSimpleItemLogo, item.ModelID);


        // An isAdd row swaps the info frame for the empty frame, but the rest of the method still
        // runs on the hidden views.
        if (item.isAdd) {
            mFlMainPhoneListSimpleItemInfo.setVisibility(View.GONE);
            mFlMainPhoneListSimpleItemEmpty.setVisibility(View.VISIBLE);
        } else {
            mFlMainPhoneListSimpleItemInfo.setVisibility(View.VISIBLE);
            mFlMainPhoneListSimpleItemEmpty.setVisibility(View.GONE);
        }

        //状态 图标
        ImageView ivMainPhoneListSimpleItemStatus = (ImageView) holder.getView(R.id.iv_main_phone_list_simple_item_status);

        //名称
        TextView tvMainPhoneListSimpleItemVersion = (TextView) holder.getView(R.id.tv_main_phone_list_simple_item_name);

        //错误1
        FrameLayout mFlMainPhoneListSimpleItemError1 = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_error1);

        //错误1_操作
        FrameLayout mFlMainPhoneListSimpleItemError1Operation = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_error1_operation);

        //错误2
        FrameLayout mFlMainPhoneListSimpleItemError2 = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_error2);

        //错误2 是
        TextView tvYunPhoneSimpleListItemChild2Yes = (TextView) holder.getView(R.id.tv_yun_phone_simple_list_item_child2_yes);

        //错误2 否
        TextView tvYunPhoneSimpleListItemChild2No = (TextView) holder.getView(R.id.tv_yun_phone_simple_list_item_child2_no);

        //折叠功能
        LinearLayout llMainPhoneListSimpleItemMoreFunction = (LinearLayout) holder.getView(R.id.ll_main_phone_list_simple_item_more_function);

        //底部功能
        FrameLayout ll_main_phone_list_simple_item_more_function_bottom = (FrameLayout) holder.getView(R.id.ll_main_phone_list_simple_item_more_function_bottom);


        //传送文件
        FrameLayout ll_main_phone_list_simple_item_upload_file = (FrameLayout) holder.getView(R.id.fl_main_phone_list_simple_item_upload_file);



        //折叠 打开
        ImageView ivMainPhoneListSimpleItemOpen = (ImageView) holder.getView(R.id.iv_main_phone_list_simple_item_open);

        // Expanded rows show both the fold section and its bottom bar with the close arrow;
        // collapsed rows hide both and show the open arrow.
        if(item.isOpenFunction){
            llMainPhoneListSimpleItemMoreFunction.setVisibility(View.VISIBLE);
            ll_main_phone_list_simple_item_more_function_bottom.setVisibility(View.VISIBLE);
            ivMainPhoneListSimpleItemOpen.setImageResource(R.drawable.icon_simple_list_close);
        }else {
            llMainPhoneListSimpleItemMoreFunction.setVisibility(View.GONE);
            ll_main_phone_list_simple_item_more_function_bottom.setVisibility(View.GONE);
            ivMainPhoneListSimpleItemOpen.setImageResource(R.drawable.icon_simple_list_open);
        }


        // Both error panels are hidden first so only case 5 below can reveal one; without this a
        // recycled row could keep a panel from an earlier device.
        mFlMainPhoneListSimpleItemError1.setVisibility(View.GONE);
        mFlMainPhoneListSimpleItemError2.setVisibility(View.GONE);

        MobileDevice mMobileDeviceInfo = item.MobileDeviceInfo;
        // Status, name, order ID and time are bound only when device info exists.
        if (mMobileDeviceInfo != null) {

            // Job states not listed here, such as 1, clear the status icon and its text.
            int jobState = mMobileDeviceInfo.JobState;
            //状态
            switch (jobState) {

                // Only -1 and 0 get their own icon backgrounds, red and green; every other listed
                // state shares the grey one and differs only in its text.
                case -1: //故障
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.malfunction));
                    break;
                case 0:  //运行中
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.running));
                    break;
                case 2: //暂停中
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.paused));
                    break;
                case 3:   //重启中
                // State 8 shares the restarting text with 3.
                case 8:
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.restarting));
                    break;
                case 4: //关机中
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.shutdown));
                    break;
                // State 5 shows the malfunction text but with the grey icon, unlike -1, and then
                // errorStatus picks an error panel.
                case 5:

                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.malfunction));
                    switch (item.errorStatus) {

                        // errorStatus 0 reveals the first error panel and 1 the second; any other
                        // value leaves both hidden.
                        case 0:
                            mFlMainPhoneListSimpleItemError1.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            mFlMainPhoneListSimpleItemError2.setVisibility(View.VISIBLE);
                            break;
                        default:

                            break;
                    }
                    break;
                case 6:  //重置中
                // State 9 shares the resetting text with 6.
                case 9:
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.reseting));
                    break;
                case 7: //异常
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.exception));
                    break;
                // States 10, 12 and 14 all show the info-copying text.
                case 10:
                case 12:
                case 14://保存信息中
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.info_coyping));
                    break;
                // States 11, 13 and 15 all show the info-restoring text.
                case 13:
                case 15:
                case 11://信息恢复中
                    ivMainPhoneListSimpleItemStatus.
                            setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, getContext().getResources().getString(R.string.info_restoring));
                    break;
                default:
                    // Resource id 0 removes any background left from a previous row.
                    ivMainPhoneListSimpleItemStatus.setBackgroundResource(0);
                    holder.setText(R.id.tv_main_phone_list_simple_item_status, "");
                    break;


            }//switch end


            //标题
            tvMainPhoneListSimpleItemVersion.setText(StringUtil.isBlank(item.MobileDeviceInfo.MobileName) ? ""
                    : item.MobileDeviceInfo.MobileName);

            //底部功能 设备序列号
            holder.setText(R.id.tv_main_phone_list_simple_item_more_function_bottom_device_num,"" + item.DeviceOrderID);


            // ExpireTime is handled as seconds left: it is compared with 86400, the seconds in a
            // day, and multiplied by 1000 before DateUtil is called. Any value under a day, zero
            // or negative included, takes the first branch.
            long surplus_time = item.ExpireTime;  //剩余时间
            if (surplus_time < 86400) {  //不足一天

                // Under a day, the text is about_expire plus DateUtil's rendering of the
                // milliseconds with an hour-and-minute pattern built from the localized unit
                // strings, always shown in red.
                holder.setText(R.id.tv_main_phone_list_simple_item_time, getContext().getResources().getString(R.string.about_expire) +
                        DateUtil.getStringDateExTime(item.ExpireTime * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_) + "mm" + getContext().getResources().getString(R.string.min_))));
                //不足1天
                holder.setTextColor(R.id.tv_main_phone_list_simple_item_time, Color.parseColor("#ff2d02"));

            } else {

                // Exactly 86400 passes the check below, so it counts as one whole day.
                long mDay = 0;
                if(surplus_time>=86400L){
                    // Integer division drops the remainder, so 90000 seconds gives mDay 1 with
                    // 3600 seconds left over.
                    mDay=(surplus_time/86400L);
                }
                // The leftover after whole days is formatted in milliseconds with an hours-only
                // pattern; for 90000 seconds that is 90000000 minus 86400000, or 3600000.
                if (mDay > 0) {
                    //倒计时 显示天数
                    holder.setText(R.id.tv_main_phone_list_simple_item_time, getContext().getResources().getString(R.string.remaining) + mDay
                            + getContext().getResources().getString(R.string.day_)
                            + DateUtil.getStringDateExTime(((item.ExpireTime * 1000) - ((mDay * 60 * 60 * 24) * 1000)), new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
                } else { //倒计时 显示小时
                    holder.setText(R.id.tv_main_phone_list_simple_item_time, getContext().getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(item.ExpireTime * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
                }
                // Anything under three days, 259200 seconds, turns red: 90000 is red, while 300000
                // (mDay 3) gets the grey.
                if (item.ExpireTime < 86400 * 3) { //小于3天 变红色
                    holder.setTextColor(R.id.tv_main_phone_list_simple_item_time, Color.parseColor("#ff2d02"));
                } else {  //浅灰色
                    // #9c000000 is ARGB, meaning black at alpha 0x9c.
                    holder.setTextColor(R.id.tv_main_phone_list_simple_item_time,Color.parseColor("#9c000000"));
                }
            }//else end
        }//if end

    }
}//class end
