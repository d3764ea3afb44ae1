/*
 * Binds the layout_default_two_system screen to its back ImageView and its RecyclerView list under
 * a LinearLayout root. Both inflate overloads end in bind. bind finds both children and only then
 * builds the binding, so neither field is null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * 默认双系统布局。
 */
public final class LayoutDefaultTwoSystemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A root of another type throws a
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 返回按钮 <p>
   * {@code iv_default_two_sys_back}
   */
  @NonNull
  public final ImageView ivDefaultTwoSysBack;

  /**
   * 列表 <p>
   * {@code rv_default_two_sys_list}
   */
  @NonNull
  public final RecyclerView rvDefaultTwoSysList;

  /**
   * Private, so a binding always comes from bind with both views present.
   */
  private LayoutDefaultTwoSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefaultTwoSysBack, @NonNull RecyclerView rvDefaultTwoSysList) {
    this.rootView = rootView;
    this.ivDefaultTwoSysBack = ivDefaultTwoSysBack;
    this.rvDefaultTwoSysList = rvDefaultTwoSysList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultTwoSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that this method controls attachment. A true attachToRoot
   * needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutDefaultTwoSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.layout_default_two_system, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultTwoSystemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The back button is checked before the list, so if both are missing the error names
    // iv_default_two_sys_back.
    missingId: {
      id = R.id.iv_default_two_sys_back;
      ImageView ivDefaultTwoSysBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTwoSysBack == null) {
        break missingId;
      }

      id = R.id.rv_default_two_sys_list;
      // The lookup is typed by the variable, so a view with this id that is not a RecyclerView
      // fails with a ClassCastException instead of returning null.
      RecyclerView rvDefaultTwoSysList = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultTwoSysList == null) {
        break missingId;
      }

      return new LayoutDefaultTwoSystemBinding((LinearLayout) rootView, ivDefaultTwoSysBack,
          rvDefaultTwoSysList);
    }
    // Only reached after a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
