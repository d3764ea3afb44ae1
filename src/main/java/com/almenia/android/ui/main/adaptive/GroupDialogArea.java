/*
 * Makes a dialog's content panel follow a source view. While the supplier reports separate mode,
 * the panel is laid over the source's visible area, shrunk by the foreground plate's scaled
 * padding. Otherwise it returns to its original layout params. The panel's background moves to the
 * root content frame, and the placement is recomputed on every global layout of the source's or
 * the root's view tree until the panel detaches.
 */
package com.almenia.android.ui.main.adaptive;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.almenia.android.R;

import java.util.function.BooleanSupplier;

public final class GroupDialogArea {
    public static void bind(Dialog dialog, View source, BooleanSupplier separate) {
        FrameLayout root = dialog.findViewById(android.R.id.content);
        View panel = root.getChildAt(0);
        Drawable background = panel.getBackground();
        panel.setBackground(null);
        root.setBackground(background);

        // Copy of the panel's starting params, taken before any update; it is the template both
        // for restoring and for building new params.
        FrameLayout.LayoutParams expanded = new FrameLayout.LayoutParams(
                (FrameLayout.LayoutParams) panel.getLayoutParams());
        Runnable update = () -> {
            if (!separate.getAsBoolean()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) panel.getLayoutParams();
                if (params.width != expanded.width
                        || params.height != expanded.height
                        || params.leftMargin != expanded.leftMargin
                        || params.topMargin != expanded.topMargin) {
                    panel.setLayoutParams(new FrameLayout.LayoutParams(expanded));
                }
                return;
            }

            Rect pane = new Rect();
            source.getGlobalVisibleRect(pane);

            View plate = source.findViewById(R.id.group_foreground);
            if (plate != null) {
                float scale = 1f;
                float scaleY = 1f;
                // Scales are multiplied up the whole parent chain so padding in the plate's own
                // pixels becomes screen pixels: padding 20 under a combined scale of 0.5 trims 10
                // from that side.
                for (View view = plate; view != null;
                        view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                    scale *= view.getScaleX();
                    scaleY *= view.getScaleY();
                }
                pane.left += Math.round(plate.getPaddingLeft() * scale);
                pane.top += Math.round(plate.getPaddingTop() * scaleY);
                pane.right -= Math.round(plate.getPaddingRight() * scale);
                pane.bottom -= Math.round(plate.getPaddingBottom() * scaleY);
            }

            int[] rootOrigin = new int[2];
            root.getLocationOnScreen(rootOrigin);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(expanded);
            params.width = pane.width();
            params.height = pane.height();
            // Global coordinates become margins inside the root: a pane of (100, 200, 500, 800)
            // with the root at (0, 50) gives a 400x600 panel at margins 100 and 150.
            params.leftMargin = pane.left - rootOrigin[0];
            params.topMargin = pane.top - rootOrigin[1];
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            // Params are replaced only when size or position changed, because setLayoutParams
            // requests a layout that fires these global layout listeners again and would otherwise
            // repeat endlessly.
            FrameLayout.LayoutParams current = (FrameLayout.LayoutParams) panel.getLayoutParams();
            if (current.width != params.width
                    || current.height != params.height
                    || current.leftMargin != params.leftMargin
                    || current.topMargin != params.topMargin) {
                panel.setLayoutParams(params);
            }
        };

        ViewTreeObserver.OnGlobalLayoutListener listener = update::run;
        source.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        panel.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                source.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                panel.removeOnAttachStateChangeListener(this);
            }
        });
        // The first pass is posted rather than waiting for a layout change, so the panel is placed
        // even if no further layout happens.
        root.post(update);
    }
}
