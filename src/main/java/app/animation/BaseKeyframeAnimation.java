/*
 * Wraps a list of Lottie keyframes as an AnimatableValue that subclasses turn into a concrete
 * Lottie animation through createAnimation. The list is stored as given, not copied, so later
 * changes by the caller show through keyframes and getKeyframes.
 */
package app.animation;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> implements AnimatableValue<K, A> {
  public final List<Keyframe<K>> keyframes;

  public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public BaseKeyframeAnimation(K keyFrame) {
    this(Collections.singletonList(new Keyframe<>(keyFrame)));
  }

  @Override public List<Keyframe<K>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Static when there is nothing to animate: no keyframes, or exactly one keyframe that itself
    // reports static; two or more keyframes always count as animated.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
