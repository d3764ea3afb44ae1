/*
 * Gives typed access to the views of the welcome layout. The inflate overloads build the view tree
 * from R.layout.activity_welcome and pass its root to bind. bind looks up five required children
 * by id and, only if all are found, passes them with the root to the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to FrameLayout, so the layout's
   * top-level view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bannerActivityWelcome;

  @NonNull
  public final RectangleIndicator indicatorActivityWelcome;

  @NonNull
  public final ImageView ivActivityWelcomeBottom1;

  @NonNull
  public final TextView tvActivityWelcomeSkip;

  @NonNull
  public final TextView tvActivityWelcomeStart;

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attaching is done
    // separately below. So passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bannerActivityWelcome,
      @NonNull RectangleIndicator indicatorActivityWelcome,
      @NonNull ImageView ivActivityWelcomeBottom1, @NonNull TextView tvActivityWelcomeSkip,
      @NonNull TextView tvActivityWelcomeStart) {
    this.rootView = rootView;
    this.bannerActivityWelcome = bannerActivityWelcome;
    this.indicatorActivityWelcome = indicatorActivityWelcome;
    this.ivActivityWelcomeBottom1 = ivActivityWelcomeBottom1;
    this.tvActivityWelcomeSkip = tvActivityWelcomeSkip;
    this.tvActivityWelcomeStart = tvActivityWelcomeStart;
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a failed check breaks out with id naming the
    // missing view. For example, if the indicator is absent, id holds
    // R.id.indicator_activity_welcome when control reaches the throw.
    missingId: {
      id = R.id.banner_activity_welcome;
      RecyclerView bannerActivityWelcome = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivityWelcome == null) {
        break missingId;
      }

      id = R.id.indicator_activity_welcome;
      RectangleIndicator indicatorActivityWelcome = ViewBindings.findChildViewById(rootView, id);
      if (indicatorActivityWelcome == null) {
        break missingId;
      }

      id = R.id.iv_activity_welcome_bottom1;
      ImageView ivActivityWelcomeBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityWelcomeBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_welcome_skip;
      TextView tvActivityWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.tv_activity_welcome_start;
      TextView tvActivityWelcomeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityWelcomeStart == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so every field passed here is non-null.
      return new ActivityWelcomeBinding((FrameLayout) rootView, bannerActivityWelcome,
          indicatorActivityWelcome, ivActivityWelcomeBottom1, tvActivityWelcomeSkip,
          tvActivityWelcomeStart);
    }
    // getResourceName turns the numeric id into its "package:type/entry" resource name for a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
