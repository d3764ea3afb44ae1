package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Binding for view_yun_phone_info_system: the device system entry, a FrameLayout root whose TextView
 * shows the current system.
 */
public final class ViewYunPhoneInfoSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInfoSystemCurrent;

  private ViewYunPhoneInfoSystemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInfoSystemCurrent) {
    this.rootView = rootView;
    this.tvInfoSystemCurrent = tvInfoSystemCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yun_phone_info_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoSystemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_info_system_current;
      TextView tvInfoSystemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSystemCurrent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewYunPhoneInfoSystemBinding((FrameLayout) rootView, tvInfoSystemCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
