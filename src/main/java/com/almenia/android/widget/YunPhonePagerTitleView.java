package com.almenia.android.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Resolution tab title of the cloud-phone screen; the gray style greys every title out.
 */
public class YunPhonePagerTitleView extends SimplePagerTitleView {
    private boolean isGrayStyle;
    private boolean isSelected;

    public YunPhonePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        isSelected = true;
        applyColor();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        isSelected = false;
        applyColor();
    }

    public void setGrayStyle(boolean isGrayStyle) {
        this.isGrayStyle = isGrayStyle;
        applyColor();
    }

    private void applyColor() {
        setTextColor(isSelected && !isGrayStyle ? mSelectedColor : mNormalColor);
    }
}
