/*
 * Binds the dlg_ai_chat_type layout to final typed fields: a DialogCardLayout root holding a
 * LinearLayout, two RecyclerViews and two TextViews. Callers either inflate the layout or pass an
 * existing tree to bind. bind resolves every child in a fixed order and either returns a complete
 * instance or throws, naming the first child it could not find. Nothing here sets an adapter or
 * layout manager on the two RecyclerViews, so the caller must supply them before the lists show
 * items.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgAiChatTypeBinding implements ViewBinding {
  /**
   * Same object as flDlgAiChatTypeRoot; both come from one cast in bind.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final DialogCardLayout flDlgAiChatTypeRoot;

  @NonNull
  public final LinearLayout llDlgAiChatTypeMain;

  @NonNull
  public final RecyclerView rvDlgAiChatExpireTime;

  @NonNull
  public final RecyclerView rvDlgAiChatType;

  @NonNull
  public final TextView tvDlgAiChatTypeCancel;

  @NonNull
  public final TextView tvDlgAiChatTypeOk;

  private DlgAiChatTypeBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgAiChatTypeRoot, @NonNull LinearLayout llDlgAiChatTypeMain,
      @NonNull RecyclerView rvDlgAiChatExpireTime, @NonNull RecyclerView rvDlgAiChatType,
      @NonNull TextView tvDlgAiChatTypeCancel, @NonNull TextView tvDlgAiChatTypeOk) {
    this.rootView = rootView;
    this.flDlgAiChatTypeRoot = flDlgAiChatTypeRoot;
    this.llDlgAiChatTypeMain = llDlgAiChatTypeMain;
    this.rvDlgAiChatExpireTime = rvDlgAiChatExpireTime;
    this.rvDlgAiChatType = rvDlgAiChatType;
    this.tvDlgAiChatTypeCancel = tvDlgAiChatTypeCancel;
    this.tvDlgAiChatTypeOk = tvDlgAiChatTypeOk;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached. When attachToParent is true, the root is added to
   * parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static DlgAiChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ai_chat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiChatTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a DialogCardLayout, before any child is
      // looked up.
      DialogCardLayout flDlgAiChatTypeRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_ai_chat_type_main;
      LinearLayout llDlgAiChatTypeMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgAiChatTypeMain == null) {
        break missingId;
      }

      // The order of these lookups decides which id the error names; the expire-time list is
      // checked before the type list.
      id = R.id.rv_dlg_ai_chat_expire_time;
      RecyclerView rvDlgAiChatExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgAiChatExpireTime == null) {
        break missingId;
      }

      id = R.id.rv_dlg_ai_chat_type;
      RecyclerView rvDlgAiChatType = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgAiChatType == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_chat_type_cancel;
      TextView tvDlgAiChatTypeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiChatTypeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_chat_type_ok;
      TextView tvDlgAiChatTypeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiChatTypeOk == null) {
        break missingId;
      }

      return new DlgAiChatTypeBinding((DialogCardLayout) rootView, flDlgAiChatTypeRoot,
          llDlgAiChatTypeMain, rvDlgAiChatExpireTime, rvDlgAiChatType, tvDlgAiChatTypeCancel,
          tvDlgAiChatTypeOk);
    }
    // Example: a tree that has both lists but lacks tv_dlg_ai_chat_type_cancel breaks out with id
    // set to that view's id, so the OK text view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
