/*
 * Formats device and selection text for display. One method builds an HTML snippet that places a
 * count between two localized strings, all in one color. The other writes a remaining-time label
 * into a TextView and colors it by urgency.
 */
package com.almenia.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evtedex.utils.DateUtil;
import com.almenia.android.R;

import java.text.SimpleDateFormat;

public class PhoneStringUtils {
    /**
     * 生成带颜色的已选数量 HTML 字符串
     */
    public static String getSelectCount(Context context, int size) {
        // The result is font-tag markup meant for HTML rendering; set as plain text, it would show
        // the tags.
        return "<font color='" + "#0289fa" + "'>" +
                context.getResources().getString(R.string.selected) + "</font>" +
                "<font color='" + "#0289fa" + "'>" + size + "</font>" +
                "<font color='" + "#0289fa" + "'>" + context.getResources().getString(R.string.ard) + "</font>";

    }

    /**
     * 云机到期时间设置
     *
     * @param device_expire_time 剩余时间（秒）
     */
    public static void setDeviceTime(Context context,TextView tv_expire_date, long device_expire_time) {
            // Below one day the text uses the warning color. Under an hour only minutes are shown;
            // otherwise hours and minutes, e.g. 5400 s gives hour 1 and minute (5400 - 3600) / 60
            // = 30.
            if (device_expire_time < 86400) {
                if (device_expire_time < 3600) {
                    tv_expire_date.setText(context.getResources().getString(R.string.about_expire) + DateUtil.getStringDateExTime(device_expire_time * 1000, new SimpleDateFormat("mm")) + context.getResources().getString(R.string.min_));
                } else {
                    long hour = device_expire_time/3600;
                    long minute = (device_expire_time - hour*3600)/60;
                    tv_expire_date.setText(context.getResources().getString(R.string.about_expire) + hour + context.getResources().getString(R.string.hour_) + minute + context.getResources().getString(R.string.min_));
                }
                tv_expire_date.setTextColor(Color.parseColor("#ff2d02"));
            } else {
                long day = 0;
                // Exactly 86400 s gives day 1 and zero hours.
                if (device_expire_time >= 86400)
                    day = device_expire_time / 86400;//86400秒是1天，求出有多少天

                if (day > 0) {
                    // Subtracting the whole days leaves the under-one-day remainder for the hour
                    // part, e.g. 100000 s gives day 1 and 13600 s left.
                    tv_expire_date.setText(context.getResources().getString(R.string.remaining) + day + context.getResources().getString(R.string.day_) + DateUtil.getStringDateExTime(device_expire_time * 1000 - day * 86400 * 1000, new SimpleDateFormat("HH")) + context.getResources().getString(R.string.hour_));
                } else {
                    tv_expire_date.setText(context.getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(device_expire_time * 1000, new SimpleDateFormat("HH")) + context.getResources().getString(R.string.hour_));
                }
                // Less than three days (259200 s) still counts as urgent and gets the warning
                // color; otherwise a translucent black.
                if (device_expire_time < (60 * 60 * 24 * 3)) {
                    tv_expire_date.setTextColor(Color.parseColor("#ff2d02"));
                } else {
                    tv_expire_date.setTextColor(Color.parseColor("#9c000000"));
                }
            }
    }
}
