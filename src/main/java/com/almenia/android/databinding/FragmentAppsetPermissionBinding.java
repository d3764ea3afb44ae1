/*
 * Holds the search EditText, the RecyclerView and five TextViews of the fragment_appset_permission
 * layout. Its root is a LinearLayout, unlike the FrameLayout roots of the other bindings here. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the seven ids in a
 * fixed order and throws at the first absent one. Otherwise it builds an instance whose fields
 * never change.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentAppsetPermissionBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so both getRoot's return type and the cast in bind require a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFragmentAppsetPermissionSearch;

  @NonNull
  public final RecyclerView rvFragmentAppsetPermissionList;

  @NonNull
  public final TextView tvFragmentAppsetPermissionCheckAll;

  @NonNull
  public final TextView tvFragmentAppsetPermissionClose;

  @NonNull
  public final TextView tvFragmentAppsetPermissionInvert;

  @NonNull
  public final TextView tvFragmentAppsetPermissionOpen;

  @NonNull
  public final TextView tvFragmentAppsetPermissionSelectCount;

  /**
   * Private; reached only from bind after all seven views were found.
   */
  private FragmentAppsetPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFragmentAppsetPermissionSearch,
      @NonNull RecyclerView rvFragmentAppsetPermissionList,
      @NonNull TextView tvFragmentAppsetPermissionCheckAll,
      @NonNull TextView tvFragmentAppsetPermissionClose,
      @NonNull TextView tvFragmentAppsetPermissionInvert,
      @NonNull TextView tvFragmentAppsetPermissionOpen,
      @NonNull TextView tvFragmentAppsetPermissionSelectCount) {
    this.rootView = rootView;
    this.etFragmentAppsetPermissionSearch = etFragmentAppsetPermissionSearch;
    this.rvFragmentAppsetPermissionList = rvFragmentAppsetPermissionList;
    this.tvFragmentAppsetPermissionCheckAll = tvFragmentAppsetPermissionCheckAll;
    this.tvFragmentAppsetPermissionClose = tvFragmentAppsetPermissionClose;
    this.tvFragmentAppsetPermissionInvert = tvFragmentAppsetPermissionInvert;
    this.tvFragmentAppsetPermissionOpen = tvFragmentAppsetPermissionOpen;
    this.tvFragmentAppsetPermissionSelectCount = tvFragmentAppsetPermissionSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_appset_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsetPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If several views are missing, only the earliest in this order is reported: the search field,
    // then the list, then the five TextViews.
    missingId: {
      id = R.id.et_fragment_appset_permission_search;
      EditText etFragmentAppsetPermissionSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentAppsetPermissionSearch == null) {
        break missingId;
      }

      id = R.id.rv_fragment_appset_permission_list;
      RecyclerView rvFragmentAppsetPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAppsetPermissionList == null) {
        break missingId;
      }

      id = R.id.tv_fragment_appset_permission_check_all;
      TextView tvFragmentAppsetPermissionCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppsetPermissionCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_fragment_appset_permission_close;
      TextView tvFragmentAppsetPermissionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppsetPermissionClose == null) {
        break missingId;
      }

      id = R.id.tv_fragment_appset_permission_invert;
      TextView tvFragmentAppsetPermissionInvert = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppsetPermissionInvert == null) {
        break missingId;
      }

      id = R.id.tv_fragment_appset_permission_open;
      TextView tvFragmentAppsetPermissionOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppsetPermissionOpen == null) {
        break missingId;
      }

      // Last check; reaching the return below means all seven lookups found a view.
      id = R.id.tv_fragment_appset_permission_select_count;
      TextView tvFragmentAppsetPermissionSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppsetPermissionSelectCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, for example a
      // root taken from another layout.
      return new FragmentAppsetPermissionBinding((LinearLayout) rootView,
          etFragmentAppsetPermissionSearch, rvFragmentAppsetPermissionList,
          tvFragmentAppsetPermissionCheckAll, tvFragmentAppsetPermissionClose,
          tvFragmentAppsetPermissionInvert, tvFragmentAppsetPermissionOpen,
          tvFragmentAppsetPermissionSelectCount);
    }
    // id holds the failed lookup, e.g. R.id.tv_fragment_appset_permission_open when only that view
    // is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
