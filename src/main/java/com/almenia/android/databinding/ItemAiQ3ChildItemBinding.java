/*
 * Binds the item_ai_q3_child_item layout: a LinearLayout root, also exposed as its own named
 * field, with content and title text views inside it. Both inflate overloads hand the inflated
 * root to bind. bind casts the root and then resolves the two text views, so a returned binding
 * never has a null reference.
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

public final class ItemAiQ3ChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llItemAiQ3ChildItemRoot;

  @NonNull
  public final TextView tvItemAiQ3ChildItemContent;

  @NonNull
  public final TextView tvItemAiQ3ChildItemTitle;

  @NonNull
  public static ItemAiQ3ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQ3ChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step. Attaching follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_q3_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemAiQ3ChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemAiQ3ChildItemRoot,
      @NonNull TextView tvItemAiQ3ChildItemContent, @NonNull TextView tvItemAiQ3ChildItemTitle) {
    this.rootView = rootView;
    this.llItemAiQ3ChildItemRoot = llItemAiQ3ChildItemRoot;
    this.tvItemAiQ3ChildItemContent = tvItemAiQ3ChildItemContent;
    this.tvItemAiQ3ChildItemTitle = tvItemAiQ3ChildItemTitle;
  }

  @NonNull
  public static ItemAiQ3ChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before the id checks, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout llItemAiQ3ChildItemRoot = (LinearLayout) rootView;

      id = R.id.tv_item_ai_q3_child_item_content;
      TextView tvItemAiQ3ChildItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ3ChildItemContent == null) {
        break missingId;
      }

      // The title is checked after the content. When both are missing, the message names
      // tv_item_ai_q3_child_item_content, because the first failure ends the block.
      id = R.id.tv_item_ai_q3_child_item_title;
      TextView tvItemAiQ3ChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ3ChildItemTitle == null) {
        break missingId;
      }

      return new ItemAiQ3ChildItemBinding((LinearLayout) rootView, llItemAiQ3ChildItemRoot,
          tvItemAiQ3ChildItemContent, tvItemAiQ3ChildItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
