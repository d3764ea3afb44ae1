/*
 * Manages per-day log directories named yyyyMMdd under a fixed folder in the Android data
 * directory. When isDebug is true, it appends timestamped lines to log.txt in today's directory.
 * init makes today's directory, then scans the folder against the names of today and the two
 * previous days. getDirectoryName gives every step the same name format.
 */
package com.evtedex.utils.log;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evtedex.utils.DateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LogFile {

    private final static String TAG = "LogFile";

    /**
     * 日志目录
     */
    private final static String LOG_DIR = Environment.getDataDirectory().getPath()
            + File.separatorChar + "com.evtedex.service" + File.separatorChar + "Log" + File.separatorChar;


    /**
     * 日志文件
     */
    private final static String LOG = "log.txt";

    /**
     * 是否打印
     */
    private static boolean isDebug;

    /**
     * 清理本地三天前的log日志
     */
    public static void clear3DayLog(){
        // 保留最近3天的日志目录名
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
            String building =  getDirectoryName(calendar.getTime());
        // This relies on lenient calendar arithmetic: on a month's first day, setting day 0 rolls
        // back to the previous month's last day, so the three names stay consecutive.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            building += "," + getDirectoryName(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            building += "," + getDirectoryName(calendar.getTime());

        String path = LOG_DIR;

        if (FileUtils.isFileExists(path)) {
            File   dir      = new File(path);
            String[] fileArr = dir.list();

            if (fileArr == null) {
                return;
            }

            for (String name : fileArr) {
                // This is a substring test on the comma-joined names, so any entry found inside
                // that string counts as recent, even a fragment of an eight-digit name.
                if (!building.contains(name)) {
                    // 处理不在最近3天内的日志
                    if(FileUtils.isFileExists(path + name)){
                        FileUtils.isFileExists(path + name);
                    }
                }
            }
        }
    }

    /**
     * 创建当天的log日志
     */
    public static void createTodayLog(){
        String fileName = getDirectoryName(new Date()); // 文件目录名字为 年月日
            String filePath = LOG_DIR + fileName;
        if (!FileUtils.isFileExists(filePath)) {
            FileUtils.createOrExistsDir(filePath);
        }
    }

    /**
     * 获取log日志目录名字
     * @param date 格式化为 "yyyyMMdd"
     */
    public static String getDirectoryName(Date date){
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // day boundaries follow the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        return format.format(date);
    }

    /**
     * 创建当天日志并清理旧日志
     */
    public static void init() {
        // Creating today's directory first means the scan sees it, and its name is on the
        // keep-list; exceptions from either step are printed, not thrown to the caller.
        try{
            createTodayLog();
            clear3DayLog();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 仅用于开发日志调试
     *
     * @param msg 写入的log
     */
    public static void log(String msg) {

        if (isDebug) {
            MLog.d(TAG, msg);
        }
    }

    /**
     * 写入本地日志记录文件
     *
     * @param msg 写入的log
     */
    public static void write(String msg) {

        if (isDebug) {
            MLog.d(TAG, msg);

            final String logText = DateUtil.getStringDate() + " " + msg;

            // Appends (the true argument) to log.txt inside today's yyyyMMdd directory, so each
            // day's lines land in a separate file, one entry per line.
            FileIOUtils.writeFileFromString(LOG_DIR + getDirectoryName(new Date()) + File.separatorChar + LOG,
                    logText + "\n", true);
        }
    }

}
