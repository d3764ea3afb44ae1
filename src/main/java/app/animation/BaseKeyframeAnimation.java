package app.animation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> implements AnimatableValue<K, A> {
  public final List<e0.a_2<K>> keyframes;

  /**
   * The list is stored as given, so later changes to it show through getKeyframes.
   */
  public BaseKeyframeAnimation(List<e0.a_2<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public BaseKeyframeAnimation(K keyFrame) {
    this(Collections.singletonList(new e0.a_2<>(keyFrame)));
  }

  @Override public List<e0.a_2<K>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // Static when empty, or with exactly one keyframe whose h() is true; two or more keyframes are
    // never static.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).h());
  }

  /**
   * No keyframes yields an empty string, not "values=[]".
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
