/*
 * Ties the view_quick_search_key_word layout to a typed holder for its FrameLayout root and a
 * single RecyclerView child. The inflate overloads create the view tree and pass it to bind. bind
 * looks up the RecyclerView by id and either returns the holder or throws naming that id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ViewQuickSearchKeyWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerQuickDownloadSearchKeyWord;

  private ViewQuickSearchKeyWordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerQuickDownloadSearchKeyWord) {
    this.rootView = rootView;
    this.recyclerQuickDownloadSearchKeyWord = recyclerQuickDownloadSearchKeyWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuickSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters, but the root is added to it only when attachToParent
    // is true. Passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_quick_search_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuickSearchKeyWordBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.recycler_quick_download_search_key_word;
      RecyclerView recyclerQuickDownloadSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuickDownloadSearchKeyWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ViewQuickSearchKeyWordBinding((FrameLayout) rootView,
          recyclerQuickDownloadSearchKeyWord);
    }
    // Only one id is checked, so the message always names recycler_quick_download_search_key_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
