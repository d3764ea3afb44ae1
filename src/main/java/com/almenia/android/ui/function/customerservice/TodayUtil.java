/*
 * Decides whether per-day and one-time tips should be shown, persisting the decision through
 * SharedPreUtil, and checks whether the current hour falls in the customer-service window. Each
 * daily check stores today's date as a "yyyy-MM-dd" string in a TipDateShowBean under its own key.
 * It returns true when the stored date equals today. Otherwise it saves today and returns false,
 * so the first call on a given day returns false and later calls that day return true.
 * isCustomServiceTime reads the service hours from PreManager and falls back to 08:00–22:00.
 */
package com.almenia.android.ui.function.customerservice;

import com.evtedex.utils.DateUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.data.bean.buildbean.TipDateShowBean;
import com.almenia.data.bean.resp.IMCustomerServiceConfigInfo;

import java.text.SimpleDateFormat;

public class TodayUtil {

    /**
     * Returns the stored flag and then sets it, so the very first call ever returns false and
     * every later call returns true.
     */
    public static boolean getAppIsShow() {
        boolean isShow = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_app_show_tip", false);
        if (!isShow) {
            SharedPreUtil.put(BaseApplication.context(), "sp_is_app_show_tip", true);
        }
        return isShow;
    }

    public static boolean getTodayIsShow() {
        TipDateShowBean isShow = SharedPreUtil.jsonToClassT(BaseApplication.context(), "sp_is_show_today_tip", TipDateShowBean.class);
        if (isShow != null) {
            // The dates are compared as formatted strings, so "already shown" means shown earlier
            // on the same calendar day in the device's default time zone, not within the last 24
            // hours.
            if (isShow.date.equals(DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")))) {
                //已经显示过 不显示了
                return true;
            } else {
                //没有显示的弹出显示一下
                isShow.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_today_tip", isShow);

            }
        } else {
            TipDateShowBean bean = new TipDateShowBean();
            bean.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_today_tip", bean);
            //没有显示的弹出显示一下

        }
        return false;
    }

    /**
     * Same logic as getTodayIsShow, but it uses a separate key, so the ad dialog and the plain tip
     * are counted independently on the same day.
     */
    public static boolean getTodayIsShowAdDlg() {
        TipDateShowBean isShow = SharedPreUtil.jsonToClassT(BaseApplication.context(), "sp_is_show_ad_dlg_today_tip", TipDateShowBean.class);
        if (isShow != null) {
            if (isShow.date.equals(DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")))) {
                //已经显示过 不显示了
                return true;
            } else {
                isShow.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_ad_dlg_today_tip", isShow);

            }
        } else {
            TipDateShowBean bean = new TipDateShowBean();
            bean.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_ad_dlg_today_tip", bean);
            //没有显示的弹出显示一下

        }
        return false;
    }

    /**
     * Generic form of the daily check under a caller-chosen key. With isWrite false it only reads:
     * it returns false on a new day without recording anything, so a caller can test first and
     * mark the tip as shown later with isWrite true.
     */
    public static boolean getTodayIsShowAndSave(String name, boolean isWrite) {
        TipDateShowBean isShow = SharedPreUtil.jsonToClassT(BaseApplication.context(), name, TipDateShowBean.class);
        if (isShow != null) {
            if (isShow.date.equals(DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")))) {
                //已经显示过 不显示了
                return true;
            } else {
                isShow.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                if (isWrite) {
                    SharedPreUtil.saveClass(BaseApplication.context(), name, isShow);
                }
            }
        } else {
            if (isWrite) {
                TipDateShowBean bean = new TipDateShowBean();
                bean.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                SharedPreUtil.saveClass(BaseApplication.context(), name, bean);
            }
            //没有显示的弹出显示一下

        }
        return false;
    }

    /**
     * Another independent daily check with the same logic; only its key differs from the other
     * daily checks.
     */
    public static boolean getTodayIsShowDef() {
        TipDateShowBean isShow = SharedPreUtil.jsonToClassT(BaseApplication.context(), "sp_is_show_today_def_tip", TipDateShowBean.class);
        if (isShow != null) {
            if (isShow.date.equals(DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd")))) {
                //已经显示过 不显示了
                return true;
            } else {
                //没有显示的弹出显示一下
                isShow.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_today_def_tip", isShow);

            }
        } else {
            TipDateShowBean bean = new TipDateShowBean();
            bean.date = DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            SharedPreUtil.saveClass(BaseApplication.context(), "sp_is_show_today_def_tip", bean);
            //没有显示的弹出显示一下

        }
        return false;
    }


    //判断当前是否是客服时间
    public static boolean isCustomServiceTime() {
        //读本地的客服配置表
        IMCustomerServiceConfigInfo customServiceConfigInfo
                = PreManager.getInstance().getCustomServiceConfigInfo();
        // Fallback window used when there is no config or a field is blank; only the first two
        // characters of these strings matter below.
        String startTime = "08:00:00";
        String endTime = "22:00:00";
        if (customServiceConfigInfo != null) {
            if (!StringUtil.isBlank(customServiceConfigInfo.StarTime)) {
                startTime = customServiceConfigInfo.StarTime;
            }
            if (!StringUtil.isBlank(customServiceConfigInfo.EndTime)) {
                endTime = customServiceConfigInfo.EndTime;
            }
        }
        //获取当前小时
        int hour = Integer.parseInt(DateUtil.getHour());
        int startInt = 8;
        int endInt = 22;
        try {
            // Only the hour digits are parsed, so a config of "08:30:00" to "21:45:00" gives 8 and
            // 21 and the minutes are ignored. If the end value fails to parse, a start value that
            // already parsed is kept and endInt stays 22.
            startInt = Integer.parseInt(startTime.substring(0, 2));
            endInt = Integer.parseInt(endTime.substring(0, 2));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The start hour is inclusive and the end hour is exclusive: with 8 and 22, 21:59 is
        // inside and 22:00 is outside. The window must lie within one day, with start below end,
        // or no hour matches.
        if (hour >= startInt && hour < endInt) {
            //在指定时间段
            return true;
        } else {
            //在指定时间以外
            return false;
        }
    }
}
