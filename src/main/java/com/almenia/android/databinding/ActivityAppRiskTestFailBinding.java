/*
 * Gives typed, non-null access to the seven views of the activity_app_risk_test_fail layout: a
 * FrameLayout root, one ImageView and five TextViews. inflate creates the view tree and passes its
 * root to bind. bind looks up the six children in a fixed order, stops at the first that is
 * absent, and otherwise calls the private constructor with all of them in the same order. Callers
 * then read the public final fields and getRoot. They never search the tree themselves and never
 * see a partly filled instance.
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

public final class ActivityAppRiskTestFailBinding implements ViewBinding {
  /**
   * The inflated top view, stored after being cast to FrameLayout in bind. A root of any other
   * type makes bind fail with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityTestAppIcon1;

  @NonNull
  public final TextView tvActivityTestAppBack;

  @NonNull
  public final TextView tvAppRiskTestFailBack;

  @NonNull
  public final TextView tvAppRiskTestFailInfo;

  @NonNull
  public final TextView tvAppRiskTestFailRetry;

  @NonNull
  public final TextView tvAppRiskTestFailTitle;

  @NonNull
  public static ActivityAppRiskTestFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the returned root has
    // no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRiskTestFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps inflate returning the layout's own root, so bind can cast it.
    // Attaching happens separately, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_risk_test_fail, parent, false);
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

  private ActivityAppRiskTestFailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityTestAppIcon1, @NonNull TextView tvActivityTestAppBack,
      @NonNull TextView tvAppRiskTestFailBack, @NonNull TextView tvAppRiskTestFailInfo,
      @NonNull TextView tvAppRiskTestFailRetry, @NonNull TextView tvAppRiskTestFailTitle) {
    this.rootView = rootView;
    this.ivActivityTestAppIcon1 = ivActivityTestAppIcon1;
    this.tvActivityTestAppBack = tvActivityTestAppBack;
    this.tvAppRiskTestFailBack = tvAppRiskTestFailBack;
    this.tvAppRiskTestFailInfo = tvAppRiskTestFailInfo;
    this.tvAppRiskTestFailRetry = tvAppRiskTestFailRetry;
    this.tvAppRiskTestFailTitle = tvAppRiskTestFailTitle;
  }

  @NonNull
  public static ActivityAppRiskTestFailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Six lookups run in field order: icon, two back texts, info, retry, title. Each sets id
    // first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.iv_activity_test_app_icon1;
      ImageView ivActivityTestAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityTestAppIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_test_app_back;
      TextView tvActivityTestAppBack = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTestAppBack == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_test_fail_back;
      TextView tvAppRiskTestFailBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskTestFailBack == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_test_fail_info;
      TextView tvAppRiskTestFailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskTestFailInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_test_fail_retry;
      TextView tvAppRiskTestFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskTestFailRetry == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_test_fail_title;
      TextView tvAppRiskTestFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskTestFailTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextViews, so swapping two
      // of them would still compile but would bind the wrong views.
      return new ActivityAppRiskTestFailBinding((FrameLayout) rootView, ivActivityTestAppIcon1,
          tvActivityTestAppBack, tvAppRiskTestFailBack, tvAppRiskTestFailInfo, tvAppRiskTestFailRetry,
          tvAppRiskTestFailTitle);
    }
    // Turns the numeric id into its resource name for the message. With four of the six views
    // present and the retry and title missing, the retry view is named, because it is looked up
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
