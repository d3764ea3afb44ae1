package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by Maven Central), a renderer of SVGA animations: a plain stand-in that lets the code run; the view that plays an animation: it keeps whether it is animating and tells the callback
 * when playback stops.
 */
public class SVGAImageView extends AppCompatImageView {
    private int loops;
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = true;
    }

    public void stopAnimation() {
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        }
    }
}
