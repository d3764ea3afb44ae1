/*
 * Binds a language list item whose root is a FrameLayout holding one RadioButton. inflate creates
 * the item and passes it to bind, and bind checks only the radio button by id before building the
 * binding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAiLanguageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatMessageActionItem;

  @NonNull
  public final RadioButton languageItemBtn;

  @NonNull
  public static ChatAiLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a detached item with no layout params from a list
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater while passing false still sizes the root by that parent's
    // rules, and the attach, if wanted, happens next.
    View root = inflater.inflate(R.layout.chat_ai_language_item, parent, false);
    // parent must be non-null when this flag is true.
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

  private ChatAiLanguageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatMessageActionItem, @NonNull RadioButton languageItemBtn) {
    this.rootView = rootView;
    this.chatMessageActionItem = chatMessageActionItem;
    this.languageItemBtn = languageItemBtn;
  }

  @NonNull
  public static ChatAiLanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the action item container
      FrameLayout chatMessageActionItem = (FrameLayout) rootView;

      // This is the only id-based lookup, so a missing radio button is the only case that reaches
      // the exception.
      id = R.id.languageItemBtn;
      RadioButton languageItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageItemBtn == null) {
        break missingId;
      }

      // rootView and chatMessageActionItem are the same object, so both fields refer to one
      // FrameLayout. Casting the root to FrameLayout throws if the layout's root has another type.
      return new ChatAiLanguageItemBinding((FrameLayout) rootView, chatMessageActionItem,
          languageItemBtn);
    }
    // The id here is always R.id.languageItemBtn, since no other lookup can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
