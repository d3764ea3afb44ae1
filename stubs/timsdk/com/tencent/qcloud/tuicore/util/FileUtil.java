package com.tencent.qcloud.tuicore.util;

/* Stand-in for TUIKit's file helper (TUIKit is not served): a byte count as text, e.g. 1536 -> "1.50KB". */

import java.util.Locale;

public class FileUtil {

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
