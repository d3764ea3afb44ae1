/*
 * Binds the pre_devices_empty layout, a FrameLayout root with one required ImageView, to a typed
 * field. The inflate overloads inflate the layout unattached and optionally add it to the parent
 * before calling bind, which either returns a complete binding or throws naming the missing view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PreDevicesEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreAdd;

  @NonNull
  public static PreDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreDevicesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.pre_devices_empty, parent, false);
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

  private PreDevicesEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPreAdd) {
    this.rootView = rootView;
    this.ivPreAdd = ivPreAdd;
  }

  @NonNull
  public static PreDevicesEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // If iv_pre_add is absent, the break skips the constructor, and its resource name goes into
    // the NullPointerException.
    missingId: {
      id = R.id.iv_pre_add;
      ImageView ivPreAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPreAdd == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with ClassCastException.
      return new PreDevicesEmptyBinding((FrameLayout) rootView, ivPreAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
