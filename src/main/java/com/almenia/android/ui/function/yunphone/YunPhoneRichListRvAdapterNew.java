/*
 * Renders a list of UserMobileDevice rows, each showing a cover image, a health-state dot, the
 * device name, the order ID and the remaining time, with overlays for loading, error, extra
 * functions and an "add" placeholder. onCreateView inflates the row layout and createViewHolder
 * wraps it in a ViewHolder, whose constructor looks up the child views and registers the adapter
 * as click listener on fifteen of them. On each bind, onMyBindViewHolder tags those same views
 * with the row position and calls setData, which fills the texts at once and posts a runnable that
 * resizes the row against BaseContranst.VP_Height and sets overlay visibility after layout. Every
 * click is routed through onClick to the single mOnItemClickListener with the tagged position.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.widget.adapter.BaseRecyclerAdapter;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.text.SimpleDateFormat;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
/**
 * 云机列表适配器 新-富文本
 */
public class YunPhoneRichListRvAdapterNew extends BaseRecyclerAdapter<UserMobileDevice> implements View.OnClickListener {
    /**
     * Stays null until setOnItemClickListener is called; until then onClick drops every click.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //构造方法
    public YunPhoneRichListRvAdapterNew(Context context) {
        // mContext, used below for inflation, resources and Glide, is not declared in this class
        // and comes from the base adapter.
        super(context);
    }

    /**
     * All click listeners are attached in the ViewHolder constructor, so each row view is wired
     * once per holder rather than on every bind.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every view registered in the ViewHolder constructor lands here, tagged with its row's
        // position when the row is bound.
        if (mOnItemClickListener != null) {
            // The adapter argument is always null here, so a listener can rely only on the view
            // and the position; the cast works because onMyBindViewHolder tags each listened view
            // with an Integer.
            mOnItemClickListener.onItemClick(null, v, (Integer) v.getTag());
        }
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the root's layout params are resolved.
        return LayoutInflater.from(mContext).inflate(R.layout.yun_phone_rich_list_item, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<UserMobileDevice> data) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the tags must be rewritten on every bind or a click would
        // report the position of a row bound earlier; this array must list the same views that the
        // ViewHolder constructor registers.
        for (View v : new View[]{viewHolder.flMoreFunction, viewHolder.flRestart, viewHolder.flReset, viewHolder.tvOrderID,
                viewHolder.tvCopy, viewHolder.flTop, viewHolder.ivMoreIcon, viewHolder.flChangeName, viewHolder.flUploadFile,
                viewHolder.flKeyNew, viewHolder.tvError1Fix, viewHolder.tvError1ChangeMoblie, viewHolder.tvError1ContactService,
                viewHolder.tvError2Yes, viewHolder.tvError2No}) {
            v.setTag(position);
        }
        viewHolder.setData(data.get(position));
    }

    /**
     * Non-static inner class so it can reach mContext and pass the enclosing adapter as the click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flRoot;
        FrameLayout flAdd;
        View viewHealthState;
        ImageView ivCover;

        /**
         * Loading overlay; tvLoading's text is chosen in setData from JobState.
         */
        FrameLayout flLoading;
        TextView tvLoading;

        /**
         * Error overlay holding two alternative panels, flError1 and flError2, chosen by the
         * item's errorStatus.
         */
        FrameLayout flError;
        FrameLayout flError1;
        FrameLayout flError2;
        TextView tvError1Fix;
        TextView tvError1ChangeMoblie;
        TextView tvError1ContactService;

        TextView tvError2Yes;
        TextView tvError2No;

        /**
         * ivMoreIcon toggles its image between the closed and open state of the flMoreFunction
         * panel.
         */
        ImageView ivMoreIcon;
        LinearLayout flMoreFunction;
        FrameLayout flRestart;
        FrameLayout flReset;
        FrameLayout flChangeName;
        FrameLayout flUploadFile;
        FrameLayout flKeyNew;


        /**
         * flBottom and flMoreFunctionBottom are swapped when the function panel opens, and both
         * get the cover's width when the row is resized.
         */
        FrameLayout flTop;
        FrameLayout flBottom;
        FrameLayout flMoreFunctionBottom;

        TextView tvName;
        TextView tvOrderID;
        TextView tvCopy;
        TextView tvTime;


        /**
         * Looks up the row's views once; the fifteen listeners set here match the fifteen views
         * tagged in onMyBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            flRoot = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_root);
            flAdd = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_add);
            viewHealthState = itemView.findViewById(R.id.view_yun_phone_rich_list_item_health_state);
            ivCover = itemView.findViewById(R.id.iv_yun_phone_rich_list_item_cover);

            flLoading = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_loading);
            tvLoading = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_loading);


            //机器故障错误状态
            flError = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_error);
            flError1 = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_child1);
            flError2 = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_child2);
            tvError1Fix = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_child1_fix);
            tvError1ChangeMoblie = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_child1_change_mobile);
            tvError1ContactService = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_child1_contact_service);

            tvError2Yes = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_child2_yes);
            tvError2No = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_child2_no);

            ivMoreIcon = itemView.findViewById(R.id.iv_yun_phone_rich_list_item_function);
            flMoreFunction = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_more_function);
            flRestart = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_restart);
            flReset = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_reset);
            flChangeName = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_change_name);
            flUploadFile = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_upload_file);
            flKeyNew = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_key_new);

            flTop = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_top);
            flBottom = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_bottom);
            flMoreFunctionBottom = itemView.findViewById(R.id.fl_yun_phone_rich_list_item_more_function_bottom);

            tvName = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_phone_name);
            tvOrderID = itemView.findViewById(R.id.iv_yun_phone_rich_list_item_num);
            tvCopy = itemView.findViewById(R.id.tv_yun_phone_rich_list_item_copy);
            tvTime = itemView.findViewById(R.id.iv_yun_phone_rich_list_item_time);

            flMoreFunction.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flRestart.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flReset.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvOrderID.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvCopy.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flTop.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            ivMoreIcon.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flChangeName.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flUploadFile.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            flKeyNew.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvError1Fix.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvError1ChangeMoblie.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvError1ContactService.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvError2Yes.setOnClickListener(YunPhoneRichListRvAdapterNew.this);
            tvError2No.setOnClickListener(YunPhoneRichListRvAdapterNew.this);

        }

        //设置数据
        public void setData(UserMobileDevice itemBean) {
            // The cover, health dot, name, order ID and time are filled only when MobileDeviceInfo
            // is present.
            if (itemBean.MobileDeviceInfo != null) {
                // With no imageData, any image loaded earlier into this holder is cleared.
                if (itemBean.MobileDeviceInfo.imageData != null) {
                    try {
                        // CenterCrop runs before RoundedCorners, so the 6dp corners are cut on the
                        // cropped image; DiskCacheStrategy.DATA keeps the source data on disk. A
                        // load exception is only printed, and the view is left as it was.
                        Glide.with(mContext).load(itemBean.MobileDeviceInfo.imageData).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new CenterCrop()
                                , new RoundedCorners(ScreenUtil.dip2px(mContext, 6)))
                                .into(ivCover);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mContext).clear(ivCover);
                }

                // JobState picks the dot's background: 0 gets its own drawable; 2, 3, 6, 8 and 9
                // share one; -1, 1, 4, 5 and any value not listed share the one in the default
                // branch. States 3 and 8 also set the restart loading text and 6 and 9 the reset
                // text, and these same four states show the loading overlay later.
                switch (itemBean.MobileDeviceInfo.JobState) {
                    case -1:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                    case 0:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                        break;
                    case 1:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                    case 2:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 3://重启中
                        tvLoading.setText(mContext.getResources().getString(R.string.device_restart_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 4:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                    case 5://故障
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                    case 6://重置中
                        tvLoading.setText(mContext.getResources().getString(R.string.device_reset_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 8://重启中
                        tvLoading.setText(mContext.getResources().getString(R.string.device_restart_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 9://重置中
                        tvLoading.setText(mContext.getResources().getString(R.string.device_reset_loading_text));
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                    default:
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                }
                // A null or blank name shows as an empty string, which also clears a name left by
                // a previous bind.
                tvName.setText(!StringUtil.isBlank(itemBean.MobileDeviceInfo.MobileName) ? itemBean.MobileDeviceInfo.MobileName : "");
                tvOrderID.setText(itemBean.DeviceOrderID + "");
                // ExpireTime is in seconds
                long middleTime = 86400L * 3;
                long smallTime = 86400L;
                // Under one day, for example ExpireTime 5400, the text is the about-expire string
                // followed by DateUtil's rendering of 5,400,000 ms with an hours-and-minutes
                // pattern built from the localized hour and minute strings.
                if (itemBean.ExpireTime < smallTime) {//小时
                    String oldText = mContext.getResources().getString(R.string.about_expire);

                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH" + mContext.getResources().getString(R.string.hour_) + "mm"
                            + mContext.getResources().getString(R.string.min_));
                    // The factor of 1000 turns seconds into the milliseconds passed to DateUtil.
                    String newText = DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000, mSimpleDateFormat);
                    tvTime.setText(oldText + newText);
                    tvTime.setTextColor(Color.parseColor("#ff2d02"));
                } else {
                    long day = 0;
                    // An ExpireTime of exactly 86400 counts as one whole day.
                    if (itemBean.ExpireTime >= smallTime) {
                        // Integer division gives whole days. For example, ExpireTime 200000 gives
                        // day 2, and the leftover 200000 - 172800 = 27200 s is passed below as
                        // 27,200,000 ms for an hours-only format.
                        day = itemBean.ExpireTime / smallTime;
                    }
                    if (day > 0) {
                        String oldText = mContext.getResources().getString(R.string.remaining);
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH" + mContext.getResources().getString(R.string.hour_));
                        String newText = DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000 - day * smallTime * 1000, mSimpleDateFormat);
                        // The result is the remaining string, the day count, the localized day
                        // string and then the hours text.
                        tvTime.setText(oldText + day + mContext.getResources().getString(R.string.day_) + newText);
                    } else {
                        String oldText = mContext.getResources().getString(R.string.remaining);
                        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH" + mContext.getResources().getString(R.string.hour_));
                        String newText = DateUtil.getStringDateExTime(itemBean.ExpireTime * 1000, mSimpleDateFormat);
                        tvTime.setText(oldText + newText);
                    }

                    // The three-day threshold is 259200 s. For example, 200000 takes the first
                    // color and exactly 259200 takes "#ffffff". Rows under one day always take the
                    // first color in the branch above.
                    if (itemBean.ExpireTime < middleTime) {
                        tvTime.setTextColor(Color.parseColor("#ff2d02"));
                    } else {
                        tvTime.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

            }
            // Posting defers the work until after the next layout pass, so flRoot.getHeight()
            // returns the measured height instead of 0 on a fresh holder. Each bind posts its own
            // runnable and they run in order, so on a quick rebind the last bound item's
            // visibility wins.
            flRoot.post(new Runnable() {
                @Override
                public void run() {

                    // The row is shrunk only when two rows, each with a 10dp margin, would be
                    // taller than VP_Height. For example, with VP_Height 1600, 10dp = 30px and a
                    // row height of 800, (30 + 800) * 2 = 1660 > 1600, so the height becomes 1600
                    // / 2 - 30 = 770. On the next bind (30 + 770) * 2 = 1600 is not greater, so
                    // the row is not resized again.
                    if ((ScreenUtil.dip2px(mContext, 10) + flRoot.getHeight()) * 2 > BaseContranst.VP_Height) {
                        FrameLayout.LayoutParams params =
                                (FrameLayout.LayoutParams) ivCover.getLayoutParams();
                        // The width is the new height times 0.56589, cast to int. For example, 770
                        // * 0.56589 = 435.7 gives 435 px.
                        params.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        params.width = (int) ((BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10)) * 0.56589);
                        // The same width value is reused for every overlay and bar below, so they
                        // line up with the cover.
                        int width = (int) ((BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10)) * 0.56589);
                        ivCover.setLayoutParams(params);

                        // The root gets the same height as the cover so the row no longer
                        // overflows.
                        ViewGroup.LayoutParams layoutParams = flRoot.getLayoutParams();
                        layoutParams.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        flRoot.setLayoutParams(layoutParams);


                        //更多功能
                        FrameLayout.LayoutParams layoutParamsMoreFunction =
                                (FrameLayout.LayoutParams) flMoreFunction.getLayoutParams();
                        layoutParamsMoreFunction.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        layoutParamsMoreFunction.width = width;
                        flMoreFunction.setLayoutParams(layoutParamsMoreFunction);

                        //loading
                        FrameLayout.LayoutParams layoutParamsLoading =
                                (FrameLayout.LayoutParams) flLoading.getLayoutParams();
                        layoutParamsLoading.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        layoutParamsLoading.width = width;
                        flLoading.setLayoutParams(layoutParamsLoading);

                        //error
                        FrameLayout.LayoutParams layoutParamsError =
                                (FrameLayout.LayoutParams) flError.getLayoutParams();
                        layoutParamsError.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        layoutParamsError.width = width;
                        flError.setLayoutParams(layoutParamsError);

                        // Only the widths of the top and bottom bars change; their heights stay as
                        // set in the layout.
                        FrameLayout.LayoutParams layoutParamsTop =
                                (FrameLayout.LayoutParams) flTop.getLayoutParams();
                        layoutParamsTop.width = width;
                        flTop.setLayoutParams(layoutParamsTop);

                        FrameLayout.LayoutParams layoutParamsBottom =
                                (FrameLayout.LayoutParams) flBottom.getLayoutParams();
                        layoutParamsBottom.width = width;
                        flBottom.setLayoutParams(layoutParamsBottom);

                        FrameLayout.LayoutParams layoutParamsMoreFunctionBottom =
                                (FrameLayout.LayoutParams) flMoreFunctionBottom.getLayoutParams();
                        layoutParamsMoreFunctionBottom.width = width;
                        flMoreFunctionBottom.setLayoutParams(layoutParamsMoreFunctionBottom);

                        FrameLayout.LayoutParams layoutParamsFlAdd =
                                (FrameLayout.LayoutParams) flAdd.getLayoutParams();
                        layoutParamsFlAdd.height = BaseContranst.VP_Height / 2 - ScreenUtil.dip2px(mContext, 10);
                        layoutParamsFlAdd.width = width;
                        flAdd.setLayoutParams(layoutParamsFlAdd);
                    }


                    // An add-placeholder row shows only flAdd. flMoreFunctionBottom becomes
                    // INVISIBLE rather than GONE, so it keeps its space.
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
                        flAdd.setVisibility(View.GONE);
                        ivCover.setVisibility(View.VISIBLE);
                        flTop.setVisibility(View.VISIBLE);
                        flBottom.setVisibility(View.VISIBLE);
                        // The error overlay is hidden first and shown again below only for
                        // JobState 5, so a recycled holder does not keep an error from an earlier
                        // item.
                        flError.setVisibility(View.GONE);
                        flMoreFunctionBottom.setVisibility(View.INVISIBLE);

                        // An open function panel swaps flBottom for flMoreFunctionBottom and
                        // switches the icon to its close image; a closed panel reverses all of
                        // this.
                        if (itemBean.isOpenFunction) {
                            ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_function_close);
                            flMoreFunction.setVisibility(View.VISIBLE);

                            flBottom.setVisibility(View.GONE);
                            flMoreFunctionBottom.setVisibility(View.VISIBLE);

                        } else {
                            ivMoreIcon.setImageResource(R.drawable.icon_yun_phone_item_more_function);
                            flMoreFunction.setVisibility(View.GONE);
                            flBottom.setVisibility(View.VISIBLE);
                            flMoreFunctionBottom.setVisibility(View.INVISIBLE);
                        }

                        //加载中
                        if (itemBean.MobileDeviceInfo.JobState == 3 ||
                                itemBean.MobileDeviceInfo.JobState == 6 ||
                                itemBean.MobileDeviceInfo.JobState == 8 ||
                                itemBean.MobileDeviceInfo.JobState == 9) {
                            // These four states match the switch cases that set tvLoading's text,
                            // so the overlay always shows the restart or reset text for the
                            // current item.
                            flLoading.setVisibility(View.VISIBLE);
                            flError.setVisibility(View.GONE);
                        } else if (itemBean.MobileDeviceInfo.JobState == 5) {
                            //故障
                            flLoading.setVisibility(View.GONE);
                            // Both children are hidden first, so an errorStatus other than 0 or 1
                            // shows the error frame with neither panel.
                            flError.setVisibility(View.VISIBLE);
                            flError1.setVisibility(View.GONE);
                            flError2.setVisibility(View.GONE);
                            if (itemBean.errorStatus == 0) {
                                flError1.setVisibility(View.VISIBLE);
                                flError2.setVisibility(View.GONE);
                            } else if (itemBean.errorStatus == 1) {
                                flError1.setVisibility(View.GONE);
                                flError2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other state shows neither overlay.
                            flLoading.setVisibility(View.GONE);
                            flError.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }
    }
}
