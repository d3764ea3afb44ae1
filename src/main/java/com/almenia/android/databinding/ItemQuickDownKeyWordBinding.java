/*
 * Binds the item_quick_down_key_word layout, a FrameLayout root with one required text view. Both
 * inflate overloads create the tree and pass its root to bind. bind finds that text view and
 * returns a binding holding both references.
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

public final class ItemQuickDownKeyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQuickDownloadKeyWord;

  @NonNull
  public static ItemQuickDownKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickDownKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens in the next step. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_quick_down_key_word, parent, false);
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

  private ItemQuickDownKeyWordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvQuickDownloadKeyWord) {
    this.rootView = rootView;
    this.tvQuickDownloadKeyWord = tvQuickDownloadKeyWord;
  }

  @NonNull
  public static ItemQuickDownKeyWordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports tv_quick_download_key_word.
      id = R.id.tv_quick_download_key_word;
      TextView tvQuickDownloadKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownloadKeyWord == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemQuickDownKeyWordBinding((FrameLayout) rootView, tvQuickDownloadKeyWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
