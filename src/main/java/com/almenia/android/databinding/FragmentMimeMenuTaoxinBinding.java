/*
 * Gives typed access to the three RecyclerViews of one menu layout under a LinearLayout root. The
 * inflate overloads create the view tree and pass it to bind, which resolves the common, more and
 * quick lists in that order and throws for the first one that is missing. A successful bind yields
 * final, non-null fields.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentMimeMenuTaoxinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMimeTxCommon;

  @NonNull
  public final RecyclerView rvMimeTxMore;

  @NonNull
  public final RecyclerView rvMimeTxQuick;

  private FragmentMimeMenuTaoxinBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMimeTxCommon, @NonNull RecyclerView rvMimeTxMore,
      @NonNull RecyclerView rvMimeTxQuick) {
    this.rootView = rootView;
    this.rvMimeTxCommon = rvMimeTxCommon;
    this.rvMimeTxMore = rvMimeTxMore;
    this.rvMimeTxQuick = rvMimeTxQuick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMimeMenuTaoxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMimeMenuTaoxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the parent only supplies layout params; the addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mime_menu_taoxin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMimeMenuTaoxinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out skips the constructor, so a partly found set of lists never yields a binding;
    // for example, if only rv_mime_tx_quick is absent, the first two lookups succeed and the
    // exception names the quick list.
    missingId: {
      id = R.id.rv_mime_tx_common;
      RecyclerView rvMimeTxCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvMimeTxCommon == null) {
        break missingId;
      }

      id = R.id.rv_mime_tx_more;
      RecyclerView rvMimeTxMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMimeTxMore == null) {
        break missingId;
      }

      id = R.id.rv_mime_tx_quick;
      RecyclerView rvMimeTxQuick = ViewBindings.findChildViewById(rootView, id);
      if (rvMimeTxQuick == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // when all three lists were found.
      return new FragmentMimeMenuTaoxinBinding((LinearLayout) rootView, rvMimeTxCommon,
          rvMimeTxMore, rvMimeTxQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
