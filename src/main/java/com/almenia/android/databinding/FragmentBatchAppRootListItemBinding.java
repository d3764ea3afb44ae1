/*
 * Gives direct, typed access to the views of the fragment_batch_app_root_list_item layout: a
 * FrameLayout root holding two ImageViews and two TextViews. inflate builds the layout and then
 * calls bind, while bind alone can wrap a root that was already inflated. bind checks the four ids
 * one after another, and the first one that is absent stops the process with an exception instead
 * of returning a partial binding.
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

public final class FragmentBatchAppRootListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to FrameLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppRootItemCheck;

  @NonNull
  public final ImageView ivAppRootItemLogo;

  /**
   * Holds a TextView, which matches the type that bind looks up for iv_app_root_item_name.
   */
  @NonNull
  public final TextView ivAppRootItemName;

  @NonNull
  public final TextView tvAppRootItemIsroot;

  private FragmentBatchAppRootListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAppRootItemCheck, @NonNull ImageView ivAppRootItemLogo,
      @NonNull TextView ivAppRootItemName, @NonNull TextView tvAppRootItemIsroot) {
    this.rootView = rootView;
    this.ivAppRootItemCheck = ivAppRootItemCheck;
    this.ivAppRootItemLogo = ivAppRootItemLogo;
    this.ivAppRootItemName = ivAppRootItemName;
    this.tvAppRootItemIsroot = tvAppRootItemIsroot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchAppRootListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchAppRootListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the item root comes back, not parent; parent only
    // supplies layout params here. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_batch_app_root_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchAppRootListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the failing id for
    // getResourceName to report in the exception message.
    missingId: {
      id = R.id.iv_app_root_item_check;
      ImageView ivAppRootItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRootItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_app_root_item_logo;
      ImageView ivAppRootItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRootItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_app_root_item_name;
      TextView ivAppRootItemName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRootItemName == null) {
        break missingId;
      }

      id = R.id.tv_app_root_item_isroot;
      TextView tvAppRootItemIsroot = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRootItemIsroot == null) {
        break missingId;
      }

      // This line is reached only after all four lookups return non-null.
      return new FragmentBatchAppRootListItemBinding((FrameLayout) rootView, ivAppRootItemCheck,
          ivAppRootItemLogo, ivAppRootItemName, tvAppRootItemIsroot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
