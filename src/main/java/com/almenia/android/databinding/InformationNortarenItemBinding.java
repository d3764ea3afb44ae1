/*
 * Resolves the layout's single TextView by id. Both inflate overloads end in bind, so a missing
 * child is reported the same way whichever entry point the caller uses.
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

/**
 * Typed handle on the information_nortaren_item layout: the FrameLayout root plus its one required
 * TextView, both resolved once when bound.
 */
public final class InformationNortarenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView informationNortarenItem;

  @NonNull
  public static InformationNortarenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the FrameLayout root comes back without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationNortarenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding the root to it happens below on
    // request. Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.information_nortaren_item, parent, false);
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

  private InformationNortarenItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView informationNortarenItem) {
    this.rootView = rootView;
    this.informationNortarenItem = informationNortarenItem;
  }

  @NonNull
  public static InformationNortarenItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child there is a single exit. A null lookup breaks out with id still set
    // to information_nortaren_item, and that resource name goes into the exception message.
    missingId: {
      id = R.id.information_nortaren_item;
      TextView informationNortarenItem = ViewBindings.findChildViewById(rootView, id);
      if (informationNortarenItem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once the child is found, so a root of any other type
      // fails here.
      return new InformationNortarenItemBinding((FrameLayout) rootView, informationNortarenItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
