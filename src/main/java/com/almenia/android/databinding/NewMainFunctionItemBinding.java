/*
 * Inflates or wraps the new_main_function_item layout and exposes its FrameLayout root and single
 * logo ImageView. inflate hands the created view to bind. bind then checks that the logo exists
 * before the private constructor builds the instance.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class NewMainFunctionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewMainFunctionItemLogo;

  private NewMainFunctionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNewMainFunctionItemLogo) {
    this.rootView = rootView;
    this.ivNewMainFunctionItemLogo = ivNewMainFunctionItemLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used for layout params. A true attachToParent
    // then needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.new_main_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a missing logo is the sole way to leave this block. The
    // exception then names iv_new_main_function_item_logo.
    missingId: {
      id = R.id.iv_new_main_function_item_logo;
      ImageView ivNewMainFunctionItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMainFunctionItemLogo == null) {
        break missingId;
      }

      // A non-FrameLayout root fails this cast with ClassCastException.
      return new NewMainFunctionItemBinding((FrameLayout) rootView, ivNewMainFunctionItemLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
