/*
 * Binds each of the user's cloud devices into a banner page. It fills the top card with the device
 * name, expiry text and a status badge, and wires the page's tap targets to a weakly held
 * DeviceActionListener. The two static formatters turn the device's ExpireTime, used as seconds
 * remaining, into a long label and a short label. setListener must run before any tap, since every
 * click handler reads listenerRef directly. updateDevice swaps one entry and rebinds its page, and
 * captureScreenshot opens a screenshot connection for one device and closes it once that device's
 * bitmap arrives.
 */
package com.example.guaguayunsdk.adpter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.viewHolder.RichNewBannerHolder;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.youth.banner.adapter.BannerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.screenshot.ScreenshotLoader;

/**
 * 瓜瓜上的Banner适配器
 */
public class MyNewRichBannerAdapter extends BannerAdapter<GuaGuaUserMobileDevice, RichNewBannerHolder> {
    /**
     * Log tag for status binding and screenshot requests.
     */
    public static final String TAG = "GuaguaHomeAdapter";
    /**
     * Held weakly so the adapter does not keep the listener alive; get() returns null once the
     * listener is collected, and each click handler then does nothing.
     */
    public  WeakReference<DeviceActionListener> listenerRef;

    public MyNewRichBannerAdapter(List<GuaGuaUserMobileDevice> mDatas) {
        super(mDatas);
    }
    @Override
    public RichNewBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建控件逻辑与RecyclerView一致
        View bannerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yunphone_list_item, parent, false);
        return new RichNewBannerHolder(bannerView);
    }


    /**
     * 返回剩余时间（短格式）：30天 / 10h / <1h
     */
    public static String formatRemainingShort(long diffSeconds) {
        final long dayMax = 24 * 3600L;
        final long hourMax = 3600L;

        // Picks the largest whole unit: 90000 gives 1天, 7200 gives 2h, and anything under 3600,
        // zero or negative included, gives <1h.
        if (diffSeconds >= dayMax) {
            long day = diffSeconds / dayMax;
            return day + "天";
        } else if (diffSeconds >= hourMax) {
            long hour = diffSeconds / hourMax;
            return hour + "h";
        } else {
            return "<1h";
        }
    }

    /**
     * 返回剩余时间（含时分秒）：30天 20:03:11
     */
    public static String formatExpireTime(long diffSeconds) {
        final long daySeconds = 24 * 3600L;

        // Splits seconds into days, hours, minutes and seconds: 90061 gives 1 day with 3661 left,
        // so 1 hour, 1 minute and 1 second.
        long day = diffSeconds / daySeconds;
        long remainAfterDays = diffSeconds % daySeconds;

        long hour = remainAfterDays / 3600;
        remainAfterDays %= 3600;

        long minute = remainAfterDays / 60;
        long second = remainAfterDays % 60;

        // Values under 10 get a leading zero, so the example above prints 1天 01:01:01; days are
        // never padded.
        String hourStr = (hour < 10 ? "0" + hour : hour) + ":";
        String minuteStr = (minute < 10 ? "0" + minute : minute) + ":";
        String secondStr = second < 10 ? "0" + second : second + "";

        return day + "天 " + hourStr + minuteStr + secondStr;
    }

    public final void updateStatus(RichNewBannerHolder holder, int jobState, int healthState) {
        // jobState 3 is checked first, so a restarting device shows restarting whatever its
        // healthState is; only after that do health values 1 and 5 pick their badge.
        if (jobState == 3) {
            // 重启中
            holder.topCardView.setHealthStatus(
                    holder.topCardView.getContext().getString(R.string.restarting),
                    R.drawable.bg_s_9aa4b1_c11
            );
        } else if (healthState == 1) {
            // 运行中
            holder.topCardView.setHealthStatus(
                    holder.topCardView.getContext().getString(R.string.guagua_home_running),
                    R.drawable.bg_s_1bff12_c2_5
            );
        } else if (healthState == 5) {
            // 故障
            holder.topCardView.setHealthStatus(
                    holder.topCardView.getContext().getString(R.string.guagua_home_fault),
                    R.drawable.bg_s_ff0000_c11
            );
        } else {
            // 未知状态
            holder.topCardView.setHealthStatus(
                    holder.topCardView.getContext().getString(R.string.guagua_home_unknown_status),
                    R.drawable.bg_s_9aa4b1_c11
            );
        }
        MLog.d(TAG, "绑定瓜瓜设备状态：jobState=" + jobState + ", healthState=" + healthState);
    }

    @Override
    public void onBindView(RichNewBannerHolder holder, GuaGuaUserMobileDevice device, int position, int size) {
        // Records which device this page now shows, since a holder can be rebound to another
        // device.
        holder.selectedId = device.MobileDeviceInfo.MobileDeviceID;
        holder.cupImage.setImageDrawable(null);  //清理缓存图，避免下载较慢时出现上一次下载的图片。
        String deviceName = device.MobileDeviceInfo.MobileName;
        holder.topCardView.setDeviceName(deviceName); //设备名称
        // ExpireTime is passed as seconds remaining to both formatters, giving the long label here
        // and the short one on the next line.
        holder.topCardView.setExpireTime(formatExpireTime(device.ExpireTime)); //设备有效期
        holder.topCardView.setRemainingTime(formatRemainingShort(device.ExpireTime)); //设备有效期进度
        holder.topCardView.setGaugeProgress(360);// 设置 gauge 指针进度（0~360度）
        holder.topCardView.setOptionalContentVisible(false); //设置可选内容可见性,占比显示
        GuaGuaMobileDevice deviceInfo = device.MobileDeviceInfo;
        // deviceInfo is the same object as device.MobileDeviceInfo; its JobState and HealthState
        // choose the badge.
        updateStatus(holder, deviceInfo.JobState, deviceInfo.HealthState);


        // Handlers are set again on every bind so they capture the device and position now shown;
        // a rebound page would otherwise report its previous item.
        holder.topCardView.setOnNameClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截名称区域的点击事件处理。
                DeviceActionListener listener = listenerRef.get();
                if (listener != null) {
                    listener.edit(device,  position);
                }
            }
        });
        holder.devicePreviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceActionListener listener = listenerRef.get();
                if (listener != null) {
                     listener.edit(device,  position);
                }
            }
        });

        holder.moreSetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceActionListener listener = listenerRef.get();
                if (listener != null) {
                    listener.moreClick(device,  position);
                }
            }
        });

        // The cup image and the enter image both call interYun, which takes only the device and no
        // position.
        holder.cupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceActionListener listener = listenerRef.get();
                if (listener != null) {
                    listener.interYun(device);
                }
            }
        });

        holder.enterYunphoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceActionListener listener = listenerRef.get();
                if (listener != null) {
                    listener.interYun(device);
                }
            }
        });
    }

    public  void captureScreenshot(GuaGuaUserMobileDevice device){
        // Kept final so the callback can match incoming bitmaps against this device.
        final long deviceId = device.MobileDeviceInfo.MobileDeviceID;
        MLog.d(TAG  , "请求瓜瓜设备截图：deviceId=" + deviceId);

        // Passes the device id, local IP and WebRTC port, plus the AccessToken of the second
        // DeviceToken entry when the list holds more than one entry, or an empty string otherwise.
        ScreenshotLoader.getInstance().openConnection(
                device.MobileDeviceInfo.MobileDeviceID,
                device.MobileDeviceInfo.LocalIP,
                device.MobileDeviceInfo.WebRTCPort,
                (device.MobileDeviceInfo.DeviceToken !=null && device.MobileDeviceInfo.DeviceToken.size() > 1)?device.MobileDeviceInfo.DeviceToken.get(1).AccessToken : "",
                new ScreenshotLoader.BitmapCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap, long id) {
                        // The loader may report bitmaps for other ids; only a bitmap for this
                        // device closes its connection, and the bitmap itself is not kept here.
                        if (id == deviceId) {
                            ScreenshotLoader.getInstance().closeDeviceConnection(deviceId);
                        }
                    }
                }
        );
    }
    public void setListener(DeviceActionListener listener) {
        // Replaces the weak reference on each call; passing null leaves a reference whose get()
        // returns null, so taps are then ignored.
        this.listenerRef = new WeakReference<>(listener);
    }

    public void updateDevice(int position, GuaGuaUserMobileDevice device) {
        // Out-of-range positions are ignored; otherwise the list entry is replaced and only that
        // page is rebound.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.set(position, device);
            notifyItemChanged(position);
        }
    }


}
