/*
 * Binds the activity_privacy_set layout, whose root is a ScrollView, to a back ImageView and an
 * inner LinearLayout. bind finds both ids among the root's descendants and builds the binding only
 * if both exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityPrivacySetBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot. It is separate from the public rootView field, which
   * holds the inner LinearLayout with id root_view, not the layout root.
   */
  @NonNull
  private final ScrollView scrollRootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout rootView;

  private ActivityPrivacySetBinding(@NonNull ScrollView scrollRootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout rootView) {
    this.scrollRootView = scrollRootView;
    this.btnBack = btnBack;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollRootView;
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootLayout because the parameter already uses the name rootView; it holds the inner
      // root_view LinearLayout, which becomes the public rootView field.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not a missing-view error.
      return new ActivityPrivacySetBinding((ScrollView) rootView, btnBack, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
