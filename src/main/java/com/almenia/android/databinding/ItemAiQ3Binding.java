/*
 * Binds the item_ai_q3 layout: a ConstraintLayout root also exposed as clItemAiQ2ChildItemRoot,
 * with an EditText, a RecyclerView and a title TextView inside it. bind casts the root first, then
 * resolves the three children in a fixed order and stores them all in final fields. The first
 * missing child ends binding with a NullPointerException that names that child's resource.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAiQ3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clItemAiQ2ChildItemRoot;

  @NonNull
  public final EditText etItemAiQ2;

  @NonNull
  public final RecyclerView rvItemAiQ2List;

  @NonNull
  public final TextView tvItemAiQ2Title;

  @NonNull
  public static ItemAiQ3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQ3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, and the explicit addView below
    // does it only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_q3, parent, false);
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

  private ItemAiQ3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemAiQ2ChildItemRoot, @NonNull EditText etItemAiQ2,
      @NonNull RecyclerView rvItemAiQ2List, @NonNull TextView tvItemAiQ2Title) {
    this.rootView = rootView;
    this.clItemAiQ2ChildItemRoot = clItemAiQ2ChildItemRoot;
    this.etItemAiQ2 = etItemAiQ2;
    this.rvItemAiQ2List = rvItemAiQ2List;
    this.tvItemAiQ2Title = tvItemAiQ2Title;
  }

  @NonNull
  public static ItemAiQ3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before id is even set.
      ConstraintLayout clItemAiQ2ChildItemRoot = (ConstraintLayout) rootView;

      // The order is the EditText, then the list, then the title. If only the list is missing, id
      // is left at rv_item_ai_q2_list, and the title is never looked up.
      id = R.id.et_item_ai_q2;
      EditText etItemAiQ2 = ViewBindings.findChildViewById(rootView, id);
      if (etItemAiQ2 == null) {
        break missingId;
      }

      id = R.id.rv_item_ai_q2_list;
      RecyclerView rvItemAiQ2List = ViewBindings.findChildViewById(rootView, id);
      if (rvItemAiQ2List == null) {
        break missingId;
      }

      id = R.id.tv_item_ai_q2_title;
      TextView tvItemAiQ2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAiQ2Title == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ItemAiQ3Binding((ConstraintLayout) rootView, clItemAiQ2ChildItemRoot, etItemAiQ2,
          rvItemAiQ2List, tvItemAiQ2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
