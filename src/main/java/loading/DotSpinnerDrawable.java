/*
 * Draws a loading spinner of twelve capsule-shaped spokes around the center, each more opaque than
 * the one before. A looping ValueAnimator feeds angles to onAnimationUpdate, which snaps them to
 * 30-degree steps and invalidates; draw rebuilds the single spoke path only when the bounds size
 * changes, then stamps it twelve times at 30-degree turns. start registers the drawable as update
 * listener and stop removes it, so frames advance only while running.
 */
package loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class DotSpinnerDrawable extends LoadingDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;

    public int rotationDegrees = 0;

    public Path path = new Path();

    public int cachedWidth = 0, cachedHeight = 0;

    public DotSpinnerDrawable() {
        // Runs linearly from 30 to 3600 degrees over 10 seconds, almost ten turns, and restarts
        // forever; a null interpolator means linear timing.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }


    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Removing every listener drops the update listener, which start adds again on the
            // next run.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        rotationDegrees = (Integer) valueAnimator.getAnimatedValue();
        // Snap to whole 30 degree steps so the spinner ticks instead of turning smoothly
        rotationDegrees = (rotationDegrees / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // Radius is width/22 with a 1 px floor; e.g. width 44 gives 2, circles at x 34 and 42
        // joined by a rect, so a spoke spans x 32 to 44.
        float dotRadius = Math.max(1, (float) width / 22);

        // Both cached sizes start at 0, so the first non-empty draw builds the path; later draws
        // reuse it until the size changes.
        if (cachedWidth != width || cachedHeight != height) {
            path.reset();

            path.addCircle(width - dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            path.addRect(width - 5 * dotRadius, height / 2f - dotRadius, width - dotRadius, height / 2f + dotRadius, Path.Direction.CW);
            path.addCircle(width - 5 * dotRadius, height / 2f, dotRadius, Path.Direction.CW);

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotationDegrees, width / 2f, height / 2f);

        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 per spoke, giving the fading tail.
            paint.setAlpha((5 + i) * 17);
            // Rotations accumulate on the canvas, so spoke i sits (i + 1) * 30 degrees past
            // rotationDegrees until restore undoes them all.
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
