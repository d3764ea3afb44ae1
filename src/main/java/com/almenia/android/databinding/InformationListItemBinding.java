/*
 * Gives typed access to the information_list_item layout, a RelativeLayout root holding one logo
 * image and two text views. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id and stores it in a final field, so callers can also bind a row
 * they inflated themselves, such as a recycled list item, and still get the same checks and the
 * same failure.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class InformationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivInformationItemLogo;

  @NonNull
  public final TextView ivInformationItemTime;

  @NonNull
  public final TextView ivInformationItemTitle;

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, and false defers
    // attaching to the check below. Setting attachToParent to true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.information_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private InformationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivInformationItemLogo, @NonNull TextView ivInformationItemTime,
      @NonNull TextView ivInformationItemTitle) {
    this.rootView = rootView;
    this.ivInformationItemLogo = ivInformationItemLogo;
    this.ivInformationItemTime = ivInformationItemTime;
    this.ivInformationItemTitle = ivInformationItemTitle;
  }

  @NonNull
  public static InformationListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check leaves id set to the view it just looked up, so a break reports the first missing
    // view in lookup order. For example, if the logo is found but the time view is absent, the
    // break happens with id still set to iv_information_item_time, and the message names that
    // resource.
    missingId: {
      id = R.id.iv_information_item_logo;
      ImageView ivInformationItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_information_item_time;
      TextView ivInformationItemTime = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationItemTime == null) {
        break missingId;
      }

      id = R.id.iv_information_item_title;
      TextView ivInformationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationItemTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new InformationListItemBinding((RelativeLayout) rootView, ivInformationItemLogo,
          ivInformationItemTime, ivInformationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
