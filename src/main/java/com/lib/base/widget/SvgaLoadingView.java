/*
 * Full-screen black overlay that plays a looping SVGA animation from assets, with an optional
 * message near the bottom. When called from another thread, play and stop repost themselves to the
 * main thread. play swaps in a fresh SVGAImageView, records it in animationView and starts an
 * asynchronous decode. The decoded result is applied only if that same view is still current,
 * attached and playing. So a stop or a newer play in between makes the old result be dropped. stop
 * halts the animation, removes all children and hides the overlay.
 */
package com.lib.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lib.base.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SvgaLoadingView extends FrameLayout {
    public static final String DEFAULT_ANIMATION_ASSET = "goin.svga";

    /**
     * Written by play, stop and the finish callback. It is volatile so that isPlaying sees the
     * latest value from any thread.
     */
    public volatile boolean playing = false;
    /**
     * Kept so that messageView can be re-added with the same bottom-centred placement after
     * removeAllViews.
     */
    public LayoutParams messageParams;
    public SVGAImageView animationView;
    public TextView messageView;

    public SvgaLoadingView(Context context) {
        this(context, null);
    }

    public SvgaLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SvgaLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        messageView = new TextView(context);
        messageView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_blue));
        messageView.setTextSize(20);
        messageView.setVisibility(GONE);
        messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 280dp above the bottom edge. For example, at density 2.75 this is 770.5 before the cast,
        // so 770px.
        messageParams.bottomMargin = dp2px(context, 280);
        addView(messageView, messageParams);
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results. For example, 3dp at density 1.5
        // is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void stopOnMainThread() {
        stop();
    }

    public void stop() {
        // Off the main thread, stop only posts itself and returns, so the overlay is still showing
        // when the call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::stopOnMainThread);
            return;
        }
        this.playing = false;
        if (animationView != null) {
            try {
                // Errors from the player are printed and swallowed, so the teardown below still
                // runs.
                animationView.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This also detaches messageView; play re-adds it only when there is a message.
        removeAllViews();
        // Clearing the reference makes any pending decode result fail its identity check, so it
        // never starts.
        this.animationView = null;
        this.setVisibility(GONE);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void playDefault() {
        play(DEFAULT_ANIMATION_ASSET, null);
    }

    public void play(String animationAsset) {
        play(animationAsset, null);
    }

    private void startOnMainThread(String animationAsset, String message) {
        play(animationAsset, message);
    }

    public void play(String animationAsset, String message) {
        // The lambda captures both arguments, so the posted call replays the same request on the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> startOnMainThread(animationAsset, message));
            return;
        }

        this.setVisibility(VISIBLE);
        // Clears the previous animation view and message so at most one of each is attached.
        removeAllViews();
        this.playing = true;
        SVGAImageView animationView = new SVGAImageView(getContext());
        animationView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animationView.setLoops(-1);
        animationView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Only clears the flag. The overlay stays visible until stop is called.
                playing = false;
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
        // Added before messageView, so the text is drawn above the animation.
        addView(animationView);
        this.animationView = animationView;
        if (message != null && !message.isEmpty()) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            addView(messageView, messageParams);
        } else {
            messageView.setVisibility(View.GONE);
        }

        SVGAParser parser = new SVGAParser(getContext());
        // Decoding finishes later. onError does nothing, so on failure the black overlay and any
        // message stay up with playing still true.
        parser.decodeFromAssets(animationAsset, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                // The posted check runs on the main thread after any stop or play queued before
                // it, so a superseded view is skipped.
                SvgaLoadingView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // 只在该动画仍为当前动画且仍在播放时启动
                        if (SvgaLoadingView.this.animationView == animationView && animationView.getParent() != null && playing) {
                            try {
                                // Failures while setting or starting the drawable are printed and
                                // ignored.
                                animationView.setImageDrawable(new SVGADrawable(svgaVideoEntity));
                                animationView.startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onError() {
            }
        }, null);
    }
}
