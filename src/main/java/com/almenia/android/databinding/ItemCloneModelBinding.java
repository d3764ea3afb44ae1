/*
 * Binds the item_clone_model layout, whose root is a ConstraintLayout and which has no child views
 * referenced by id, so the binding holds only the root. inflate creates the view and passes it to
 * bind, which wraps it after a null check.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

public final class ItemCloneModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemCloneModelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clone_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneModelBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check raises a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCloneModelBinding((ConstraintLayout) rootView);
  }
}
