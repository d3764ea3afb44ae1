/*
 * Binds the pp_tips layout, a FrameLayout root with one required TextView, to a typed field. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and then call
 * bind, which checks for the child and throws if it is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PpTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPpTip;

  @NonNull
  public static PpTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached during inflation; the optional addView happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pp_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PpTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPpTip) {
    this.rootView = rootView;
    this.tvPpTip = tvPpTip;
  }

  @NonNull
  public static PpTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup breaks to the code after the block, where id still names tv_pp_tip for the
    // exception.
    missingId: {
      id = R.id.tv_pp_tip;
      TextView tvPpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPpTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PpTipsBinding((FrameLayout) rootView, tvPpTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
