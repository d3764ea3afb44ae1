/*
 * Binds the dlg_ai_chat_type_item layout, one TextView under a FrameLayout root, to a typed field.
 * With a single child, bind needs no labeled block: it looks up the text view, throws naming it if
 * it is absent, and otherwise wraps the root.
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

public final class DlgAiChatTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDlgAiChatTypeItem;

  private DlgAiChatTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDlgAiChatTypeItem) {
    this.rootView = rootView;
    this.tvDlgAiChatTypeItem = tvDlgAiChatTypeItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiChatTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. Otherwise parent only gives the root layout
   * params during inflation.
   */
  @NonNull
  public static DlgAiChatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ai_chat_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiChatTypeItemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_dlg_ai_chat_type_item;
    TextView tvDlgAiChatTypeItem = ViewBindings.findChildViewById(rootView, id);
    if (tvDlgAiChatTypeItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a root that is not a FrameLayout fails
    // with ClassCastException rather than the missing-view error.
    return new DlgAiChatTypeItemBinding((FrameLayout) rootView, tvDlgAiChatTypeItem);
  }
}
