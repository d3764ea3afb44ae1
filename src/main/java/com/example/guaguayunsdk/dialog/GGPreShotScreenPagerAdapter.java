/*
 * Supplies the ViewPager pages that each show one cloud device's screenshot preview, with a status
 * dot, name, model logo and two action buttons. instantiateItem inflates a page, records it in
 * views by position and binds it. bindItem shows any cached bitmap from the ScreenshotLoader
 * singleton, then asks the loader to connect and deliver a fresh one. The device ID is stored as
 * the cover ImageView's tag, and that tag ties a page to its device: destroyItem and releaseAll
 * read it to close connections, and the async callback checks it before painting.
 */
package com.example.guaguayunsdk.dialog;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import app.screenshot.ScreenshotLoader;
import com.bumptech.glide.Glide;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

import com.evtedex.commcon.config.AppPageUrlConfig;

/**
 * 预览弹窗ViewPager适配器
 * 每个Item复用 gg_item_pre_shotscreen 布局，展示指定设备的云机截图
 */
public class GGPreShotScreenPagerAdapter extends PagerAdapter {

    /**
     * Read by position only; a null list gives zero pages, and the same list object may be changed
     * in place by its owner.
     */
    public final List<GuaGuaUserMobileDevice> devices;
    public final MoreListener moreListener;
    public final GoInListener goInListener;
    /**
     * Pages currently instantiated, keyed by adapter position; filled in instantiateItem, emptied
     * in destroyItem, and read by refreshItem and releaseAll.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public GGPreShotScreenPagerAdapter(
            @Nullable List<GuaGuaUserMobileDevice> devices,
            @Nullable MoreListener moreListener,
            @Nullable GoInListener goInListener
    ) {
        this.devices = devices;
        this.moreListener = moreListener;
        this.goInListener = goInListener;
    }

    @Override
    public int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    /**
     * Because every page reports POSITION_NONE, notifyDataSetChanged destroys and re-creates each
     * live page, which also closes and reopens its screenshot connection.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化时让ViewPager重建所有Item
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.gg_item_pre_shotscreen, container, false);
        // Registered before binding so that refreshItem and releaseAll can reach the page.
        views.put(position, itemView);
        bindItem(itemView, position);
        // Inflated with attachToRoot false and added here, since the adapter must put the page
        // into the container itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        views.remove(position);
        // The tag is read before removal; -1 means the page holds no bound device, so there is no
        // connection to close.
        long deviceId = getBoundDeviceId(itemView);
        if (deviceId != -1) {
            ScreenshotLoader.getInstance().closeDeviceConnection(deviceId);
        }
        container.removeView(itemView);
    }

    /**
     * 刷新指定Item
     */
    public void refreshItem(int position) {
        // Positions that are not currently instantiated are ignored, so refreshing an off-screen
        // index does nothing.
        View view = views.get(position);
        if (view != null) {
            bindItem(view, position);
        }
    }

    /**
     * 释放当前所有Item持有的云机连接
     */
    public void releaseAll() {
        // Only closes connections; pages, tags and the views map stay as they are.
        for (int i = 0; i < views.size(); i++) {
            long deviceId = getBoundDeviceId(views.valueAt(i));
            if (deviceId != -1) {
                ScreenshotLoader.getInstance().closeDeviceConnection(deviceId);
            }
        }
    }

    public final void bindItem(View itemView, int position) {
        // An out-of-range position leaves the view exactly as it was.
        if (devices == null || position < 0 || position >= devices.size()) return;

        ImageView ivCover = itemView.findViewById(R.id.gg_iv_pre_shot_item_cover);
        ProgressBar pbLoading = itemView.findViewById(R.id.gg_pb_pre_shot_item_loading);
        TextView tvName = itemView.findViewById(R.id.gg_tv_pre_shot_item_name);
        ImageView ivLogo = itemView.findViewById(R.id.gg_iv_pre_shot_item_logo);
        View statusView = itemView.findViewById(R.id.gg_view_pre_shot_item_status);
        ImageView ivMore = itemView.findViewById(R.id.gg_iv_pre_shot_item_more);
        TextView tvGoin = itemView.findViewById(R.id.gg_tv_pre_shot_item_goin);
        FrameLayout frameLoading = itemView.findViewById(R.id.gg_fl_pre_shot_item_loading);
        TextView tvLoading = itemView.findViewById(R.id.gg_tv_pre_shot_item_loading);

        ivCover.setClipToOutline(true);
        // The 12dp radius is converted to pixels and applied to the view's current size each time
        // the outline is queried.
        ivCover.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                float radius = ScreenUtil.dip2px(view.getContext(), 12f);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });

        GuaGuaUserMobileDevice device = devices.get(position);
        // Clearing the tag makes getBoundDeviceId return -1 and makes any pending callback from an
        // earlier binding fail isTagMatch.
        if (device == null || device.MobileDeviceInfo == null) {
            tvName.setText("");
            pbLoading.setVisibility(View.GONE);
            ivCover.setImageDrawable(null);
            ivCover.setTag(null);
            return;
        }

        ivMore.setOnClickListener(v -> notifyMore(device, v));
        tvGoin.setOnClickListener(v -> notifyGoIn(device, v));

        // 状态指示、名称和机型logo
        bindStatus(itemView, device);

        long deviceId = device.MobileDeviceInfo.MobileDeviceID;
        // Set before connect so the callback, destroyItem and releaseAll can all identify this
        // page's device.
        ivCover.setTag(deviceId);

        // JobState 为 3 时显示云机重启中
        if (device.MobileDeviceInfo.JobState == 3) {
            frameLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("云手机重启中");
        } else {
            frameLoading.setVisibility(View.GONE);
        }

        Bitmap cache = ScreenshotLoader.getInstance().getBitmap(deviceId);
        // A usable cached bitmap is shown at once; otherwise the cover is blanked and the spinner
        // stays until the callback arrives.
        if (cache != null && !cache.isRecycled()) {
            ivCover.setImageBitmap(cache);
            pbLoading.setVisibility(View.GONE);
        } else {
            ivCover.setImageDrawable(null);
            pbLoading.setVisibility(View.VISIBLE);
        }

        String cloudAccessToken = "";
        // The token comes from the second DeviceToken entry; with fewer than two entries an empty
        // string is passed.
        if (device.MobileDeviceInfo.DeviceToken != null && device.MobileDeviceInfo.DeviceToken.size() > 1) {
            cloudAccessToken = device.MobileDeviceInfo.DeviceToken.get(1).AccessToken;
        }

        ScreenshotLoader.getInstance().connect(
                deviceId,
                device.MobileDeviceInfo.LocalIP,
                device.MobileDeviceInfo.WebRTCPort,
                cloudAccessToken,
                new ScreenshotLoader.BitmapCallback() {
                    @Override
                    public void onBitmap(final Bitmap bitmap, long callbackDeviceId) {
                        // post runs the update on the ImageView's UI thread, whatever thread
                        // delivers the bitmap.
                        ivCover.post(() -> {
                            // 连接是异步的，等截图返回时再校验Item是否仍绑定该设备
                            if (!isTagMatch(ivCover, deviceId)) return;

                            pbLoading.setVisibility(View.GONE);
                            // A null or recycled bitmap still hides the spinner but keeps whatever
                            // image was shown before.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                ivCover.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Returns -1 for a null view or when the cover's tag is not a Long.
     */
    public final long getBoundDeviceId(View itemView) {
        if (itemView == null) return -1;
        ImageView ivCover = itemView.findViewById(R.id.gg_iv_pre_shot_item_cover);
        Object tag = ivCover.getTag();
        return tag instanceof Long ? (Long) tag : -1;
    }

    public final boolean isTagMatch(ImageView target, long deviceId) {
        // A detached cover (no parent) never matches, so callbacks arriving after removeView leave
        // it untouched.
        if (target == null || target.getParent() == null) return false;
        Object tag = target.getTag();
        return tag instanceof Long && (long) tag == deviceId;
    }

    public final void bindStatus(View itemView, GuaGuaUserMobileDevice device) {
        View statusView = itemView.findViewById(R.id.gg_view_pre_shot_item_status);
        TextView nameTv = itemView.findViewById(R.id.gg_tv_pre_shot_item_name);
        ImageView logoIv = itemView.findViewById(R.id.gg_iv_pre_shot_item_logo);

        int jobState = device.MobileDeviceInfo.JobState;
        int healthState = device.MobileDeviceInfo.HealthState;

        // The red check runs first, so it wins over the green case; for example JobState 0 with
        // HealthState 5 shows red. Any state in neither list shows grey.
        if (jobState == -1 || healthState == 5) {
            statusView.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
        } else if (jobState == 0
                || jobState == 1001
                || jobState == 1002
                || jobState == 1003) {
            statusView.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);
        } else {
            statusView.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
        }

        nameTv.setText(StringUtil.isBlank(device.MobileDeviceInfo.MobileName) ? "" : device.MobileDeviceInfo.MobileName);

        // The logo URL is looked up by ModelID; a blank result falls back to the bundled default
        // drawable.
        String logoUrl = AppPageUrlConfig.getInstance().getModelLogoUrl(device.ModelID);
        if (!StringUtil.isBlank(logoUrl)) {
            Glide.with(logoIv.getContext()).load(logoUrl).into(logoIv);
        } else {
            logoIv.setImageResource(R.drawable.gg_pre_info_iv_logo_default);
        }
    }

    /**
     * A null listener means the click is ignored.
     */
    private void notifyMore(GuaGuaUserMobileDevice device, View view) {
        if (moreListener != null) {
            moreListener.onDeviceClick(device);
        }
    }

    private void notifyGoIn(GuaGuaUserMobileDevice device, View view) {
        if (goInListener != null) {
            goInListener.onDeviceClick(device);
        }
    }

    /**
     * Both callbacks receive the device bound to the page whose button was clicked.
     */
    public interface MoreListener {
        void onDeviceClick(GuaGuaUserMobileDevice item);
    }

    public interface GoInListener {
        void onDeviceClick(GuaGuaUserMobileDevice item);
    }
}
