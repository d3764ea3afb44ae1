/*
 * Binds the item_ai_q1 layout, a ConstraintLayout root holding a RecyclerView list and a title
 * TextView. inflate builds the tree and passes it to bind, which resolves both children by id
 * before casting the root. The binding holds only references, so filling the list and setting its
 * adapter stays with the caller.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAiQ1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemAiQ1List;

  @NonNull
  public final TextView tvItemAiQ1Title;

  @NonNull
  public static ItemAiQ1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQ1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because parent.addView is called
    // directly.
    View root = inflater.inflate(R.layout.item_ai_q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemAiQ1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemAiQ1List, @NonNull TextView tvItemAiQ1Title) {
    this.rootView = rootView;
    this.rvItemAiQ1List = rvItemAiQ1List;
    this.tvItemAiQ1Title = tvItemAiQ1Title;
  }

  @NonNull
  public static ItemAiQ1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the title. If both are missing, the message names
      // rv_item_ai_q1_list, since the first failed check ends the block.
      id = R.id.rv_item_ai_q1_list;
      RecyclerView rvItemAiQ1List = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAiQ1List == null) {
        break missingId;
      }

      id = R.id.tv_item_ai_q1_title;
      TextView tvItemAiQ1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ1Title == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null, so the final fields are never null.
      return new ItemAiQ1Binding((ConstraintLayout) rootView, rvItemAiQ1List, tvItemAiQ1Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
