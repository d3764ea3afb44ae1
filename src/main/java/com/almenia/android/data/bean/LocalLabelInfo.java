/*
 * Mutable pair of int resource values; the constructor takes the name value first and the label
 * value second, the reverse of the field order.
 */
package com.almenia.android.data.bean;

/**
 * Description:标签信息
 */
public class LocalLabelInfo {

    public int labelRes;

    public int labelNameRes;

    public LocalLabelInfo(int LabelNameRes, int LabelRes) {
        this.labelNameRes = LabelNameRes;
        this.labelRes = LabelRes;
    }

}
