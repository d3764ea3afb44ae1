/*
 * Line pager indicator from MagicIndicator with a switch that hides it in gray style.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class YunPhoneLinePagerIndicator extends LinePagerIndicator {
    public YunPhoneLinePagerIndicator(Context context) {
        super(context);
    }

    public void setGrayStyle(boolean isGrayStyle) {
        if (isGrayStyle) {
            // GONE rather than INVISIBLE, so the hidden indicator takes no layout space. Passing
            // false shows it again.
            setVisibility(View.GONE);
        }else {
            setVisibility(View.VISIBLE);
        }
    }

}
