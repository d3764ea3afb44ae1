/*
 * Holds a trim path's start, end and offset animations, registers them with the layer, and relays
 * each of their value changes to listeners added through addListener. It draws nothing and ignores
 * sibling contents. Consumers such as PathMergeContent read the type and the three animations
 * through the getters.
 */
package app.content;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, AnimationListener {

  public final String name;
  public final boolean hidden;
  public final ShapeTrimPath.Type type;
  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  /**
   * Insertion order is kept and there is no duplicate check, so a listener added twice is notified
   * twice per change.
   */
  public final List<AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.getName();
    this.hidden = trimPath.isHidden();
    this.type = trimPath.getType();
    this.start = trimPath.getStart().createAnimation();
    this.end = trimPath.getEnd().createAnimation();
    this.offset = trimPath.getOffset().createAnimation();

    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);

    // Each of the three animations reports here, and onValueChanged forwards every report to all
    // listeners in the order they were added.
    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  public void addListener(AnimationListener listener) {
    listeners.add(listener);
  }

  @Override
  public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
  }

  @Override
  public String getName() {
    return name;
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public boolean isHidden() {
    return hidden;
  }
}
