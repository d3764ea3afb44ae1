/*
 * Holds ScaleXY keyframes, given as a list or as one fixed value, and creates a Lottie
 * ScaleKeyframeAnimation over them.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {
  public PointKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  public PointKeyframeAnimation(ScaleXY keyFrames) {
    super(keyFrames);
  }

    /**
     * The return type is fully qualified because the simple name BaseKeyframeAnimation here means
     * this package's own class.
     */
    @Override
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleKeyframeAnimation(this.keyframes);
    }
}
