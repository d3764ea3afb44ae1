/*
 * Holds direct references to the root LinearLayout and two TextViews of the view_ai_chat_titlebar
 * layout. inflate builds the tree and passes its root to bind. bind finds the two children by id
 * and calls the private constructor, so an instance always has both fields set.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ViewAiChatTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAiChatBack;

  @NonNull
  public final TextView tvAiChatNick;

  private ViewAiChatTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAiChatBack, @NonNull TextView tvAiChatNick) {
    this.rootView = rootView;
    this.btnAiChatBack = btnAiChatBack;
    this.tvAiChatNick = tvAiChatNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiChatTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiChatTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens below, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ai_chat_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_ai_chat_back first, then tv_ai_chat_nick, and casts the root to LinearLayout. If
   * both children are missing, the error names btn_ai_chat_back, since the search stops at the
   * first failure.
   */
  @NonNull
  public static ViewAiChatTitlebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.btn_ai_chat_back;
      TextView btnAiChatBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAiChatBack == null) {
        break missingId;
      }

      id = R.id.tv_ai_chat_nick;
      TextView tvAiChatNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChatNick == null) {
        break missingId;
      }

      return new ViewAiChatTitlebarBinding((LinearLayout) rootView, btnAiChatBack, tvAiChatNick);
    }
    // The id still holds the value from the failed lookup, which turns into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
