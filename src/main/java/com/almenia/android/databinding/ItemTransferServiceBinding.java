/*
 * Binds one transfer-service list row, inflated from item_transfer_service, to its two TextViews
 * for the time and the service name. Both inflate overloads hand the new view to bind. bind finds
 * each child before it builds the binding, so both fields are always non-null.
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

/**
 * 转移服务单条列表数据UI 布局。
 */
public final class ItemTransferServiceBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 服务时间文本 <p>
   * {@code tv_server_time}
   */
  @NonNull
  public final TextView tvServerTime;

  /**
   * 转移服务名称 <p>
   * {@code tv_transfer_service_name}
   */
  @NonNull
  public final TextView tvTransferServiceName;

  private ItemTransferServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServerTime, @NonNull TextView tvTransferServiceName) {
    this.rootView = rootView;
    this.tvServerTime = tvServerTime;
    this.tvTransferServiceName = tvTransferServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToRoot is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static ItemTransferServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_transfer_service, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout only after both lookups pass, so a root of another type throws
   * a ClassCastException at that point.
   */
  @NonNull
  public static ItemTransferServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // If tv_server_time is present but tv_transfer_service_name is missing, the second check
    // breaks out here and id names the service-name view.
    missingId: {
      id = R.id.tv_server_time;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_service_name;
      TextView tvTransferServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferServiceName == null) {
        break missingId;
      }

      return new ItemTransferServiceBinding((LinearLayout) rootView, tvServerTime,
          tvTransferServiceName);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
