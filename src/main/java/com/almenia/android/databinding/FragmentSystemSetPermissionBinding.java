/*
 * Wraps the fragment_system_set_permission layout, whose root is a LinearLayout rather than a
 * FrameLayout, and exposes its two required TextViews. inflate builds the tree and calls bind.
 * bind finds the close view first and the open view second, returning an instance only when both
 * exist.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentSystemSetPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragmentSystemSetPermissionClose;

  @NonNull
  public final TextView tvFragmentSystemSetPermissionOpen;

  private FragmentSystemSetPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragmentSystemSetPermissionClose,
      @NonNull TextView tvFragmentSystemSetPermissionOpen) {
    this.rootView = rootView;
    this.tvFragmentSystemSetPermissionClose = tvFragmentSystemSetPermissionClose;
    this.tvFragmentSystemSetPermissionOpen = tvFragmentSystemSetPermissionOpen;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type of the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attachment is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_system_set_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSetPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups go close then open, a layout missing both reports only
    // tv_fragment_system_set_permission_close.
    missingId: {
      id = R.id.tv_fragment_system_set_permission_close;
      TextView tvFragmentSystemSetPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSystemSetPermissionClose == null) {
        break missingId;
      }

      id = R.id.tv_fragment_system_set_permission_open;
      TextView tvFragmentSystemSetPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSystemSetPermissionOpen == null) {
        break missingId;
      }

      // The cast matches this layout's LinearLayout root. It throws ClassCastException if handed a
      // tree whose root is another type.
      return new FragmentSystemSetPermissionBinding((LinearLayout) rootView,
          tvFragmentSystemSetPermissionClose, tvFragmentSystemSetPermissionOpen);
    }
    // This point is reached only through a break, so id is the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
