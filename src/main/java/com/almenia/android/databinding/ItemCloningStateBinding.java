/*
 * Wraps one inflated item_cloning_state layout and exposes its icon and two text views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind finds each child by id, casts the root to ConstraintLayout
 * and calls the private constructor. After that the instance holds fixed references and does no
 * further lookups.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemCloningStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloningIcon;

  @NonNull
  public final TextView tvCloningName;

  @NonNull
  public final TextView tvCloningState;

  @NonNull
  public static ItemCloningStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloningStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent supply layout params while attachment
    // waits for the next step. parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_cloning_state, parent, false);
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

  private ItemCloningStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloningIcon, @NonNull TextView tvCloningName,
      @NonNull TextView tvCloningState) {
    this.rootView = rootView;
    this.ivCloningIcon = ivCloningIcon;
    this.tvCloningName = tvCloningName;
    this.tvCloningState = tvCloningState;
  }

  @NonNull
  public static ItemCloningStateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run icon, name, state. If several are missing, the labeled break skips the rest,
      // so only the first missing one in this order appears in the exception.
      id = R.id.iv_cloning_icon;
      ImageView ivCloningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloningIcon == null) {
        break missingId;
      }

      id = R.id.tv_cloning_name;
      TextView tvCloningName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloningName == null) {
        break missingId;
      }

      id = R.id.tv_cloning_state;
      TextView tvCloningState = ViewBindings.findChildViewById(rootView, id);
      if (tvCloningState == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemCloningStateBinding((ConstraintLayout) rootView, ivCloningIcon,
          tvCloningName, tvCloningState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
