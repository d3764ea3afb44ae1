/*
 * Holds direct references to the views of the fragment_ai_video_item layout so callers avoid
 * repeated lookups. A root view comes either from one of the inflate overloads, which inflate the
 * layout and pass the result to bind, or straight from bind when the caller already has an
 * inflated view. bind finds seven child views by id in a fixed order. It throws at the first one
 * that is absent. Otherwise it wraps the FrameLayout root and the seven views in an instance whose
 * fields never change afterwards.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentAiVideoItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; a caller adds this view to the screen, not
   * the binding object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView ivFragmentAiVideoItemCheck;

  @NonNull
  public final RelativeLayout ivFragmentAiVideoItemCheckLay;

  @NonNull
  public final ImageView ivFragmentAiVideoItemCover;

  @NonNull
  public final RelativeLayout masklay;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tvFragmentAiVideoItemTime;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private FragmentAiVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageState,
      @NonNull ImageView ivFragmentAiVideoItemCheck,
      @NonNull RelativeLayout ivFragmentAiVideoItemCheckLay,
      @NonNull ImageView ivFragmentAiVideoItemCover, @NonNull RelativeLayout masklay,
      @NonNull TextView stateTv, @NonNull TextView tvFragmentAiVideoItemTime) {
    this.rootView = rootView;
    this.imageState = imageState;
    this.ivFragmentAiVideoItemCheck = ivFragmentAiVideoItemCheck;
    this.ivFragmentAiVideoItemCheckLay = ivFragmentAiVideoItemCheckLay;
    this.ivFragmentAiVideoItemCover = ivFragmentAiVideoItemCover;
    this.masklay = masklay;
    this.stateTv = stateTv;
    this.tvFragmentAiVideoItemTime = tvFragmentAiVideoItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes from XML are not turned into layout params
    // until the view is later added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks for attaching, so the inflater
    // returns the layout's own root rather than the parent; parent still supplies the layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_ai_video_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed; only passing every check
    // reaches the return.
    missingId: {
      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.iv_fragment_ai_video_item_check;
      ImageView ivFragmentAiVideoItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_fragment_ai_video_item_check_lay;
      RelativeLayout ivFragmentAiVideoItemCheckLay = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoItemCheckLay == null) {
        break missingId;
      }

      id = R.id.iv_fragment_ai_video_item_cover;
      ImageView ivFragmentAiVideoItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoItemCover == null) {
        break missingId;
      }

      id = R.id.masklay;
      RelativeLayout masklay = ViewBindings.findChildViewById(rootView, id);
      // Example: if masklay is absent, the first four lookups pass, id is R.id.masklay at this
      // point, and the message names masklay; state_tv and the time text are never looked up.
      if (masklay == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tv_fragment_ai_video_item_time;
      TextView tvFragmentAiVideoItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAiVideoItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentAiVideoItemBinding((FrameLayout) rootView, imageState,
          ivFragmentAiVideoItemCheck, ivFragmentAiVideoItemCheckLay, ivFragmentAiVideoItemCover,
          masklay, stateTv, tvFragmentAiVideoItemTime);
    }
    // getResourceName gives the full name in package:type/entry form, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
