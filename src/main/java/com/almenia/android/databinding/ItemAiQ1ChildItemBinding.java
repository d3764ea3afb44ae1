/*
 * Binds the item_ai_q1_child_item layout, whose LinearLayout root is also exposed as its own named
 * field, with content and title text views inside it. bind casts the root first, then resolves the
 * two text views by id. Any binding it returns has all four references set, and two of them point
 * to the same view.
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

public final class ItemAiQ1ChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, assigned from the root itself in bind.
   */
  @NonNull
  public final LinearLayout llItemAiQ1ChildItemRoot;

  @NonNull
  public final TextView tvItemAiQ1ChildItemContent;

  @NonNull
  public final TextView tvItemAiQ1ChildItemTitle;

  @NonNull
  public static ItemAiQ1ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQ1ChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, and the root is added to it only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_q1_child_item, parent, false);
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

  private ItemAiQ1ChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemAiQ1ChildItemRoot,
      @NonNull TextView tvItemAiQ1ChildItemContent, @NonNull TextView tvItemAiQ1ChildItemTitle) {
    this.rootView = rootView;
    this.llItemAiQ1ChildItemRoot = llItemAiQ1ChildItemRoot;
    this.tvItemAiQ1ChildItemContent = tvItemAiQ1ChildItemContent;
    this.tvItemAiQ1ChildItemTitle = tvItemAiQ1ChildItemTitle;
  }

  @NonNull
  public static ItemAiQ1ChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing-view check can report anything.
      LinearLayout llItemAiQ1ChildItemRoot = (LinearLayout) rootView;

      // Content is looked up before title. A view missing only its title breaks with id set to
      // tv_item_ai_q1_child_item_title.
      id = R.id.tv_item_ai_q1_child_item_content;
      TextView tvItemAiQ1ChildItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ1ChildItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_ai_q1_child_item_title;
      TextView tvItemAiQ1ChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ1ChildItemTitle == null) {
        break missingId;
      }

      return new ItemAiQ1ChildItemBinding((LinearLayout) rootView, llItemAiQ1ChildItemRoot,
          tvItemAiQ1ChildItemContent, tvItemAiQ1ChildItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
