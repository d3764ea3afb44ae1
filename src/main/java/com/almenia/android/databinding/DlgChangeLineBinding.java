/*
 * Binds the dlg_change_line layout, whose DialogCardLayout root wraps a LinearLayout, two
 * RecyclerViews and two text views. inflate builds the tree from that layout and passes it to
 * bind. bind casts the root first, then checks the five child ids in order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class DlgChangeLineBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  /**
   * The same object as the private rootView, because bind passes the one cast root into both.
   */
  @NonNull
  public final DialogCardLayout flChangeLineRoot;

  @NonNull
  public final LinearLayout llChangeLineMain;

  @NonNull
  public final RecyclerView rvChangeLine;

  @NonNull
  public final RecyclerView rvChangeLineOp;

  @NonNull
  public final TextView tvChangeLineCancel;

  @NonNull
  public final TextView tvChangeLineSave;

  private DlgChangeLineBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flChangeLineRoot, @NonNull LinearLayout llChangeLineMain,
      @NonNull RecyclerView rvChangeLine, @NonNull RecyclerView rvChangeLineOp,
      @NonNull TextView tvChangeLineCancel, @NonNull TextView tvChangeLineSave) {
    this.rootView = rootView;
    this.flChangeLineRoot = flChangeLineRoot;
    this.llChangeLineMain = llChangeLineMain;
    this.rvChangeLine = rvChangeLine;
    this.rvChangeLineOp = rvChangeLineOp;
    this.tvChangeLineCancel = tvChangeLineCancel;
    this.tvChangeLineSave = tvChangeLineSave;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the layout params type here, since attach is always false. Attaching
    // happens below, and only when asked for.
    View root = inflater.inflate(R.layout.dlg_change_line, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unlike in DlgChangeDeviceBinding, the cast comes before any lookup, so a root that is not
      // a DialogCardLayout fails with ClassCastException before any child is checked.
      DialogCardLayout flChangeLineRoot = (DialogCardLayout) rootView;

      id = R.id.ll_change_line_main;
      LinearLayout llChangeLineMain = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLineMain == null) {
        break missingId;
      }

      id = R.id.rv_change_line;
      RecyclerView rvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLine == null) {
        break missingId;
      }

      id = R.id.rv_change_line_op;
      RecyclerView rvChangeLineOp = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLineOp == null) {
        break missingId;
      }

      id = R.id.tv_change_line_cancel;
      TextView tvChangeLineCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLineCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_line_save;
      TextView tvChangeLineSave = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLineSave == null) {
        break missingId;
      }

      // The cast is repeated for the constructor's first argument; it cannot fail here because the
      // identical cast has already succeeded above.
      return new DlgChangeLineBinding((DialogCardLayout) rootView, flChangeLineRoot, llChangeLineMain,
          rvChangeLine, rvChangeLineOp, tvChangeLineCancel, tvChangeLineSave);
    }
    // If the cancel text view is the first one missing, id is R.id.tv_change_line_cancel and the
    // message names that entry, even when the save text view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
