package com.evtedex.utils;

import java.io.File;

public class FieldUtil {

    /**
     * 检测文件是否存在
     * @param filePath 文件路径
     * @return 返回结果
     */
    public static boolean checkFileExists(String filePath){
        File file = new File(filePath);
        return file.exists();
    }
}
