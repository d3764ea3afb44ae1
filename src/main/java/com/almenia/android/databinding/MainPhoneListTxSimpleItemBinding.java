/*
 * Binds the main_phone_list_tx_simple_item layout, whose FrameLayout root holds a single required
 * TxSimpleItemView. inflate builds the tree and hands it to bind, which finds that view by id and
 * either wraps the root and the child or throws an exception naming the missing id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.TxSimpleItemView;

public final class MainPhoneListTxSimpleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TxSimpleItemView txSimpleListItemView;

  @NonNull
  public static MainPhoneListTxSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPhoneListTxSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_phone_list_tx_simple_item, parent, false);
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

  private MainPhoneListTxSimpleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TxSimpleItemView txSimpleListItemView) {
    this.rootView = rootView;
    this.txSimpleListItemView = txSimpleListItemView;
  }

  @NonNull
  public static MainPhoneListTxSimpleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id is written only on failure. Assigning the result throws
      // ClassCastException if the layout puts a view of another type under this id.
      TxSimpleItemView txSimpleListItemView = ViewBindings.findChildViewById(rootView, R.id.tx_simple_list_item_view);
      if (txSimpleListItemView == null) {
        id = R.id.tx_simple_list_item_view;
        break missingId;
      }

      return new MainPhoneListTxSimpleItemBinding((FrameLayout) rootView, txSimpleListItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
