/*
 * Groups the optional parts of a layer transform (anchor point, position, scale, rotation, skew,
 * skew angle and three opacity values) as nine final fields. They are set once in the constructor
 * and afterwards only read through the getters. Any of them may be null, and the no-argument
 * constructor leaves every one null. createAnimatable hands this whole object to a new p_2, and
 * the interface method a returns no content.
 */
package app.animation;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.o0_2;

import u.p_2;

public class TransformKeyframeAnimation implements t.m_2, y.c_2 {

  @Nullable
  public final AnchorPointAnimatable anchorPoint;
  @Nullable
  public final AnimatableValue<PointF, PointF> position;
  @Nullable
  public final PointKeyframeAnimation scale;
  @Nullable
  public final FloatKeyframeAnimation rotation;
  @Nullable
  public final SkewAnimatable skew;
  @Nullable
  public final FloatKeyframeAnimation opacity;
  @Nullable
  public final FloatKeyframeAnimation startOpacity;
  @Nullable
  public final FloatKeyframeAnimation endOpacity;
  @Nullable
  public final FloatKeyframeAnimation skewAngle;

  /**
   * Yields a transform with no parts, so each getter returns null.
   */
  public TransformKeyframeAnimation() {
    this(null, null, null, null, null, null, null, null, null);
  }

  /**
   * Arguments are positional: skew sits between rotation and opacity, and skewAngle comes last.
   * Callers must keep this exact sequence.
   */
  public TransformKeyframeAnimation(
      @Nullable AnchorPointAnimatable anchorPoint,
      @Nullable AnimatableValue<PointF, PointF> position,
      @Nullable PointKeyframeAnimation scale,
      @Nullable FloatKeyframeAnimation rotation,
      @Nullable SkewAnimatable skew,
      @Nullable FloatKeyframeAnimation opacity,
      @Nullable FloatKeyframeAnimation startOpacity,
      @Nullable FloatKeyframeAnimation endOpacity,
      @Nullable FloatKeyframeAnimation skewAngle) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.skew = skew;
    this.opacity = opacity;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
    this.skewAngle = skewAngle;
  }

  public p_2 createAnimatable() {
    return new p_2(this);
  }

  /**
   * Always returns null, whatever drawable and layer are passed.
   */
  @Override
  public @Nullable t.c_2 a(o0_2 drawable, com.airbnb.lottie.model.layer.a_2 layer) {
    return null;
  }

  public @Nullable AnchorPointAnimatable getAnchorPoint() {
    return anchorPoint;
  }

  public @Nullable FloatKeyframeAnimation getStartOpacity() {
    return startOpacity;
  }
  public @Nullable SkewAnimatable getSkew() {
    return skew;
  }
  public @Nullable AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }
  public @Nullable FloatKeyframeAnimation getRotation() {
    return rotation;
  }
  public @Nullable PointKeyframeAnimation getScale() {
    return scale;
  }
  public @Nullable FloatKeyframeAnimation getEndOpacity() {
    return endOpacity;
  }
  public @Nullable FloatKeyframeAnimation getSkewAngle() {
    return skewAngle;
  }
  public @Nullable FloatKeyframeAnimation getOpacity() {
    return opacity;
  }
}
