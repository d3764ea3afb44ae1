/*
 * Holds storage path strings and int tags for signed-URL file kinds. IMAGE_TO_VIDEO_PATH is set
 * when the class loads. The app-private paths stay null until init(Context) runs, so init must be
 * called before any of them is read.
 */
package com.almenia.data.cfg;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCfg {
    public static final String GET = "Get";
    public static final String PUT = "Put";

    /**
     * Built from the shared Pictures folder rather than from a Context, so it can be set at class
     * load. It ends with a separator.
     */
    public static String IMAGE_TO_VIDEO_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "ImageToVideo" + File.separator;
    public static String ROOT_PATH;
    public static String SCREENCAP_PATH;
    public static String SCREENCAP_PATH_TEMP;
    public static String SCREEN_AI_DIR;
    public static String SCREEN_AI_TEMP;
    public static final int SIGN_URL_APP = 1002;  //应用详情文件路径
    public static final int SIGN_URL_FILE = 1001;    //文件路径
    public static final int SIGN_URL_CAHAT = 1005;    //聊天文件路径
    public static final int SIGN_URL_IMAGE = 1003;    //图片路径

    public static final int SIGN_URL_LOG = 1004;    //日志上传路径
    public static final int SIGN_URL_FEED = 1006;    //反馈图片路径

    /**
     * Derives each private path from getFilesDir(). With a files dir of /x/files, SCREENCAP_PATH
     * is /x/files/screencap with no trailing separator, while SCREEN_AI_DIR and
     * SCREENCAP_PATH_TEMP end in one.
     */
    public static void init(Context context) {
        ROOT_PATH = context.getFilesDir().getAbsolutePath();
        SCREENCAP_PATH = ROOT_PATH + File.separatorChar + "screencap";
        SCREEN_AI_DIR = ROOT_PATH + File.separatorChar + "ImageToVideo" + File.separator;
        // Reads SCREEN_AI_DIR, which is assigned on the line before. Swapping the two lines would
        // concatenate null and give "nulltemp.jpg".
        SCREEN_AI_TEMP = SCREEN_AI_DIR + "temp.jpg";
        SCREENCAP_PATH_TEMP = ROOT_PATH + File.separatorChar + "screencaplbh" + File.separatorChar;
    }

    public static class FileClassify {
        public static final int ALL = -1;//所有
        public static final int APP = 1;//应用
        public static final int FILE = 2;//文件
    }
}
