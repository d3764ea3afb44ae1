/*
 * Holds typed references to a list-item layout's check image, logo image and name label under a
 * FrameLayout root. Both inflate overloads end in bind, which looks up each child by id and then
 * either returns an instance with fixed public fields or throws if a child is missing.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgSpecifyAppRootItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDlgSpecifyAppRootItemCheck;

  @NonNull
  public final ImageView ivDlgSpecifyAppRootItemLogo;

  @NonNull
  public final TextView tvDlgSpecifyAppRootItemName;

  private DlgSpecifyAppRootItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDlgSpecifyAppRootItemCheck,
      @NonNull ImageView ivDlgSpecifyAppRootItemLogo,
      @NonNull TextView tvDlgSpecifyAppRootItemName) {
    this.rootView = rootView;
    this.ivDlgSpecifyAppRootItemCheck = ivDlgSpecifyAppRootItemCheck;
    this.ivDlgSpecifyAppRootItemLogo = ivDlgSpecifyAppRootItemLogo;
    this.tvDlgSpecifyAppRootItemName = tvDlgSpecifyAppRootItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSpecifyAppRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSpecifyAppRootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is left
    // to attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dlg_specify_app_root_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSpecifyAppRootItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the view not found, so only the first missing
    // view in lookup order is reported. For example, if just the name label is absent, both images
    // bind and the message names tv_dlg_specify_app_root_item_name.
    missingId: {
      id = R.id.iv_dlg_specify_app_root_item_check;
      ImageView ivDlgSpecifyAppRootItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgSpecifyAppRootItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_dlg_specify_app_root_item_logo;
      ImageView ivDlgSpecifyAppRootItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgSpecifyAppRootItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_dlg_specify_app_root_item_name;
      TextView tvDlgSpecifyAppRootItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSpecifyAppRootItemName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown.
      return new DlgSpecifyAppRootItemBinding((FrameLayout) rootView, ivDlgSpecifyAppRootItemCheck,
          ivDlgSpecifyAppRootItemLogo, tvDlgSpecifyAppRootItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
