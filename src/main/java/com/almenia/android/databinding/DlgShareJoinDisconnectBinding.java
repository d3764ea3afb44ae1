/*
 * Binds the views of the dlg_share_join_disconnect layout to typed final fields: an inner
 * container, an illustration, a message and a confirm button. Either inflate builds the tree and
 * passes its root to bind, or bind is called on a root that already exists. bind looks up four
 * children by ID and takes the root itself as the container field. The finished binding is
 * immutable, and every field belongs to the tree returned by getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgShareJoinDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareJoinDisconnectMain;

  /**
   * Same object as rootView, since bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clShareJoinDisconnectRoot;

  @NonNull
  public final ImageView ivShareJoinDisconnectIllustration;

  @NonNull
  public final TextView tvShareJoinDisconnectConfirm;

  @NonNull
  public final TextView tvShareJoinDisconnectMessage;

  /**
   * Assigns fields only; bind guarantees each argument is non-null before calling.
   */
  private DlgShareJoinDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareJoinDisconnectMain,
      @NonNull ConstraintLayout clShareJoinDisconnectRoot,
      @NonNull ImageView ivShareJoinDisconnectIllustration,
      @NonNull TextView tvShareJoinDisconnectConfirm,
      @NonNull TextView tvShareJoinDisconnectMessage) {
    this.rootView = rootView;
    this.clShareJoinDisconnectMain = clShareJoinDisconnectMain;
    this.clShareJoinDisconnectRoot = clShareJoinDisconnectRoot;
    this.ivShareJoinDisconnectIllustration = ivShareJoinDisconnectIllustration;
    this.tvShareJoinDisconnectConfirm = tvShareJoinDisconnectConfirm;
    this.tvShareJoinDisconnectMessage = tvShareJoinDisconnectMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static DlgShareJoinDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgShareJoinDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dlg_share_join_disconnect, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgShareJoinDisconnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break jumps here to the code after the block, with id naming the child that was not found.
    missingId: {
      id = R.id.cl_share_join_disconnect_main;
      // The search covers the root's descendants and returns null when no view carries the ID.
      ConstraintLayout clShareJoinDisconnectMain = ViewBindings.findChildViewById(rootView, id);
      if (clShareJoinDisconnectMain == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a wrong root type surfaces only once
      // cl_share_join_disconnect_main has been found.
      ConstraintLayout clShareJoinDisconnectRoot = (ConstraintLayout) rootView;

      id = R.id.iv_share_join_disconnect_illustration;
      ImageView ivShareJoinDisconnectIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivShareJoinDisconnectIllustration == null) {
        break missingId;
      }

      id = R.id.tv_share_join_disconnect_confirm;
      TextView tvShareJoinDisconnectConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinDisconnectConfirm == null) {
        break missingId;
      }

      id = R.id.tv_share_join_disconnect_message;
      TextView tvShareJoinDisconnectMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinDisconnectMessage == null) {
        break missingId;
      }

      return new DlgShareJoinDisconnectBinding((ConstraintLayout) rootView,
          clShareJoinDisconnectMain, clShareJoinDisconnectRoot, ivShareJoinDisconnectIllustration,
          tvShareJoinDisconnectConfirm, tvShareJoinDisconnectMessage);
    }
    // With the message view missing, for example, the exception text ends in
    // id/tv_share_join_disconnect_message, taken from the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
