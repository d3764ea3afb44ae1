/*
 * Inflates or wraps the new_rich_banner_item layout and exposes its FrameLayout root and the
 * TxNewRichBannerItemView inside it. The inflate overloads end in bind. bind finds that single
 * child by ID and rejects the layout with an exception if it is absent.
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
import com.almenia.android.widget.TxNewRichBannerItemView;

public final class NewRichBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TxNewRichBannerItemView txRichBannerItemView;

  private NewRichBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TxNewRichBannerItemView txRichBannerItemView) {
    this.rootView = rootView;
    this.txRichBannerItemView = txRichBannerItemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRichBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRichBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The explicit addView that follows runs only when
    // attachToParent is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.new_rich_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRichBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup's generic result is cast on assignment. So the view with this ID must be a
    // TxNewRichBannerItemView, or a ClassCastException is thrown before the null check.
    missingId: {
      id = R.id.tx_rich_banner_item_view;
      TxNewRichBannerItemView txRichBannerItemView = ViewBindings.findChildViewById(rootView, id);
      if (txRichBannerItemView == null) {
        break missingId;
      }

      // The root is assumed to be a FrameLayout; any other type throws ClassCastException.
      return new NewRichBannerItemBinding((FrameLayout) rootView, txRichBannerItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
