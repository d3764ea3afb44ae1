/*
 * Binds the pre_devices_item layout, a FrameLayout root with one required TxPreItemView child, to
 * a typed field. The inflate overloads inflate the layout unattached and optionally add it to the
 * parent, then call bind, which checks for the child and throws if it is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.TxPreItemView;

public final class PreDevicesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TxPreItemView txPreItemView;

  @NonNull
  public static PreDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens after inflation and only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PreDevicesItemBinding(@NonNull FrameLayout rootView,
      @NonNull TxPreItemView txPreItemView) {
    this.rootView = rootView;
    this.txPreItemView = txPreItemView;
  }

  @NonNull
  public static PreDevicesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tx_pre_item_view;
      // The generic lookup result is cast to TxPreItemView on assignment, so a view of another
      // type with this id throws ClassCastException rather than being reported as missing.
      TxPreItemView txPreItemView = ViewBindings.findChildViewById(rootView, id);
      if (txPreItemView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PreDevicesItemBinding((FrameLayout) rootView, txPreItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
