/*
 * Wraps one inflated item_transfer_detail_service layout, rooted in a LinearLayout, that holds a
 * single service name text view. inflate builds and optionally attaches the tree, and bind
 * confirms that tv_detail_service_name exists before it builds the binding.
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

public final class ItemTransferDetailServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child held; bind sets it from tv_detail_service_name and never leaves it null.
   */
  @NonNull
  public final TextView tvDetailServiceName;

  private ItemTransferDetailServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailServiceName) {
    this.rootView = rootView;
    this.tvDetailServiceName = tvDetailServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False for attach keeps the returned view as the item root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_transfer_detail_service, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferDetailServiceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_detail_service_name;
      TextView tvDetailServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailServiceName == null) {
        break missingId;
      }

      // Only reached when the text view was found; the cast fails with ClassCastException for any
      // root that is not a LinearLayout.
      return new ItemTransferDetailServiceBinding((LinearLayout) rootView, tvDetailServiceName);
    }
    // With one lookup, the name reported here can only be that of tv_detail_service_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
