/*
 * Draws a stroke whose color comes from a keyframe animation and whose color filter can be
 * supplied through a value callback. BaseStrokeContent does the shared setup and drawing; this
 * class only sets the paint's color and filter each frame before delegating.
 */
package app.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.keyframe.BaseKeyframeAnimation;
import app.keyframe.ColorKeyframeAnimation;
import app.keyframe.ValueCallbackKeyframeAnimation;
import app.value.LottieValueCallback;

public class StrokeContent extends BaseStrokeContent {

  public final String name;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseLayer layer;
  public final boolean hidden;

  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.b().toPaintCap(), stroke.e().toPaintJoin(), stroke.g(),
        stroke.i(), stroke.j(), stroke.f(), stroke.d());
    this.layer = layer;
    this.name = stroke.h();
    this.hidden = stroke.k();

    // Registered on the layer and listened to here, so color keyframe changes redraw this content.
    colorAnimation = stroke.c().a();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // The superclass handles its own properties first; only LottieProperty.b and LottieProperty.K
    // get extra handling below.
    super.addValueCallback(property, callback);
    if (property == LottieProperty.b) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.K) {
      if (colorFilterAnimation != null) {
        // The old filter animation is detached before being replaced or cleared, so the layer
        // never keeps a stale one.
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation =
            new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // colorAnimation must be a ColorKeyframeAnimation at run time, or this cast throws
    // ClassCastException.
    paint.setColor(((ColorKeyframeAnimation) colorAnimation).getColor());
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }
}
