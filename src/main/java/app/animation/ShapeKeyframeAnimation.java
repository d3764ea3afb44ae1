package app.animation;

import android.graphics.Path;

import java.util.List;

/**
 * Keyframes hold y.i_2 values while the animated output type is Path.
 */
public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<y.i_2, Path> {
  public ShapeKeyframeAnimation(List<e0.a_2<y.i_2>> keyframes) {
    super(keyframes);
  }

  @Override public u.m_2 createAnimation() {
    return new u.m_2(keyframes);
  }
}
