/*
 * Binds a list of cloud phone devices to RecyclerView cards. Each card's size and decoration
 * depend on cardStyle, and it shows the device name, model logo, remaining time, health state and
 * a live screenshot cover. onBindViewHolder fills each card, stamps the holder with its device ID
 * and calls loadScreenshot. loadScreenshot shows a cached bitmap first, then either takes a fresh
 * one from ScreenshotLoader or opens a connection whose callback posts the bitmap back to the
 * view. Binding, the batch-selection API and the click callbacks all share the devices list,
 * bitmapCache and selectedIds; release closes the connections of listed devices and clears all of
 * this state.
 */
package com.example.guaguayunsdk.adpter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.evtedex.commcon.config.AppPageUrlConfig;
import app.screen.ScreenScale;
import app.screenshot.ScreenshotLoader;

/**
 * 云手机设备列表适配器
 * 截图通过 ScreenshotLoader 异步接收
 */
public class GGPreDevicesRvAdapter extends RecyclerView.Adapter<GGPreDevicesRvAdapter.DeviceViewHolder> {

    /**
     * Receives a tap on the whole card together with the holder's adapter position as read at
     * click time; notifyDeviceClick passes that position on unfiltered.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(GuaGuaUserMobileDevice device, int position);
    }

    /** 更多按钮点击回调 */
    public interface OnDeviceMoreClickListener {
        void onMoreClick(GuaGuaUserMobileDevice device, int position);
    }

    /**
     * Receives a tap on the screenshot button with the adapter's cached bitmap for that device,
     * which is null when no screenshot has been shown yet.
     */
    public interface OnDeviceShotScreenClickListener {
        void onShotScreenClick(GuaGuaUserMobileDevice device, int position, Bitmap bitmap);
    }

    /**
     * Backing list for adapter positions; setDevices replaces it, and binding, refreshScreenshot,
     * the selection methods and release all read it.
     */
    public final List<GuaGuaUserMobileDevice> devices = new ArrayList<>();
    public OnDeviceClickListener onDeviceClickListener;
    public OnDeviceMoreClickListener onDeviceMoreClickListener;
    public OnDeviceShotScreenClickListener onDeviceShotScreenClickListener;
    public RecyclerView recyclerView;

    /** 截图缓存：DeviceId -> Bitmap */
    public final Map<Long, Bitmap> bitmapCache = new HashMap<>();

    /** 卡片样式：2=大卡 3=中卡 4=小卡 */
    public int cardStyle = 2;

    /**
     * Age limit in milliseconds handed to ScreenshotLoader.isFresh; a screenshot newer than this
     * is reused instead of opening a new connection.
     */
    public static final long SCREENSHOT_MAX_AGE_MS = 5000L;
    /**
     * Payload sentinel matched by identity in the payload overload of onBindViewHolder; posting it
     * only re-applies the card size, without rebinding text, images or listeners.
     */
    public static final Object REFRESH_PAYLOAD = new Object();

    // ==================== 批量操作 ====================

    /** 批量操作模式：false=查看模式，true=批量选择模式 */
    public boolean batchMode = false;
    /** 已选中设备 ID 集合（批量模式下使用） */
    public final Set<Long> selectedIds = new HashSet<>();

    /** 自适应卡片宽度（px）；0 表示使用卡片样式默认宽度 */
    public int adaptiveCardWidth = 0;

    /**
     * Only stores the value, so it takes effect at the next bind or REFRESH_PAYLOAD update; 0 or
     * any negative value falls back to the style's dp size.
     */
    public void setAdaptiveCardWidth(int widthPx) {
        this.adaptiveCardWidth = widthPx;
    }

    /**
     * 应用卡片宽高到 holder。
     * 有自适应宽度时，高度按卡片样式的长宽比由宽度换算；否则使用卡片样式的默认 dp 宽高。
     */
    public final void applyCardSize(@NonNull DeviceViewHolder holder) {
        // Relies on the item view already having layout params, which onCreateViewHolder provides
        // by inflating against the parent.
        final android.view.ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Example: with adaptiveCardWidth 300, the card is 300 px wide and
        // ScreenScale.scaleForType(300, cardStyle) px tall. With 0, the width comes from
        // ratioDenominator and the height from ratioNumerator of the style, both read as dp and
        // converted to pixels.
        final int targetWidth = adaptiveCardWidth > 0
                ? adaptiveCardWidth
                : ScreenUtil.dip2px(holder.itemView.getContext(),
                ScreenScale.ratioDenominator(cardStyle));  // 兜底 dp
        lp.width = targetWidth;
        lp.height = adaptiveCardWidth > 0
                ? ScreenScale.scaleForType(adaptiveCardWidth, cardStyle)  // 像素按长宽比换算
                : ScreenUtil.dip2px(holder.itemView.getContext(),
                        ScreenScale.ratioNumerator(cardStyle));          // 兜底 dp
        // Setting the params again makes the view request a new layout with the changed size.
        holder.itemView.setLayoutParams(lp);
    }

    /**
     * 绑定到 RecyclerView 时记录引用
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so refreshScreenshot can find the on-screen holder for a device.
        this.recyclerView = recyclerView;
    }

    /**
     * 从 RecyclerView 解绑时清除引用
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clears the reference only when the detaching RecyclerView is the stored one, so
        // detaching from a different one leaves it in place.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gg_pre_device, parent, false);
        DeviceViewHolder holder = new DeviceViewHolder(view);
        holder.coverImage.setClipToOutline(true);
        // Clips the cover to a rounded rectangle with a 4 dp radius; the outline is computed from
        // the view's current size each time, so it follows card resizing.
        holder.coverImage.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float radius = ScreenUtil.dip2px(view.getContext(), 4);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        GuaGuaUserMobileDevice device = devices.get(position);

        // 8.设置view的宽高
        FrameLayout.LayoutParams moreParams = (FrameLayout.LayoutParams) holder.moreButton.getLayoutParams();
        FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) holder.logoImage.getLayoutParams();
        LinearLayout.LayoutParams shotScreenParams = (LinearLayout.LayoutParams) holder.shotScreenButton.getLayoutParams();

        // Sizes the more button, logo, screenshot button and texts for the style; text sizes are
        // in sp. A style other than 2, 3 or 4 keeps whatever values the recycled holder already
        // had.
        switch (cardStyle) {
            case 4: // 小卡
                moreParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
                moreParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 17);
                holder.moreButton.setPadding(0, ScreenUtil.dip2px(holder.itemView.getContext(), 4), ScreenUtil.dip2px(holder.itemView.getContext(), 5), ScreenUtil.dip2px(holder.itemView.getContext(), 4));
                logoParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                logoParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                holder.phoneNameText.setTextSize(8);
                shotScreenParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                shotScreenParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                shotScreenParams.setMargins(ScreenUtil.dip2px(holder.itemView.getContext(), 4), 0, 0, 0);
                holder.expireTimeText.setTextSize(8);
                break;
            case 3: // 中卡
                moreParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
                moreParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 15);
                holder.moreButton.setPadding(0, ScreenUtil.dip2px(holder.itemView.getContext(), 4), ScreenUtil.dip2px(holder.itemView.getContext(), 3), ScreenUtil.dip2px(holder.itemView.getContext(), 4));
                logoParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                logoParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 12);
                holder.phoneNameText.setTextSize(10);
                shotScreenParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
                shotScreenParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 20);
                shotScreenParams.setMargins(ScreenUtil.dip2px(holder.itemView.getContext(), 5), 0, 0, 0);
                holder.expireTimeText.setTextSize(10);
                break;
            case 2: // 大卡
                moreParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 32);
                moreParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 24);
                holder.moreButton.setPadding(0, ScreenUtil.dip2px(holder.itemView.getContext(), 8), ScreenUtil.dip2px(holder.itemView.getContext(), 8), ScreenUtil.dip2px(holder.itemView.getContext(), 8));
                logoParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 16);
                logoParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 16);
                holder.phoneNameText.setTextSize(11);
                shotScreenParams.height = ScreenUtil.dip2px(holder.itemView.getContext(), 24);
                shotScreenParams.width = ScreenUtil.dip2px(holder.itemView.getContext(), 24);
                shotScreenParams.setMargins(ScreenUtil.dip2px(holder.itemView.getContext(), 8), 0, 0, 0);
                holder.expireTimeText.setTextSize(12);
                break;
        }

        // Card size is applied in its own method so the REFRESH_PAYLOAD path can reuse it without
        // the rest of the binding.
        applyCardSize(holder);

        // 9.设置view的宽高
        holder.moreButton.setLayoutParams(moreParams);
        holder.logoImage.setLayoutParams(logoParams);
        holder.shotScreenButton.setLayoutParams(shotScreenParams);

        // 10.判断云手机名称距离左侧距离
        FrameLayout.LayoutParams phoneNameTextParams = (FrameLayout.LayoutParams) holder.phoneNameText.getLayoutParams();
        // Large cards start the name 28 dp from the left, other styles 25 dp.
        phoneNameTextParams.setMarginStart(ScreenUtil.dip2px(holder.itemView.getContext(), cardStyle == 2 ? 28 : 25));
        holder.phoneNameText.setLayoutParams(phoneNameTextParams);

        // 11. 手机名称
        holder.phoneNameText.setText(device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileName : "未知");

        // The logo URL is looked up by model ID. A blank result clears any pending Glide request
        // on the recycled view before setting the default drawable, so a late load cannot
        // overwrite it.
        String phoneLogo = AppPageUrlConfig.getInstance().getModelLogoUrl(device.ModelID);

        if (!StringUtil.isBlank(phoneLogo)) {
            Glide.with(holder.itemView.getContext())
                    .load(phoneLogo)
                    .into(holder.logoImage);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.logoImage);
            holder.logoImage.setImageResource(R.drawable.gg_pre_info_iv_logo_default);
        }

        // 13. 到期时间
        long expireTime = device.ExpireTime;
        // ExpireTime is treated as seconds. Under one day it shows hours and minutes in red; for
        // example, 5400 gives 1 hour 30 minutes. Otherwise it shows days and hours; for example,
        // 90000 gives 1 day 1 hour, red below three days (259200) and white from there on.
        if (expireTime < 24 * 60 * 60) {
            long hour = expireTime / 3600;
            long min = (expireTime % 3600) / 60;
            holder.expireTimeText.setText("剩余：" + hour + "时" + min + "分");
            holder.expireTimeText.setTextColor(Color.parseColor("#ff2f2f"));
        } else {
            long day = expireTime / (24 * 3600);
            long hour = (expireTime % (24 * 3600)) / 3600;
            if (day > 0) {
                holder.expireTimeText.setText("剩余：" + day + "天" + hour + "时");
            } else {
                holder.expireTimeText.setText("剩余：" + hour + "时");
            }
            if (device.ExpireTime < 3 * 24 * 60 * 60) {
                holder.expireTimeText.setTextColor(Color.parseColor("#ff2f2f"));
            } else {
                holder.expireTimeText.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        // 14. 健康状态
        if (device.MobileDeviceInfo != null) {
            // A restarting device (JobState 3) is shown gray whatever its HealthState; otherwise 1
            // is green, 5 is red and any other value is gray.
            if (device.MobileDeviceInfo.JobState == 3) {
                holder.healthStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
            } else {
                switch (device.MobileDeviceInfo.HealthState) {
                    case 1:
                        holder.healthStateView.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
                        break;
                    case 5:
                        holder.healthStateView.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        break;
                    default:
                        holder.healthStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                        break;
                }
            }
        } else {
            holder.healthStateView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
        }

        // 批量操作模式：根据选中状态切换"更多"与"选中圆圈"显示
        if (batchMode) {
            // In batch mode the check circle replaces the more button and the shadow dims
            // unselected cards; a selected card hides the shadow.
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.shadowView.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.GONE);
            if (isSelected(device)) {
                holder.checkImage.setImageResource(R.drawable.icon_circle_check);
                holder.shadowView.setVisibility(View.GONE); // 选中时遮罩隐藏，露出正常封面
            } else {
                holder.checkImage.setImageResource(R.drawable.icon_pre_uncheck);
            }
        } else {
            holder.checkImage.setVisibility(View.GONE);
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.shadowView.setVisibility(View.GONE);
        }

        // 全屏加载：云手机正在重启
        if (device.MobileDeviceInfo != null && device.MobileDeviceInfo.JobState == 3) {
            holder.loadingLayout.setVisibility(View.VISIBLE);
            holder.loadingText.setText("云手机正在重启");
        } else {
            holder.loadingLayout.setVisibility(View.GONE);
        }

        // 全屏故障：HealthState==5
        if (device.MobileDeviceInfo != null && device.MobileDeviceInfo.HealthState == 5) {
            // The fault overlay is checked after the restart overlay and hides it, so HealthState
            // 5 wins when both apply.
            holder.loadingLayout.setVisibility(View.GONE);
            holder.errorLayout.setVisibility(View.VISIBLE);
            holder.errorText.setText(R.string.guagua_home_fault);
            holder.fixText.setVisibility(View.GONE);
        } else {
            holder.errorLayout.setVisibility(View.GONE);
        }

        // 15. 加载截图
        // 清除旧图片，避免复用时显示上一个设备的截图
        holder.coverImage.setImageDrawable(null);
        // 设置当前绑定的设备ID，用于在异步回调中校验（防止ViewHolder被回收展示错误的图片）
        holder.boundDeviceId = device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileDeviceID : -1L;
        // boundDeviceId must be set before this call because the screenshot callback compares
        // against it. A device without MobileDeviceInfo gets -1 and loadScreenshot returns at
        // once, leaving the cover empty.
        loadScreenshot(holder, device);

        // 16. 设置点击事件
        holder.itemView.setOnClickListener(v -> notifyDeviceClick(device, holder, v));
        // The listeners capture the device bound now, but the position passed on is read from the
        // holder at click time.
        holder.moreButton.setOnClickListener(v -> notifyMoreClick(holder, device, v));
        holder.shotScreenButton.setOnClickListener(v -> notifyShotScreenClick(holder, device, v));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // Payloads without REFRESH_PAYLOAD, including an empty list, fall through to the full
        // bind.
        if (payloads.contains(REFRESH_PAYLOAD)) {
            applyCardSize(holder);
            return;
        }
        onBindViewHolder(holder, position);
    }

    /**
     * Updates the cover in up to three steps. It shows any bitmap cached in the adapter, then uses
     * ScreenshotLoader's bitmap if it is younger than SCREENSHOT_MAX_AGE_MS, else opens a
     * connection whose callback delivers new frames. A recycled bitmap is never displayed.
     */
    public final void loadScreenshot(@NonNull DeviceViewHolder holder,
                                     @NonNull GuaGuaUserMobileDevice device) {
        // Without device info there is no ID to key the cache or the connection on.
        if (device.MobileDeviceInfo == null) return;
        // MobileDeviceID 是 long 类型，不会为 null，直接读取
        final long did = device.MobileDeviceInfo.MobileDeviceID;

        // 1. 有旧 bitmap 先展示（减少闪烁）
        Bitmap existing = bitmapCache.get(did);
        // Showing the previous bitmap here refills the cover right after the bind emptied it with
        // setImageDrawable(null), before any new frame arrives.
        if (existing != null && !existing.isRecycled()) {
            holder.coverImage.setImageBitmap(existing);
        }

        // 2. 已有新鲜缓存，直接使用，不重新拉流
        if (ScreenshotLoader.getInstance().isFresh(did, SCREENSHOT_MAX_AGE_MS)) {
            // If the fresh loader bitmap is missing or recycled, the method still returns here,
            // leaving whatever the cache step showed.
            Bitmap fresh = ScreenshotLoader.getInstance().getBitmap(did);
            if (fresh != null && !fresh.isRecycled()) {
                holder.coverImage.setImageBitmap(fresh);
                bitmapCache.put(did, fresh);
            }
            return;
        }

        // 3. 启动截图连接
        ScreenshotLoader.getInstance().openConnection(
                did,
                device.MobileDeviceInfo.LocalIP,
                device.MobileDeviceInfo.WebRTCPort,
                // DeviceToken 为 null 或只有 1 个元素时传空串，不崩溃
                (device.MobileDeviceInfo.DeviceToken != null
                        && device.MobileDeviceInfo.DeviceToken.size() > 1)
                        ? device.MobileDeviceInfo.DeviceToken.get(1).AccessToken
                        : "",
                new ScreenshotLoader.BitmapCallback() {
                    // May run off the main thread; this method only filters and hands the UI work
                    // to the view's message queue.
                    @Override
                    public void onBitmap(final Bitmap bitmap, final long deviceId) {
                        if (deviceId != did) return; // 只响应当前设备
                        // ViewHolder 已绑定其他设备时忽略
                        if (holder.boundDeviceId != did) return;

                        View coverImage = holder.coverImage;
                        if (coverImage != null) {
                            // 只在 coverImage 有效时通过 post 切回主线程
                            coverImage.post(() -> applyBitmap(holder, did, bitmap, deviceId));
                        }
                    }

                    // Runs on the UI thread through View.post and rechecks the binding because the
                    // holder may have been rebound between posting and running. The bitmap is
                    // cached under deviceId, which equals did after the check in onBitmap.
                    private void applyBitmap(DeviceViewHolder holder, long did, Bitmap bitmap, long deviceId) {
                        // 第二道防线：post 切回主线程时再次校验
                        if (holder.boundDeviceId != did) return;
                        // 校验 ImageView 是否还在（ViewHolder 可能已被回收或 View 已销毁）
                        if (holder.coverImage == null || bitmap == null) return;
                        // UI 更新前再次校验
                        if (holder.boundDeviceId != did) return;
                        holder.coverImage.setImageBitmap(bitmap);
                        // 缓存到 Adapter，供下次快速刷新使用
                        bitmapCache.put(deviceId, bitmap);
                    }
                });
    }

    /**
     * 单独刷新指定设备的截图
     */
    public void refreshScreenshot(long deviceId) {
        // Reads the field once so the null check and the later lookup use the same reference.
        RecyclerView rv = recyclerView;
        if (rv == null) return;

        // Only the first entry with a matching ID is handled; the method returns after it whether
        // or not that entry's holder is on screen.
        for (int i = 0; i < devices.size(); i++) {
            final GuaGuaUserMobileDevice device = devices.get(i);
            if (device == null || device.MobileDeviceInfo == null) continue;
            if (device.MobileDeviceInfo.MobileDeviceID != deviceId) continue;

            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            if (vh instanceof DeviceViewHolder) {
                loadScreenshot((DeviceViewHolder) vh, device);
            }
            // 如果 ViewHolder 没在屏幕上（滚走了），什么都不做
            // 下次 onBindViewHolder 会自然拉图
            return;
        }
    }

    /**
     * 释放所有资源
     */
    public void release() {
        // 关闭当前列表所有截图连接
        for (GuaGuaUserMobileDevice d : devices) {
            // Connections are closed while the device list is still filled, because the list is
            // the only source of IDs here and it is cleared below.
            if (d != null && d.MobileDeviceInfo != null) {
                ScreenshotLoader.getInstance().closeDeviceConnection(d.MobileDeviceInfo.MobileDeviceID);
            }
        }
        // 清理 Bitmap 缓存
        bitmapCache.clear();
        // 清理选中状态
        selectedIds.clear();
        // 清理设备列表
        devices.clear();
        // 清理监听器
        onDeviceClickListener = null;
        onDeviceMoreClickListener = null;
        onDeviceShotScreenClickListener = null;
        recyclerView = null;
        MLog.d("CupimgPerf", "瓜瓜群控 Adapter 已释放截图连接和 Bitmap 引用");
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    private void notifyDeviceClick(@NonNull GuaGuaUserMobileDevice device,
                                   @NonNull DeviceViewHolder holder,
                                   @NonNull View clickedView) {
        if (onDeviceClickListener != null) {
            onDeviceClickListener.onDeviceClick(device, holder.getAdapterPosition());
        }
    }

    private void notifyMoreClick(@NonNull DeviceViewHolder holder,
                                 @NonNull GuaGuaUserMobileDevice device,
                                 @NonNull View clickedView) {
        final int position = holder.getAdapterPosition();
        // Clicks on a holder whose item is no longer in the adapter (NO_POSITION) are dropped, as
        // are clicks with no listener set.
        if (onDeviceMoreClickListener == null || position == RecyclerView.NO_POSITION) return;
        onDeviceMoreClickListener.onMoreClick(device, position);
    }

    private void notifyShotScreenClick(@NonNull DeviceViewHolder holder,
                                 @NonNull GuaGuaUserMobileDevice device,
                                 @NonNull View clickedView) {
        final int position = holder.getAdapterPosition();
        if (onDeviceShotScreenClickListener == null || position == RecyclerView.NO_POSITION) return;
        // The bitmap comes only from the adapter cache, so it stays null until a screenshot has
        // been shown for the device.
        Bitmap deviceBitmap = null;
        if (device != null && device.MobileDeviceInfo != null) {
            deviceBitmap = bitmapCache.get(device.MobileDeviceInfo.MobileDeviceID);
        }
        onDeviceShotScreenClickListener.onShotScreenClick(device, position, deviceBitmap);
    }

    /**
     * 设置卡片样式，下次绑定时生效
     *
     * @param style 2=大卡 3=中卡 4=小卡
     */
    public void setCardStyle(int style) {
        // A full rebind applies the whole new style, while a REFRESH_PAYLOAD update only resizes
        // the card.
        this.cardStyle = style;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.onDeviceClickListener = listener;
    }

    public void setOnDeviceMoreClickListener(OnDeviceMoreClickListener listener) {
        this.onDeviceMoreClickListener = listener;
    }

    public void setOnDeviceShotScreenClickListener(OnDeviceShotScreenClickListener listener) {
        this.onDeviceShotScreenClickListener = listener;
    }

    /**
     * Looks up the card's child views once per inflated layout so binding does not search for them
     * again.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public ImageView moreButton;
        public TextView phoneNameText;
        public ImageView logoImage;
        public ImageView shotScreenButton;
        public TextView expireTimeText;
        public View shadowView;
        public ImageView checkImage;

        /** 绑定的设备ID，用于在截图推送异步回调中校验当前ViewHolder是否已被复用 */
        public long boundDeviceId = -1L;

        /** 全屏加载态：云手机正在重启时展示 */
        public FrameLayout loadingLayout;
        public TextView loadingText;

        /** 全屏故障态：设备故障不可用时展示 */
        public FrameLayout errorLayout;
        public ImageView errorImage;
        public TextView errorText;
        public TextView fixText;
        /** 健康状态指示 */
        public View healthStateView;

        public DeviceViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.gg_pre_item_iv_cover);
            shadowView = view.findViewById(R.id.gg_pre_item_view_shadow);
            healthStateView = view.findViewById(R.id.gg_pre_item_view_health_state);
            phoneNameText = view.findViewById(R.id.gg_pre_item_tv_phone_name);
            logoImage = view.findViewById(R.id.gg_pre_item_iv_logo);
            moreButton = view.findViewById(R.id.gg_pre_item_iv_more);
            checkImage = view.findViewById(R.id.gg_pre_item_iv_check);
            shotScreenButton = view.findViewById(R.id.gg_pre_item_iv_shot_screen);
            expireTimeText = view.findViewById(R.id.gg_pre_item_tv_expire_time);
            loadingLayout = view.findViewById(R.id.gg_pre_item_fl_loading);
            loadingText = view.findViewById(R.id.gg_pre_item_tv_loading);
            errorLayout = view.findViewById(R.id.gg_pre_item_fl_error);
            errorImage = view.findViewById(R.id.gg_pre_item_iv_error);
            errorText = view.findViewById(R.id.gg_pre_item_tv_error);
            fixText = view.findViewById(R.id.gg_pre_item_tv_fix);
        }
    }

    // ==================== 批量操作对外 API ====================

    /** 设置批量操作模式 */
    public void setBatchMode(boolean enable) {
        // Leaving batch mode drops the selection; every card is rebound so the check circle,
        // shadow and more button switch at once.
        this.batchMode = enable;
        if (!enable) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 当前选中数量
     *
     * @return selectedIds.size()
     */
    public int getSelectedCount() {
        return selectedIds.size();
    }

    /** 是否处于批量模式 */
    public boolean isBatchMode() {
        return batchMode;
    }

    /**
     * 获取已选设备列表
     */
    @NonNull
    public List<GuaGuaUserMobileDevice> getSelectedDevices() {
        // Returns devices in list order; selected IDs with no matching device in the current list
        // are left out.
        List<GuaGuaUserMobileDevice> result = new ArrayList<>();
        for (GuaGuaUserMobileDevice d : devices) {
            if (d.MobileDeviceInfo != null && selectedIds.contains(d.MobileDeviceInfo.MobileDeviceID)) {
                result.add(d);
            }
        }
        return result;
    }

    /** 判断设备是否已选中 */
    public boolean isSelected(@NonNull GuaGuaUserMobileDevice device) {
        return device.MobileDeviceInfo != null
                && selectedIds.contains(device.MobileDeviceInfo.MobileDeviceID);
    }

    /**
     * 判断设备是否健康（HealthState == 1）。设备或 MobileDeviceInfo 为空时按非健康处理。
     */
    public boolean isDeviceHealthy(GuaGuaUserMobileDevice device) {
        return device != null && device.MobileDeviceInfo != null && device.MobileDeviceInfo.HealthState == 1;
    }

    /**
     * 切换设备选中状态
     * 仅健康设备（HealthState == 1）可被加入选中集合，非健康设备直接返回 false。
     */
    public boolean toggleSelection(@NonNull GuaGuaUserMobileDevice device) {
        // A device without info can never be selected.
        if (device.MobileDeviceInfo == null) return false;
        long id = device.MobileDeviceInfo.MobileDeviceID;
        // Deselecting works for any device, but selecting needs a healthy one; the return value is
        // the new selected state. No notify call is made, so the caller must refresh the card.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            return false;
        } else if (!isDeviceHealthy(device)) {
            return false;
        }
        selectedIds.add(id);
        return true;
    }

    /**
     * 全选当前列表中的健康设备（HealthState == 1），非健康设备不会被选中。
     */
    public void selectAllHealthy() {
        // Clearing first drops IDs of devices that are unhealthy or no longer listed.
        selectedIds.clear();
        for (GuaGuaUserMobileDevice d : devices) {
            if (isDeviceHealthy(d)) {
                selectedIds.add(d.MobileDeviceInfo.MobileDeviceID);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 反选当前列表中的健康设备（HealthState == 1），非健康设备始终保持未选状态。
     */
    public void invertSelection() {
        // Example: healthy A selected, healthy B unselected and unhealthy C selected give {B};
        // unhealthy and unlisted IDs are dropped.
        Set<Long> newSet = new HashSet<>();
        for (GuaGuaUserMobileDevice d : devices) {
            if (isDeviceHealthy(d)) {
                long id = d.MobileDeviceInfo.MobileDeviceID;
                if (!selectedIds.contains(id)) {
                    newSet.add(id);
                }
            }
        }
        selectedIds.clear();
        selectedIds.addAll(newSet);
        notifyDataSetChanged();
    }

    /** 全不选（清空选中集合） */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 全量替换设备列表，并刷新整个列表。
     */
    public void setDevices(List<GuaGuaUserMobileDevice> list) {
        // Copies the entries into the adapter's own list, so later adds or removes on the passed
        // list do not reach it; null yields an empty list. Selected IDs and cached bitmaps are
        // kept.
        devices.clear();
        if (list != null) {
            devices.addAll(list);
        }
        notifyDataSetChanged();
    }
}
