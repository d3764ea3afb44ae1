/*
 * Ties the view_vpn_service_type layout to a typed holder for its FrameLayout root and one
 * RecyclerView child. Callers inflate through either inflate overload, both of which end in bind,
 * or call bind on an existing view. bind returns the holder only when the RecyclerView is found
 * under the root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ViewVpnServiceTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView flActivityVpnSetEditServiceTypeRecycler;

  private ViewVpnServiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView flActivityVpnSetEditServiceTypeRecycler) {
    this.rootView = rootView;
    this.flActivityVpnSetEditServiceTypeRecycler = flActivityVpnSetEditServiceTypeRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVpnServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVpnServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the root; attaching is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vpn_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVpnServiceTypeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      // The search covers views beneath rootView, so the id must belong to a descendant of the
      // root.
      id = R.id.fl_activity_vpn_set_edit_service_type_recycler;
      RecyclerView flActivityVpnSetEditServiceTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flActivityVpnSetEditServiceTypeRecycler == null) {
        break missingId;
      }

      return new ViewVpnServiceTypeBinding((FrameLayout) rootView,
          flActivityVpnSetEditServiceTypeRecycler);
    }
    // Names fl_activity_vpn_set_edit_service_type_recycler, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
