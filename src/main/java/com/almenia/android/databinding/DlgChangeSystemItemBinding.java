/*
 * Binds dlg_change_system_item, a FrameLayout holding one ImageView and one TextView. inflate
 * builds it from that layout and passes it to bind. bind looks up the two ids in order, casts the
 * root to FrameLayout, and throws a NullPointerException naming the first missing view.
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

public final class DlgChangeSystemItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDlgChangeSystemItemCheck;

  @NonNull
  public final TextView tvDlgChangeSystemItemName;

  private DlgChangeSystemItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDlgChangeSystemItemCheck, @NonNull TextView tvDlgChangeSystemItemName) {
    this.rootView = rootView;
    this.ivDlgChangeSystemItemCheck = ivDlgChangeSystemItemCheck;
    this.tvDlgChangeSystemItemName = tvDlgChangeSystemItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that adding the root is done only by the addView below; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dlg_change_system_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeSystemItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_dlg_change_system_item_check;
      ImageView ivDlgChangeSystemItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeSystemItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_system_item_name;
      TextView tvDlgChangeSystemItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeSystemItemName == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new DlgChangeSystemItemBinding((FrameLayout) rootView, ivDlgChangeSystemItemCheck,
          tvDlgChangeSystemItemName);
    }
    // If both views are missing, only the check image's id is reported, since its lookup runs
    // first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
