/*
 * Holds typed references to the views of the dlg_reconnect_land layout. Either inflate method
 * builds the tree and passes its root to bind. bind finds six required children by id, casts the
 * root to FrameLayout and only then calls the private constructor, so a caller gets either a full
 * set of non-null views or an exception. The root is held twice, as rootView behind getRoot and as
 * flDlgReconnectRoot, and both fields hold the same object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgReconnectLandBinding implements ViewBinding {
  /**
   * Same object as flDlgReconnectRoot, since bind passes the one cast root for both parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgReconnectRoot;

  @NonNull
  public final ImageView ivDlgReconnectClose;

  @NonNull
  public final LinearLayout llDlgReconnectMain;

  @NonNull
  public final RecyclerView rvDlgReconnect;

  @NonNull
  public final TextView tvDlgReconnectExit;

  @NonNull
  public final TextView tvDlgReconnectGoon;

  @NonNull
  public final TextView tvDlgReconnectTitle;

  /**
   * Private, so bind is the only way to build one, and bind reaches it only after every lookup has
   * returned a view.
   */
  private DlgReconnectLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgReconnectRoot, @NonNull ImageView ivDlgReconnectClose,
      @NonNull LinearLayout llDlgReconnectMain, @NonNull RecyclerView rvDlgReconnect,
      @NonNull TextView tvDlgReconnectExit, @NonNull TextView tvDlgReconnectGoon,
      @NonNull TextView tvDlgReconnectTitle) {
    this.rootView = rootView;
    this.flDlgReconnectRoot = flDlgReconnectRoot;
    this.ivDlgReconnectClose = ivDlgReconnectClose;
    this.llDlgReconnectMain = llDlgReconnectMain;
    this.rvDlgReconnect = rvDlgReconnect;
    this.tvDlgReconnectExit = tvDlgReconnectExit;
    this.tvDlgReconnectGoon = tvDlgReconnectGoon;
    this.tvDlgReconnectTitle = tvDlgReconnectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgReconnectLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgReconnectLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // left to the next lines.
    View root = inflater.inflate(R.layout.dlg_reconnect_land, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgReconnectLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException, not with the missing-view message.
      FrameLayout flDlgReconnectRoot = (FrameLayout) rootView;

      // Setting id before each lookup lets the code after the block report the right view; when
      // several views are missing, the first one in this order is named.
      id = R.id.iv_dlg_reconnect_close;
      ImageView ivDlgReconnectClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgReconnectClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_reconnect_main;
      LinearLayout llDlgReconnectMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgReconnectMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_reconnect;
      RecyclerView rvDlgReconnect = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgReconnect == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_exit;
      TextView tvDlgReconnectExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectExit == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_goon;
      TextView tvDlgReconnectGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectGoon == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_title;
      TextView tvDlgReconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectTitle == null) {
        break missingId;
      }

      return new DlgReconnectLandBinding((FrameLayout) rootView, flDlgReconnectRoot,
          ivDlgReconnectClose, llDlgReconnectMain, rvDlgReconnect, tvDlgReconnectExit,
          tvDlgReconnectGoon, tvDlgReconnectTitle);
    }
    // Example: if only rv_dlg_reconnect is absent, two lookups pass and the third breaks with id
    // still holding its id, which this line turns into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
