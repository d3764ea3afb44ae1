package app.animation;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<e0.k_2, e0.k_2> {
  public PointKeyframeAnimation(List<e0.a_2<e0.k_2>> keyframes) {
    super(keyframes);
  }

  /**
   * Wraps one value as a single keyframe through BaseKeyframeAnimation's singleton list.
   */
  public PointKeyframeAnimation(e0.k_2 keyFrames) {
    super(keyFrames);
  }

    @Override
    public u.a_2<e0.k_2, e0.k_2> createAnimation() {
        return new u.l_2(this.keyframes);
    }
}
