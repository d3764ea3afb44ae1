/*
 * Binds the dlg_msg_tip layout: a FrameLayout root containing two frame layouts, a close icon, a
 * CustomNestedScrollView, and title and content text views. The inflate overloads create the view
 * tree and delegate to bind, which resolves six descendants by id before building the holder.
 * Construction either yields every field non-null or throws. As in the other bindings here, the
 * root is available both from getRoot and as flDlgMsgTipRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomNestedScrollView;

public final class DlgMsgTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgMsgTipGroup;

  @NonNull
  public final FrameLayout flDlgMsgTipMain;

  @NonNull
  public final FrameLayout flDlgMsgTipRoot;

  @NonNull
  public final ImageView ivDlgMsgTipClose;

  @NonNull
  public final CustomNestedScrollView nsvDlgMsgTipContent;

  @NonNull
  public final TextView tvDlgMsgTipContent;

  @NonNull
  public final TextView tvDlgMsgTipTitle;

  private DlgMsgTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgMsgTipGroup,
      @NonNull FrameLayout flDlgMsgTipMain, @NonNull FrameLayout flDlgMsgTipRoot,
      @NonNull ImageView ivDlgMsgTipClose, @NonNull CustomNestedScrollView nsvDlgMsgTipContent,
      @NonNull TextView tvDlgMsgTipContent, @NonNull TextView tvDlgMsgTipTitle) {
    this.rootView = rootView;
    this.flDlgMsgTipGroup = flDlgMsgTipGroup;
    this.flDlgMsgTipMain = flDlgMsgTipMain;
    this.flDlgMsgTipRoot = flDlgMsgTipRoot;
    this.ivDlgMsgTipClose = ivDlgMsgTipClose;
    this.nsvDlgMsgTipContent = nsvDlgMsgTipContent;
    this.tvDlgMsgTipContent = tvDlgMsgTipContent;
    this.tvDlgMsgTipTitle = tvDlgMsgTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMsgTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the layout_ attributes on the root element are dropped until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMsgTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_msg_tip, parent, false);
    // parent must be non-null when attachToParent is true. addView keeps the layout params that
    // inflation already created against parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMsgTipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order fl_dlg_msg_tip_group, fl_dlg_msg_tip_main, iv_dlg_msg_tip_close,
    // nsv_dlg_msg_tip_content, tv_dlg_msg_tip_content, tv_dlg_msg_tip_title. That order decides
    // which id the error reports when several views are absent.
    missingId: {
      id = R.id.fl_dlg_msg_tip_group;
      FrameLayout flDlgMsgTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (flDlgMsgTipGroup == null) {
        break missingId;
      }

      id = R.id.fl_dlg_msg_tip_main;
      FrameLayout flDlgMsgTipMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgMsgTipMain == null) {
        break missingId;
      }

      // Taken straight from rootView between the lookups and never null-checked, since bind's
      // argument is itself the root.
      FrameLayout flDlgMsgTipRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_msg_tip_close;
      ImageView ivDlgMsgTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgMsgTipClose == null) {
        break missingId;
      }

      id = R.id.nsv_dlg_msg_tip_content;
      // The generic lookup casts implicitly to the declared type, so a view with this id that is
      // not a CustomNestedScrollView throws ClassCastException rather than breaking out.
      CustomNestedScrollView nsvDlgMsgTipContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvDlgMsgTipContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_msg_tip_content;
      TextView tvDlgMsgTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgMsgTipContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_msg_tip_title;
      TextView tvDlgMsgTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgMsgTipTitle == null) {
        break missingId;
      }

      return new DlgMsgTipBinding((FrameLayout) rootView, flDlgMsgTipGroup, flDlgMsgTipMain,
          flDlgMsgTipRoot, ivDlgMsgTipClose, nsvDlgMsgTipContent, tvDlgMsgTipContent,
          tvDlgMsgTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, signals a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
