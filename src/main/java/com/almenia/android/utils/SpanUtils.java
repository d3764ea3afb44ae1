/*
 * Builds the text of a TextView by appending each keyword after initStr, recording each keyword's
 * character range as it is appended, then coloring those ranges with color resources. Only the
 * appended keywords are colored, never initStr.
 */
package com.almenia.android.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import kotlin.Pair;

public class SpanUtils {


    /**
     * 设置关键字颜色
     * @param pairs kv 关键字 颜色
     */
    @SafeVarargs
    public static void setKeywordColor(TextView textView,String initStr,Pair<String, Integer> ...pairs) {
        StringBuilder sb = new StringBuilder();

        ArrayList<ColorSpanBean> colorSpanBeans = new ArrayList<>();
        sb.append(initStr);
        for (Pair<String, Integer> pair : pairs) {
            String keywordStr = pair.getFirst();
            // Start is the length before appending, e.g. initStr "Pay " plus keyword "10" gives
            // the range 4 to 6.
            int start = sb.length();
            int colorId = pair.getSecond();
            int end = start + keywordStr.length();

            // Exclusive at both ends, so text inserted at a range edge is not colored.
            int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            colorSpanBeans.add(new ColorSpanBean(colorId, start, end, flag));
            //依次追加关键字
            sb.append(keywordStr);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());

        //为各关键字设置颜色
        for (ColorSpanBean colorSpanBean : colorSpanBeans) {
            // color holds a resource id, resolved against the TextView's context.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(),
                    colorSpanBean.color)), colorSpanBean.start, colorSpanBean.end, colorSpanBean.flag);
        }
        textView.setText(builder);
    }

    /**
     * One pending span: a color resource id, the half-open range it covers, and its span flag.
     */
    public static class ColorSpanBean {
        int color;

        int start;

        int end;

        int flag;


        public ColorSpanBean(int color, int start, int end, int flag) {
            this.color = color;
            this.start = start;
            this.end = end;

            this.flag = flag;
        }
    }
}
