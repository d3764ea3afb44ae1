/*
 * Holds one ImageView and three TextViews of the fragment_app_list_child_item layout, rooted in a
 * FrameLayout. inflate creates the view tree and always finishes in bind, so both entry points run
 * the same checks. bind finds the four views in order. It returns an instance whose fields stay
 * fixed, or throws a NullPointerException naming the first absent id.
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

public final class FragmentAppListChildItemBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFragmentAppListChildItemLogo;

  @NonNull
  public final TextView tvFragmentAppListChildItemName;

  @NonNull
  public final TextView tvFragmentAppListChildItemSize;

  @NonNull
  public final TextView tvFragmentAppListChildItemUpload;

  private FragmentAppListChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFragmentAppListChildItemLogo,
      @NonNull TextView tvFragmentAppListChildItemName,
      @NonNull TextView tvFragmentAppListChildItemSize,
      @NonNull TextView tvFragmentAppListChildItemUpload) {
    this.rootView = rootView;
    this.ivFragmentAppListChildItemLogo = ivFragmentAppListChildItemLogo;
    this.tvFragmentAppListChildItemName = tvFragmentAppListChildItemName;
    this.tvFragmentAppListChildItemSize = tvFragmentAppListChildItemSize;
    this.tvFragmentAppListChildItemUpload = tvFragmentAppListChildItemUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_app_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with the size TextView absent, the logo and name lookups pass, id is set to
    // R.id.tv_fragment_app_list_child_item_size, and the upload TextView is never searched.
    missingId: {
      id = R.id.iv_fragment_app_list_child_item_logo;
      ImageView ivFragmentAppListChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAppListChildItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_fragment_app_list_child_item_name;
      TextView tvFragmentAppListChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppListChildItemName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_app_list_child_item_size;
      TextView tvFragmentAppListChildItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppListChildItemSize == null) {
        break missingId;
      }

      id = R.id.tv_fragment_app_list_child_item_upload;
      TextView tvFragmentAppListChildItemUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppListChildItemUpload == null) {
        break missingId;
      }

      return new FragmentAppListChildItemBinding((FrameLayout) rootView,
          ivFragmentAppListChildItemLogo, tvFragmentAppListChildItemName,
          tvFragmentAppListChildItemSize, tvFragmentAppListChildItemUpload);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
