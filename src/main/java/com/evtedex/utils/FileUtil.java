package com.evtedex.utils;

import java.io.File;

/**
 * File checks used by uploads.
 */
public class FileUtil {

    public static String getFileMD5(File file) {
        return MD5Util.getFileMD5(file);
    }

    /**
     * "a/b/clip.mp4" -> "mp4"; "" when the name has no extension.
     */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        int slash = filename.lastIndexOf('/');
        if (dot < 0 || dot < slash || dot == filename.length() - 1) {
            return "";
        }
        return filename.substring(dot + 1);
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }
}
