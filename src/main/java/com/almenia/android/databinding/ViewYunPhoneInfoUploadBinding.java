package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

/**
 * Binding for view_yun_phone_info_upload: the upload-app entry, a FrameLayout root with no bound
 * children (the root itself is the click target).
 */
public final class ViewYunPhoneInfoUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewYunPhoneInfoUploadBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yun_phone_info_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoUploadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other view type fails here with ClassCastException.
    return new ViewYunPhoneInfoUploadBinding((FrameLayout) rootView);
  }
}
