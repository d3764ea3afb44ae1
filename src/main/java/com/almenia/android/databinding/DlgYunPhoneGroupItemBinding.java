/*
 * Inflates the group-item dialog layout and holds its FrameLayout root and one required TextView
 * in a final object. Both inflate overloads end in bind, which looks up the text view by ID and
 * throws if it is absent, so any binding that gets built has non-null views.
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

public final class DlgYunPhoneGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDlgYunPhoneGroupItemName;

  @NonNull
  public static DlgYunPhoneGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgYunPhoneGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use the parent's layout params, while false makes the call
    // return the layout's own root for bind; attaching is done by hand below. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dlg_yun_phone_group_item, parent, false);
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

  private DlgYunPhoneGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDlgYunPhoneGroupItemName) {
    this.rootView = rootView;
    this.tvDlgYunPhoneGroupItemName = tvDlgYunPhoneGroupItemName;
  }

  @NonNull
  public static DlgYunPhoneGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_dlg_yun_phone_group_item_name;
      TextView tvDlgYunPhoneGroupItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneGroupItemName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DlgYunPhoneGroupItemBinding((FrameLayout) rootView, tvDlgYunPhoneGroupItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
