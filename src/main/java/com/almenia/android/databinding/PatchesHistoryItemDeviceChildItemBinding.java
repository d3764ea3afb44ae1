/*
 * Inflates or wraps the patches_history_item_device_child_item layout and exposes its
 * ConstraintLayout root and one CustomTextView. inflate delegates to bind. bind looks up that
 * single child and throws if it is absent, so an instance always holds both views.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class PatchesHistoryItemDeviceChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvDevice;

  private PatchesHistoryItemDeviceChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvDevice) {
    this.rootView = rootView;
    this.ctvDevice = ctvDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatchesHistoryItemDeviceChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatchesHistoryItemDeviceChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, using parent only for layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.patches_history_item_device_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatchesHistoryItemDeviceChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The found view is cast to CustomTextView on assignment, so the view with this ID must be of
    // that type. If it is missing instead, the exception names ctvDevice.
    missingId: {
      id = R.id.ctvDevice;
      CustomTextView ctvDevice = ViewBindings.findChildViewById(rootView, id);
      if (ctvDevice == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PatchesHistoryItemDeviceChildItemBinding((ConstraintLayout) rootView, ctvDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
