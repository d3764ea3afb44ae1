/*
 * Exposes the normal_chat_fragment layout, whose FrameLayout root contains a FrameLayout for an
 * invalid-chat tip and a ChatView. inflate produces the layout, and bind pulls the two children
 * out of it by id, checking the tip layout first and the ChatView second. bind returns a holder
 * only when both are found. Otherwise it throws an exception naming the missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView;

public final class NormalChatFragmentBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout chatInvalidTipLayout;

  @NonNull public final ChatView chatView;

  private NormalChatFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout,
      @NonNull ChatView chatView) {
    this.rootView = rootView;
    this.chatInvalidTipLayout = chatInvalidTipLayout;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId:
    {
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not a ChatView fails with ClassCastException rather than the missing-view exception.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new NormalChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
