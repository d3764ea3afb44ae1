/*
 * Binds the mime_msg_item layout, a FrameLayout root with one required TextView, tvMineMsgItem.
 * Inflating hands the new tree to bind, which wraps it after finding that view or throws a
 * NullPointerException naming the missing id.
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

public final class MimeMsgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMineMsgItem;

  @NonNull
  public static MimeMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is attached below only when
    // attachToParent is true, and then a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.mime_msg_item, parent, false);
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

  private MimeMsgItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMineMsgItem) {
    this.rootView = rootView;
    this.tvMineMsgItem = tvMineMsgItem;
  }

  @NonNull
  public static MimeMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvMineMsgItem = ViewBindings.findChildViewById(rootView, R.id.tv_mine_msg_item);
      if (tvMineMsgItem == null) {
        id = R.id.tv_mine_msg_item;
        break missingId;
      }

      return new MimeMsgItemBinding((FrameLayout) rootView, tvMineMsgItem);
    }
    // Reached only through the break, so id has already been set to the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
