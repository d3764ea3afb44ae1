package com.almenia.data.cfg;

public class PhotoCfg {

    /**
     * Int codes; each _HETU code is its base code times ten, e.g. 911 becomes 9110.
     */
    public static final int EASY_PHOTO_CODE = 911;
    public static final int EASY_PHOTO_CODE_HETU = 9110;

    public static final int EASY_PHOTO_CODE13 = 913; // newPaySoft
    public static final int EASY_PHOTO_CODE13_HETU = 9130; // newPaySoft

}
