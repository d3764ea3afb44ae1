/*
 * Binds the pp_ai_man layout, a LinearLayout root with one MaxHeightRecyclerView held in
 * rvPpAiMain. Inflation and binding of an existing view both go through bind, so the field is
 * never null on a returned binding.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class PpAiManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * main
   */
  @NonNull
  public final MaxHeightRecyclerView rvPpAiMain;

  @NonNull
  public static PpAiManBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's XML
    // layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAiManBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_ai_man, parent, false);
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

  private PpAiManBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPpAiMain) {
    this.rootView = rootView;
    this.rvPpAiMain = rvPpAiMain;
  }

  @NonNull
  public static PpAiManBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to R.id.rv_pp_ai_main, which the lines after the
    // block turn into the exception message.
    missingId: {
      id = R.id.rv_pp_ai_main;
      MaxHeightRecyclerView rvPpAiMain = ViewBindings.findChildViewById(rootView, id);
      if (rvPpAiMain == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new PpAiManBinding((LinearLayout) rootView, rvPpAiMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
