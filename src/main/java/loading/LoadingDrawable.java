/*
 * Base for loading drawables that keeps one anti-aliased fill Paint, grey by default, for
 * subclasses to draw with; alpha, color filter and color changes all go straight to that Paint,
 * and the drawable always reports itself translucent.
 */
package loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public abstract class LoadingDrawable extends Drawable {

    public Paint paint;

    public LoadingDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }


    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }
}
