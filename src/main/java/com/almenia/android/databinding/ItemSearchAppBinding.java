/*
 * Wraps one inflated item_search_app layout with a LinearLayout root and holds its buy button
 * text, a Flexbox description container and two text views. inflate creates the tree and always
 * routes it through bind. bind resolves btn_to_buy, container_desc, tv_hot and tv_name in that
 * order and stops at the first absent one. A binding is only built when every view exists, so its
 * public fields are never null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.almenia.android.R;

public final class ItemSearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though it is used as a button, so the layout element under
   * btn_to_buy must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnToBuy;

  /**
   * Typed as FlexboxLayout, so the element under container_desc must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout containerDesc;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvName;

  private ItemSearchAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnToBuy,
      @NonNull FlexboxLayout containerDesc, @NonNull TextView tvHot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnToBuy = btnToBuy;
    this.containerDesc = containerDesc;
    this.tvHot = tvHot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the item root itself; attaching, when asked
    // for, is done separately below.
    View root = inflater.inflate(R.layout.item_search_app, parent, false);
    // A null parent together with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAppBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_to_buy;
      TextView btnToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuy == null) {
        break missingId;
      }

      id = R.id.container_desc;
      FlexboxLayout containerDesc = ViewBindings.findChildViewById(rootView, id);
      if (containerDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast to pass.
      return new ItemSearchAppBinding((LinearLayout) rootView, btnToBuy, containerDesc, tvHot,
          tvName);
    }
    // For example, if tv_hot is absent, the first two lookups pass, id equals R.id.tv_hot, and its
    // resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
