/*
 * Counts a TextView's text up from a start number to an end number over a set duration. setRange
 * stores both strings and asks isAnimatable whether they parse as decimals with the end not below
 * the start. If so, runAnimation drives a ValueAnimator whose BigDecimalEvaluator yields each
 * intermediate value, and formatValue renders it with grouping separators between prefix and
 * postfix; otherwise the end string is shown as given. isAnimatable also sets isInteger, which
 * formatValue reads, so the check must run before any frame is formatted. Prefix, postfix,
 * duration and listener are read when the animation starts, so set them before setRange.
 */
package com.lib.base.widget.textview;

import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * 数字跳动动画
 */
public class ScrollingDigitalAnimation extends TextView {

    public String prefix = "";
    public String postfix = "";
    public String startValue = "0";
    public String endValue;
    public long duration = 2000;
    public WeakReference<AnimatorListenerAdapter> listenerRef;
    public boolean isInteger = false;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer mode is set only when both strings parse as BigInteger: "10" and "250" set it, while
     * "1.5" and "3" clear it. The result is true when both parse as BigDecimal and larger is not
     * below smaller, so equal values still animate.
     */
    public final boolean isAnimatable(String smaller, String larger) {
        try {
            new BigInteger(smaller);
            new BigInteger(larger);

            isInteger = true;
        } catch (Exception e) {
            isInteger = false;
            e.printStackTrace();
        }

        try {
            BigDecimal smallerD = new BigDecimal(smaller);
            BigDecimal largerD = new BigDecimal(larger);
            if (largerD.compareTo(smallerD) < 0) return false;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Integer mode groups digits with no fraction, so 1234567 becomes "1,234,567"; otherwise two
     * decimals are forced, so 0.5 becomes "0.50".
     */
    public final String formatValue(BigDecimal value) {
        String format = "#,###";
        if (!isInteger) format = "#,##0.00";

        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(value);
    }

    public void setRange(String startValue, String endValue) {
        this.startValue = startValue;
        this.endValue = endValue;


        if (isAnimatable(startValue, endValue)) {
            runAnimation();
        } else {
            // Reached for non-numeric input or a descending range; the raw end string is shown
            // without grouping.
            setText(prefix + endValue + postfix);
        }
    }

    public void setNumberString(String endValue) {
        // Always starts from "0", so a negative end value falls into the descending case and is
        // shown without animating.
        setRange("0", endValue);
    }

    public final void runAnimation() {
        // Both fields are parsed again here, so calling this directly with a non-numeric or null
        // value throws; setRange only calls it after isAnimatable has passed.
        ValueAnimator animator =
                ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(startValue),
                        new BigDecimal(endValue));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = (BigDecimal) animation.getAnimatedValue();
                ScrollingDigitalAnimation.this.setText(prefix + formatValue(value) + postfix);
            }
        });
        // The adapter is held weakly, so if nothing else references it, it may already be gone and
        // the animation then runs with no listener.
        if (listenerRef != null && listenerRef.get() != null) {
            animator.addListener(listenerRef.get());
        }
        animator.start();
    }

    public void setPrefixString(String prefix) {
        this.prefix = prefix;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    public void setAnimatorListenerAdapter(AnimatorListenerAdapter adapter) {
        listenerRef = new WeakReference<>(adapter);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    /**
     * Interpolates as start + (end - start) × fraction, with the float fraction converted through
     * its decimal string. For example, start 0, end 200 and fraction 0.25 give 50.00.
     */
    public static class BigDecimalEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BigDecimal startDecimal = (BigDecimal) startValue;
            BigDecimal endDecimal = (BigDecimal) endValue;
            return startDecimal.add(
                    (endDecimal.subtract(startDecimal))
                            .multiply(
                                    new BigDecimal(fraction + "")
                            )
            );
        }
    }
}
