/*
 * Adapts ShapeData keyframes into a Lottie shape animation whose output values are Path objects.
 */
package app.animation;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframes hold ShapeData values while the animated output type is Path.
 */
public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  /**
   * Fully qualified because this class has the same simple name; each call builds a new Lottie
   * instance.
   */
  @Override public com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation createAnimation() {
    return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
  }
}
