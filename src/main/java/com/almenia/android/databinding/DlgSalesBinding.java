/*
 * Holds typed references to the views of the dlg_sales layout, whose root is a DialogCardLayout.
 * inflate builds the tree and passes it to bind. bind checks six child ids in order, casts the
 * root after the first check, and builds the object only when all six are found; otherwise it
 * throws, naming the first missing id. flSalesRoot and the private rootView refer to the same
 * DialogCardLayout.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgSalesBinding implements ViewBinding {
  /**
   * Typed as DialogCardLayout so getRoot can return it without a cast; it is the same object as
   * flSalesRoot.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flSalesMain;

  @NonNull
  public final DialogCardLayout flSalesRoot;

  @NonNull
  public final ImageView ivSalesAction;

  @NonNull
  public final ImageView ivSalesClose;

  @NonNull
  public final TextView tvSalesName;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvSalesShowPrice;

  private DlgSalesBinding(@NonNull DialogCardLayout rootView, @NonNull FrameLayout flSalesMain,
      @NonNull DialogCardLayout flSalesRoot, @NonNull ImageView ivSalesAction,
      @NonNull ImageView ivSalesClose, @NonNull TextView tvSalesName,
      @NonNull TextView tvSalesPrice, @NonNull TextView tvSalesShowPrice) {
    this.rootView = rootView;
    this.flSalesMain = flSalesMain;
    this.flSalesRoot = flSalesRoot;
    this.ivSalesAction = ivSalesAction;
    this.ivSalesClose = ivSalesClose;
    this.tvSalesName = tvSalesName;
    this.tvSalesPrice = tvSalesPrice;
    this.tvSalesShowPrice = tvSalesShowPrice;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params; attachment is done by the next
    // lines, never by the inflater.
    View root = inflater.inflate(R.layout.dlg_sales, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSalesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.fl_sales_main;
      FrameLayout flSalesMain = ViewBindings.findChildViewById(rootView, id);
      if (flSalesMain == null) {
        break missingId;
      }

      // Done after the fl_sales_main lookup: a missing main view is reported first, and a root
      // that is not a DialogCardLayout fails here with ClassCastException.
      DialogCardLayout flSalesRoot = (DialogCardLayout) rootView;

      id = R.id.iv_sales_action;
      ImageView ivSalesAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesAction == null) {
        break missingId;
      }

      id = R.id.iv_sales_close;
      ImageView ivSalesClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesClose == null) {
        break missingId;
      }

      id = R.id.tv_sales_name;
      TextView tvSalesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesName == null) {
        break missingId;
      }

      id = R.id.tv_sales_price;
      TextView tvSalesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales_show_price;
      TextView tvSalesShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesShowPrice == null) {
        break missingId;
      }

      return new DlgSalesBinding((DialogCardLayout) rootView, flSalesMain, flSalesRoot, ivSalesAction,
          ivSalesClose, tvSalesName, tvSalesPrice, tvSalesShowPrice);
    }
    // Example: if tv_sales_price is the first absent id, four lookups pass and the fifth breaks
    // with id holding it, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
