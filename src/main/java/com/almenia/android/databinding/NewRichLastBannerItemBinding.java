/*
 * Inflates or wraps the new_rich_last_banner_item layout and exposes its FrameLayout root and a
 * TxNewRichLastBannerItemView. It uses the same tx_rich_banner_item_view ID and field name as the
 * plain banner binding, but a different view type. bind is the single validation point for both
 * inflate overloads.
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
import com.almenia.android.widget.TxNewRichLastBannerItemView;

public final class NewRichLastBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TxNewRichLastBannerItemView txRichBannerItemView;

  private NewRichLastBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TxNewRichLastBannerItemView txRichBannerItemView) {
    this.rootView = rootView;
    this.txRichBannerItemView = txRichBannerItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRichLastBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRichLastBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so parent only shapes layout params. Attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_rich_last_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRichLastBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set. The exception message then names
    // tx_rich_banner_item_view.
    missingId: {
      id = R.id.tx_rich_banner_item_view;
      // Because the ID is shared with the plain banner layout, the type is what tells the two
      // apart. Here the found view must be a TxNewRichLastBannerItemView, or the assignment cast
      // throws ClassCastException.
      TxNewRichLastBannerItemView txRichBannerItemView = ViewBindings.findChildViewById(rootView, id);
      if (txRichBannerItemView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new NewRichLastBannerItemBinding((FrameLayout) rootView, txRichBannerItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
