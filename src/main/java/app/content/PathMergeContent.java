/*
 * Builds one combined path from the paths drawn before it in a shape group and caches it until
 * something changes. setContents passes simultaneous trim paths to mergeHelper and subscribes to
 * them, and hands the other path contents to shapeAnimation. A change from either source calls
 * invalidate, and the next getPath rebuilds the path from shapeAnimation's value and runs it
 * through mergeHelper.
 */
package app.content;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.keyframe.ShapeKeyframeAnimation;
import app.model.ShapeGroupData;

import java.util.ArrayList;
import java.util.List;

public class PathMergeContent implements PathProvider, AnimationListener {

  @Nullable
  public List<PathContent> pathContents;


  /**
   * The same instance is returned by every getPath call, so callers see its contents change on the
   * next rebuild.
   */
  public final Path path = new Path();
  public final MergePathsHelper mergeHelper = new MergePathsHelper();

  public final boolean hidden;
  public final LottieDrawable drawable;
  public final String name;
  public final ShapeKeyframeAnimation shapeAnimation;
  /**
   * Only getPath sets this and only invalidate clears it.
   */
  public boolean pathCached;

  public PathMergeContent(LottieDrawable drawable, BaseLayer layer, ShapeGroupData mergePaths) {
    this.name = mergePaths.getName();
    this.hidden = mergePaths.isHidden();
    this.drawable = drawable;

    shapeAnimation = mergePaths.getShape().a();
    layer.addAnimation(shapeAnimation);
    shapeAnimation.addUpdateListener(this);
  }

  public final void invalidate() {
    pathCached = false;
    drawable.invalidateSelf();
  }

  @Override
  public void onValueChanged() {
    invalidate();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Stays null when no earlier content is a path, so shapeAnimation then receives null rather
    // than an empty list.
    List<PathContent> pathsBefore = null;
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        TrimPathContent trimPath = (TrimPathContent) content;
        mergeHelper.addTrim(trimPath);
        // A change to any of this trim's start, end or offset values now clears the cached path.
        trimPath.addListener(this);
      } else if (content instanceof PathContent) {
        if (pathsBefore == null) {
          pathsBefore = new ArrayList<>();
        }
        pathsBefore.add((PathContent) content);
      }
    }
    shapeAnimation.setContents(pathsBefore);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    if (pathCached) {
      return path;
    }
    path.reset();

    if (hidden) {
      pathCached = true;
      return path;
    }

    Path path = shapeAnimation.getValue();
    // A null shape value returns the just-reset empty path without setting pathCached, so the next
    // call tries again.
    if (path == null) {
      // Something went wrong
      return this.path;
    }
    // The local shadows the field; the copy goes into the field, which the fill type and
    // mergeHelper then alter.
    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);

    mergeHelper.apply(this.path);
    pathCached = true;

    return this.path;
  }
}
