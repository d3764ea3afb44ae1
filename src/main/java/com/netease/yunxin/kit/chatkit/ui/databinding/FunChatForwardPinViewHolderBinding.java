/*
 * Holds direct references to the views of the forward-pin item layout: a LinearLayout root, two
 * TextViews and a ConstraintLayout Placeholder. Both inflate overloads end in bind, which looks up
 * each child by ID and builds an instance only when every child is present. bind can also be
 * called on a view that was inflated elsewhere.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatForwardPinViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageMultiTitle;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public static FunChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatForwardPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned view is the layout's own
    // root, which bind needs. parent is still passed so its layout params apply, and the root is
    // added to it afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fun_chat_forward_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FunChatForwardPinViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageMultiTitle, @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageMultiTitle = messageMultiTitle;
    this.messageText = messageText;
    this.placeHolder = placeHolder;
  }

  @NonNull
  public static FunChatForwardPinViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the absent view, so the
    // single error path below reports the first missing ID in lookup order.
    missingId: {
      id = R.id.messageMultiTitle;
      TextView messageMultiTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageMultiTitle == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FunChatForwardPinViewHolderBinding((LinearLayout) rootView, messageMultiTitle,
          messageText, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
