/*
 * Wraps the fragment_tools_box_item layout, a FrameLayout root with an icon ImageView and a label
 * TextView. inflate builds the tree and calls bind. bind checks the icon and then the text, and
 * passes both to the private constructor, so a returned instance never has a null field.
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

public final class FragmentToolsBoxItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFragmentToolsBoxItemIcon;

  @NonNull
  public final TextView tvFragmentToolsBoxItemText;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private FragmentToolsBoxItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFragmentToolsBoxItemIcon,
      @NonNull TextView tvFragmentToolsBoxItemText) {
    this.rootView = rootView;
    this.ivFragmentToolsBoxItemIcon = ivFragmentToolsBoxItemIcon;
    this.tvFragmentToolsBoxItemText = tvFragmentToolsBoxItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without being attached to. Attaching, if requested,
    // follows below.
    View root = inflater.inflate(R.layout.fragment_tools_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBoxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the text, so if both are absent the error names only the icon's
      // id.
      id = R.id.iv_fragment_tools_box_item_icon;
      ImageView ivFragmentToolsBoxItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentToolsBoxItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_fragment_tools_box_item_text;
      TextView tvFragmentToolsBoxItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentToolsBoxItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentToolsBoxItemBinding((FrameLayout) rootView, ivFragmentToolsBoxItemIcon,
          tvFragmentToolsBoxItemText);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
