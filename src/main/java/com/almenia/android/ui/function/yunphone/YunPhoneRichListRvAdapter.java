/*
 * Binds each UserMobileDevice into a card from the yun_phone_rich_list_item layout: it loads the
 * cover image with Glide, maps MobileDeviceInfo.JobState to a status-dot drawable and a loading
 * caption, and turns ExpireTime (seconds) into colored remaining-time text. After that synchronous
 * part, convert posts a Runnable to the root view that runs after layout, when flRoot has a real
 * height. That Runnable shrinks the card so that two rows fit in BaseContranst.VP_Height. It then
 * chooses which overlays are visible: the add placeholder, the function panel, the loading overlay
 * or the error overlay. The captions set in the first part are what the overlays shown in the
 * second part display.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
/**
 * Adapter whose rows are UserMobileDevice records, all inflated from the single layout passed in
 * the constructor.
 */
public class YunPhoneRichListRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, UserMobileDevice itemBean) {
        FrameLayout flRoot = holder.getView(R.id.fl_yun_phone_rich_list_item_root);
        FrameLayout flAdd = holder.getView(R.id.fl_yun_phone_rich_list_item_add);
        View viewHealthState = holder.getView(R.id.view_yun_phone_rich_list_item_health_state);
        ImageView ivCover = holder.getView(R.id.iv_yun_phone_rich_list_item_cover);
        FrameLayout flLoading = holder.getView(R.id.fl_yun_phone_rich_list_item_loading);
        TextView tvLoading = holder.getView(R.id.tv_yun_phone_rich_list_item_loading);
        FrameLayout flError = holder.getView(R.id.fl_yun_phone_rich_list_item_error);
        FrameLayout flChild1 = holder.getView(R.id.fl_yun_phone_rich_list_item_child1);
        FrameLayout flChild2 = holder.getView(R.id.fl_yun_phone_rich_list_item_child2);
        TextView tvChild1Fix = holder.getView(R.id.tv_yun_phone_rich_list_item_child1_fix);
        TextView tvChild1ChangeMobile = holder.getView(R.id.tv_yun_phone_rich_list_item_child1_change_mobile);
        TextView tvChild1ContactService = holder.getView(R.id.tv_yun_phone_rich_list_item_child1_contact_service);
        TextView tvChild2Yes = holder.getView(R.id.tv_yun_phone_rich_list_item_child2_yes);
        TextView tvChild2Delete = holder.getView(R.id.tv_yun_phone_rich_list_item_child2_yes);
        ImageView ivMoreFunction = holder.getView(R.id.iv_yun_phone_rich_list_item_function);
        LinearLayout flMoreFunction = holder.getView(R.id.fl_yun_phone_rich_list_item_more_function);
        FrameLayout flUploadFile = holder.getView(R.id.fl_yun_phone_rich_list_item_upload_file);
        FrameLayout flTop = holder.getView(R.id.fl_yun_phone_rich_list_item_top);
        FrameLayout flBottom = holder.getView(R.id.fl_yun_phone_rich_list_item_bottom);
        FrameLayout flMoreFunctionBottom = holder.getView(R.id.fl_yun_phone_rich_list_item_more_function_bottom);
        // Everything in this block is skipped when MobileDeviceInfo is null. The posted visibility
        // logic below still runs and treats the job state as -1 in that case.
        if (itemBean.MobileDeviceInfo != null) {

            if (itemBean.MobileDeviceInfo.imageData != null) {
                try {
                    // The memory cache is skipped, so each bind decodes imageData again. If
                    // loading throws, the error is printed and the cover is cleared.
                    Glide.with(getContext()).load(itemBean.MobileDeviceInfo.imageData)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(ScreenUtil.dip2px(getContext(), 6))).into(ivCover);
                } catch (Exception e) {
                    e.printStackTrace();
                    ivCover.setImageDrawable(null);
                }
            } else {
                // Clearing cancels any pending Glide load into ivCover, so a recycled view does
                // not show the image of a device bound earlier.
                Glide.with(getContext()).clear(ivCover);
            }

            // 0 selects one dot drawable, 2 and every busy state select a second one, and -1, 5
            // and any unlisted value select a third. Every state that later shows the loading
            // overlay (3, 6 and 8 to 15) sets tvLoading here, so that overlay never displays a
            // caption left over from a previous bind.
            switch (itemBean.MobileDeviceInfo.JobState) {
                case 0:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                    break;
                case 2:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 3:
                    //重启
                    tvLoading.setText(getContext().getResources().getString(R.string.device_restart_loading_text));
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 8:
                    //重启
                    tvLoading.setText(getContext().getResources().getString(R.string.device_restart_loading_text));
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 6:
                case 9:
                    //重置
                    tvLoading.setText(getContext().getResources().getString(R.string.device_reset_loading_text));
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 10:
                case 12:
                case 14:
                    //存信息
                    tvLoading.setText(getContext().getResources().getString(R.string.info_coyping_tip));
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 11:
                case 13:
                case 15:
                    //传回信息
                    tvLoading.setText(getContext().getResources().getString(R.string.info_restoring_tip));
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case -1:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    break;
                default:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    break;

            }


            // A blank or missing name is shown as an empty string rather than null.
            holder.setText(R.id.tv_yun_phone_rich_list_item_phone_name, !StringUtil.isBlank(itemBean.MobileDeviceInfo.MobileName) ? itemBean.MobileDeviceInfo.MobileName : "");
            // Appending "" converts the numeric order id to text for setText.
            holder.setText(R.id.iv_yun_phone_rich_list_item_num, itemBean.DeviceOrderID + "");


            // ExpireTime is treated as seconds: it is compared against 86400 per day and
            // multiplied by 1000 into milliseconds. Under one day, e.g. 5400 s, DateUtil receives
            // 5,400,000 ms with an hour-and-minute pattern built from localized unit strings,
            // after the about_expire prefix. The text is then colored #ff2d02.
            if (itemBean.ExpireTime < 86400) {
                //剩余xx小时xx分钟
                holder.setText(R.id.iv_yun_phone_rich_list_item_time, getContext().getResources().getString(R.string.about_expire) + DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_) + "mm" + getContext().getResources().getString(R.string.min_))));
                holder.setTextColor(R.id.iv_yun_phone_rich_list_item_time, Color.parseColor("#ff2d02"));
            } else {
                // In this branch ExpireTime is at least 86400, so days is at least 1. For 200000
                // s, days = 2, and the remainder passed to DateUtil is 200,000,000 − 172,800,000 =
                // 27,200,000 ms, formatted with an hour-only pattern after "2" and the day unit.
                long days = 0;
                if (itemBean.ExpireTime >= 86400) {
                    //剩余xx天xx小时
                    days = itemBean.ExpireTime / 86400;
                }
                if (days > 0) {
                    holder.setText(R.id.iv_yun_phone_rich_list_item_time, getContext().getResources().getString(R.string.remaining) + days + getContext().getResources().getString(R.string.day_) + DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000 - days * 24 * 60 * 60 * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
                } else {
                    holder.setText(R.id.iv_yun_phone_rich_list_item_time, getContext().getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000, new SimpleDateFormat("HH" + getContext().getResources().getString(R.string.hour_))));
                }
                // Under three days (259200 s) the text keeps the #ff2d02 highlight; for example,
                // 200000 s is highlighted, while longer terms turn white.
                if (itemBean.ExpireTime < 86400 * 3) {
                    holder.setTextColor(R.id.iv_yun_phone_rich_list_item_time, Color.parseColor("#ff2d02"));
                } else {
                    holder.setTextColor(R.id.iv_yun_phone_rich_list_item_time, Color.parseColor("#ffffff"));
                }
            }

        }

        // Posting defers the work until after the next layout pass, so flRoot.getHeight() returns
        // the measured height instead of 0. This happens on every bind, including when
        // MobileDeviceInfo is null.
        flRoot.post(new Runnable() {
            @Override
            public void run() {

                // If two rows of the card plus 10dp each exceed VP_Height, every card part is
                // resized to height h = VP_Height/2 − 10dp and width h × 0.56589. At density 3
                // with VP_Height 2000 px, h = 1000 − 30 = 970 and the width is (int)548.9 = 548.
                // Once shrunk, (970 + 30) × 2 equals 2000, which is not greater, so later binds
                // leave the size alone.
                if ((ScreenUtil.dip2px(getContext(), 10) + flRoot.getHeight()) * 2 > BaseContranst.VP_Height) {
                    //重置每个云手机风格,手机为16:9,上下留空为显示全
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivCover.getLayoutParams();
                    // The casts to FrameLayout.LayoutParams require these views to sit directly in
                    // FrameLayouts; any other parent would throw ClassCastException.
                    params.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    params.width = (int) ((BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10)) * 0.56589);
                    int width = (int) ((BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10)) * 0.56589);
                    ivCover.setLayoutParams(params);
                    ViewGroup.LayoutParams rootParams = flRoot.getLayoutParams();
                    rootParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    flRoot.setLayoutParams(rootParams);
                    FrameLayout.LayoutParams moreFuntionParams = (FrameLayout.LayoutParams) flMoreFunction.getLayoutParams();
                    moreFuntionParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    moreFuntionParams.width = width;
                    flMoreFunction.setLayoutParams(moreFuntionParams);

                    FrameLayout.LayoutParams flLoadingParams = (FrameLayout.LayoutParams) flLoading.getLayoutParams();
                    flLoadingParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    flLoadingParams.width = width;
                    flLoading.setLayoutParams(flLoadingParams);
                    FrameLayout.LayoutParams flErrorParams = (FrameLayout.LayoutParams) flError.getLayoutParams();
                    flErrorParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    flErrorParams.width = width;
                    flError.setLayoutParams(flErrorParams);

                    // The top bar, bottom bar and function bottom bar only take the new width and
                    // keep their own heights. The cover, loading, error, function and add layers
                    // take both dimensions so that they overlap exactly.
                    FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) flTop.getLayoutParams();
                    topParams.width = width;
                    flTop.setLayoutParams(topParams);
                    FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) flBottom.getLayoutParams();
                    bottomParams.width = width;
                    flBottom.setLayoutParams(bottomParams);

                    FrameLayout.LayoutParams flMoreFunctionBottomParams = (FrameLayout.LayoutParams) flMoreFunctionBottom.getLayoutParams();
                    flMoreFunctionBottomParams.width = width;
                    flMoreFunctionBottom.setLayoutParams(flMoreFunctionBottomParams);

                    FrameLayout.LayoutParams flAddParams = (FrameLayout.LayoutParams) flAdd.getLayoutParams();
                    flAddParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(getContext(), 10);
                    flAddParams.width = width;
                    flAdd.setLayoutParams(flAddParams);


                }
                // An add placeholder shows only flAdd. flMoreFunctionBottom is set INVISIBLE
                // rather than GONE, so it keeps its layout space.
                if (itemBean.isAdd) {
                    flAdd.setVisibility(View.VISIBLE);
                    ivCover.setVisibility(View.GONE);
                    flMoreFunction.setVisibility(View.GONE);
                    flTop.setVisibility(View.GONE);
                    flBottom.setVisibility(View.GONE);
                    flMoreFunctionBottom.setVisibility(View.INVISIBLE);
                    flLoading.setVisibility(View.GONE);
                    flError.setVisibility(View.GONE);
                } else {
                    // flError is hidden up front and flMoreFunctionBottom is reset here, so the
                    // branches below start from a known state whatever the recycled holder showed
                    // before.
                    flAdd.setVisibility(View.GONE);
                    ivCover.setVisibility(View.VISIBLE);
                    flTop.setVisibility(View.VISIBLE);
                    flBottom.setVisibility(View.VISIBLE);
                    flError.setVisibility(View.GONE);
                    flMoreFunctionBottom.setVisibility(View.INVISIBLE);
                    // When the function panel is open, the icon switches to the close drawable,
                    // the panel is shown, and the panel's bottom bar replaces the normal bottom
                    // bar. Closing reverses all three changes.
                    if (itemBean.isOpenFunction) {
                        ivMoreFunction.setImageResource(R.drawable.icon_yun_phone_item_function_close);
                        flMoreFunction.setVisibility(View.VISIBLE);
                        flBottom.setVisibility(View.GONE);
                        flMoreFunctionBottom.setVisibility(View.VISIBLE);
                    } else {
                        ivMoreFunction.setImageResource(R.drawable.icon_yun_phone_item_more_function);
                        flMoreFunction.setVisibility(View.GONE);
                        flBottom.setVisibility(View.VISIBLE);
                        flMoreFunctionBottom.setVisibility(View.INVISIBLE);

                    }
                    // A null MobileDeviceInfo maps to −1, which falls into the default case and
                    // hides both overlays.
                    switch (itemBean.MobileDeviceInfo != null ? itemBean.MobileDeviceInfo.JobState : -1) {
                        case 3:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            flLoading.setVisibility(View.VISIBLE);
                            flError.setVisibility(View.GONE);
                            break;
                        // State 5 shows the error overlay. Both children are hidden first, so an
                        // errorStatus of 0 reveals flChild1, 1 reveals flChild2, and any other
                        // value leaves the overlay with neither child.
                        case 5:
                            flLoading.setVisibility(View.GONE);
                            flError.setVisibility(View.VISIBLE);
                            flChild1.setVisibility(View.GONE);
                            flChild2.setVisibility(View.GONE);
                            switch (itemBean.errorStatus) {
                                case 0:
                                    flChild1.setVisibility(View.VISIBLE);
                                    flChild2.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    flChild1.setVisibility(View.GONE);
                                    flChild2.setVisibility(View.VISIBLE);
                                    break;

                            }
                            break;
                        default:
                            flLoading.setVisibility(View.GONE);
                            flError.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The item layout id is handed to BaseQuickAdapter, which inflates it for each new holder
     * before convert fills it.
     */
    public YunPhoneRichListRvAdapter() {
        super(R.layout.yun_phone_rich_list_item);
    }


}
