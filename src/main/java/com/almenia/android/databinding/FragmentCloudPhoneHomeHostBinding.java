/*
 * Binds the fragment_cloud_phone_home_host layout, whose FrameLayout root holds one FrameLayout
 * exposed as cloudProductContent. inflate creates the layout and passes it to bind. bind looks up
 * that single id and throws an exception naming the id if it is not found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentCloudPhoneHomeHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cloudProductContent;

  /**
   * Private, so instances are created only through bind.
   */
  private FragmentCloudPhoneHomeHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cloudProductContent) {
    this.rootView = rootView;
    this.cloudProductContent = cloudProductContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudPhoneHomeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudPhoneHomeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_cloud_phone_home_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudPhoneHomeHostBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports cloud_product_content.
    missingId: {
      id = R.id.cloud_product_content;
      FrameLayout cloudProductContent = ViewBindings.findChildViewById(rootView, id);
      if (cloudProductContent == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so the layout's root element must be that type.
      return new FragmentCloudPhoneHomeHostBinding((FrameLayout) rootView, cloudProductContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
