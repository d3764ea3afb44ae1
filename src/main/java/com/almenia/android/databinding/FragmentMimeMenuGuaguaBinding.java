/*
 * Wraps a layout that holds two RecyclerViews, creating it either by inflating the layout or by
 * binding an existing root. inflate hands off to bind, which finds the left list and then the
 * right list and throws, naming the first one that is absent; the root is cast to LinearLayout and
 * returned by getRoot.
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

public final class FragmentMimeMenuGuaguaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMineTopLeft;

  @NonNull
  public final RecyclerView rvMineTopRight;

  private FragmentMimeMenuGuaguaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMineTopLeft, @NonNull RecyclerView rvMineTopRight) {
    this.rootView = rootView;
    this.rvMineTopLeft = rvMineTopLeft;
    this.rvMineTopRight = rvMineTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMimeMenuGuaguaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMimeMenuGuaguaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false only borrows its layout params; the add that
    // follows, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mime_menu_guagua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMimeMenuGuaguaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The checks run left then right, so if both lists are missing, only the left id appears in
    // the message.
    missingId: {
      id = R.id.rv_mine_top_left;
      RecyclerView rvMineTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvMineTopLeft == null) {
        break missingId;
      }

      id = R.id.rv_mine_top_right;
      RecyclerView rvMineTopRight = ViewBindings.findChildViewById(rootView, id);
      if (rvMineTopRight == null) {
        break missingId;
      }

      return new FragmentMimeMenuGuaguaBinding((LinearLayout) rootView, rvMineTopLeft,
          rvMineTopRight);
    }
    // Reachable only through a break, when id holds the list that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
