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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

/**
 * Binds the AC manager list screen: a back ImageView, a SmartRefreshLayout and a RecyclerView,
 * under a LinearLayout root.
 */
public final class ActivityMimeAcManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityMimeAcManagerBack;

  @NonNull
  public final SmartRefreshLayout refreshActivityMimeAcManagerList;

  @NonNull
  public final RecyclerView rvActivityMimeAcManagerList;

  @NonNull
  public static ActivityMimeAcManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout and binds its child Views.
   *
   * @param inflater the LayoutInflater used to inflate its child Views. This value must be
   *     non-null.
   * @param parent an optional parent for the root of the new View hierarchy. This value can be
   *     null.
   * @param attachToParent true to attach the inflated hierarchy to the parent, or false to leave
   *     the new hierarchy unattached.
   * @return the new instance of the layout.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static ActivityMimeAcManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root, not the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mime_ac_manager, parent, false);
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

  private ActivityMimeAcManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityMimeAcManagerBack,
      @NonNull SmartRefreshLayout refreshActivityMimeAcManagerList,
      @NonNull RecyclerView rvActivityMimeAcManagerList) {
    this.rootView = rootView;
    this.ivActivityMimeAcManagerBack = ivActivityMimeAcManagerBack;
    this.refreshActivityMimeAcManagerList = refreshActivityMimeAcManagerList;
    this.rvActivityMimeAcManagerList = rvActivityMimeAcManagerList;
  }

  @NonNull
  public static ActivityMimeAcManagerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_activity_mime_ac_manager_back;
      ImageView ivActivityMimeAcManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMimeAcManagerBack == null) {
        break missingId;
      }

      // Both the refresh layout and the list are looked up from the root, so the RecyclerView may
      // be nested inside the refresh layout and still be found.
      id = R.id.refresh_activity_mime_ac_manager_list;
      SmartRefreshLayout refreshActivityMimeAcManagerList = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityMimeAcManagerList == null) {
        break missingId;
      }

      // Checked after the refresh layout, so if both are missing only
      // refresh_activity_mime_ac_manager_list is reported.
      id = R.id.rv_activity_mime_ac_manager_list;
      RecyclerView rvActivityMimeAcManagerList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMimeAcManagerList == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only once all three children exist.
      return new ActivityMimeAcManagerBinding((LinearLayout) rootView, ivActivityMimeAcManagerBack,
          refreshActivityMimeAcManagerList, rvActivityMimeAcManagerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
