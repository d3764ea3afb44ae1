/*
 * Binds a VPN service-type list row, inflated from item_vpn_service_type with a FrameLayout root,
 * to its single name TextView. Both inflate overloads go through bind. bind checks that the view
 * exists before it builds the binding, so the field is never null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * VPN服务类型列表单条数据UI 布局。
 */
public final class ItemVpnServiceTypeBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to FrameLayout. A root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 服务类型名称 <p>
   * {@code tv_activity_vpn_set_service_type_name}
   */
  @NonNull
  public final TextView tvActivityVpnSetServiceTypeName;

  private ItemVpnServiceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvActivityVpnSetServiceTypeName) {
    this.rootView = rootView;
    this.tvActivityVpnSetServiceTypeName = tvActivityVpnSetServiceTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpnServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root from parent's layout
   * params. addView runs only when attachToRoot is true, and then parent must be non-null.
   */
  @NonNull
  public static ItemVpnServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_vpn_service_type, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpnServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The block holds a single lookup, so a break here always reports
    // tv_activity_vpn_set_service_type_name.
    missingId: {
      id = R.id.tv_activity_vpn_set_service_type_name;
      TextView tvActivityVpnSetServiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityVpnSetServiceTypeName == null) {
        break missingId;
      }

      return new ItemVpnServiceTypeBinding((FrameLayout) rootView, tvActivityVpnSetServiceTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
