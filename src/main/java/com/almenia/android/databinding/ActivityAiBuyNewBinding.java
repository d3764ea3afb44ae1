/*
 * Holds five typed view references for the activity_ai_buy_new layout, whose root must be a
 * FrameLayout. inflate builds the tree and passes its root to bind, which looks each view up by
 * id. bind either returns a complete holder or throws a NullPointerException naming the first id
 * it could not find. ActivityAiBuyBinding looks up all five of these ids under the same R.id
 * constants, but each binding searches only the root it is given.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAiBuyNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAiBuyAdd;

  @NonNull
  public final ImageView ivActivityAiBuyBack;

  @NonNull
  public final ImageView ivActivityAiIntro;

  @NonNull
  public final TextView tvActivityAiBuyContent;

  @NonNull
  public final TextView tvActivityAiRecord;

  private ActivityAiBuyNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAiBuyAdd, @NonNull ImageView ivActivityAiBuyBack,
      @NonNull ImageView ivActivityAiIntro, @NonNull TextView tvActivityAiBuyContent,
      @NonNull TextView tvActivityAiRecord) {
    this.rootView = rootView;
    this.ivActivityAiBuyAdd = ivActivityAiBuyAdd;
    this.ivActivityAiBuyBack = ivActivityAiBuyBack;
    this.ivActivityAiIntro = ivActivityAiIntro;
    this.tvActivityAiBuyContent = tvActivityAiBuyContent;
    this.tvActivityAiRecord = tvActivityAiRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBuyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBuyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's root and not parent. The
    // manual addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_buy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBuyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id holding the failing
    // id.
    missingId: {
      id = R.id.iv_activity_ai_buy_add;
      ImageView ivActivityAiBuyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBuyAdd == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_buy_back;
      ImageView ivActivityAiBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBuyBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_intro;
      ImageView ivActivityAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiIntro == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_buy_content;
      TextView tvActivityAiBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiBuyContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_record;
      TextView tvActivityAiRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiRecord == null) {
        break missingId;
      }

      // Only reached once all five views are found. A root that is not a FrameLayout makes the
      // cast throw ClassCastException.
      return new ActivityAiBuyNewBinding((FrameLayout) rootView, ivActivityAiBuyAdd,
          ivActivityAiBuyBack, ivActivityAiIntro, tvActivityAiBuyContent, tvActivityAiRecord);
    }
    // Example: if iv_activity_ai_intro is absent, the first two lookups succeed, id stays at
    // R.id.iv_activity_ai_intro, and the last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
