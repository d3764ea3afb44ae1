/*
 * Binds the pp_login_record layout, a LinearLayout root holding one MaxHeightRecyclerView,
 * rvPpLoginRecord. Both inflate methods end in bind, which also binds a view inflated elsewhere.
 * bind throws NullPointerException when the list's ID is not found under the root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

/**
 * 登录记录
 */
public final class PpLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recyclerview
   */
  @NonNull
  public final MaxHeightRecyclerView rvPpLoginRecord;

  @NonNull
  public static PpLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params, while the add
    // stays below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pp_login_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PpLoginRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPpLoginRecord) {
    this.rootView = rootView;
    this.rvPpLoginRecord = rvPpLoginRecord;
  }

  @NonNull
  public static PpLoginRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pp_login_record;
      MaxHeightRecyclerView rvPpLoginRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPpLoginRecord == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast throws ClassCastException.
      return new PpLoginRecordBinding((LinearLayout) rootView, rvPpLoginRecord);
    }
    // For a layout without rv_pp_login_record, the message reads Missing required view with ID:
    // followed by the package:id/rv_pp_login_record resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
