/*
 * Binds the item_app_risk_detail_list_ip layout, whose root is a FrameLayout, to typed references
 * for its RecyclerView and its level TextView. inflate produces the root view and hands it to
 * bind. bind looks up both children in a fixed order and builds one immutable binding that holds
 * them with the root. If either child is missing, bind throws, so a returned instance always has
 * both fields set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAppRiskDetailListIpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerAppRiskDetailListIp;

  @NonNull
  public final TextView tvAppRiskDetailIpLevel;

  private ItemAppRiskDetailListIpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerAppRiskDetailListIp,
      @NonNull TextView tvAppRiskDetailIpLevel) {
    this.rootView = rootView;
    this.recyclerAppRiskDetailListIp = recyclerAppRiskDetailListIp;
    this.tvAppRiskDetailIpLevel = tvAppRiskDetailIpLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppRiskDetailListIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppRiskDetailListIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attach step below runs only when the
    // caller asks, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_app_risk_detail_list_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppRiskDetailListIpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_app_risk_detail_list_ip;
      RecyclerView recyclerAppRiskDetailListIp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppRiskDetailListIp == null) {
        break missingId;
      }

      // The recycler is checked first, so when both views are absent the message names the
      // recycler id; reassigning id here makes a failure in this lookup report the TextView
      // instead.
      id = R.id.tv_app_risk_detail_ip_level;
      TextView tvAppRiskDetailIpLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailIpLevel == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type raises
      // ClassCastException here rather than returning a binding.
      return new ItemAppRiskDetailListIpBinding((FrameLayout) rootView, recyclerAppRiskDetailListIp,
          tvAppRiskDetailIpLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
