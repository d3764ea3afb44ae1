/*
 * Binds the dlg_change_system layout: a DialogCardLayout root, a LinearLayout, a
 * MaxHeightRecyclerView and two text views. The inflate methods create the tree from that layout
 * and pass it to bind. bind casts the root before any lookup, then resolves the four child ids in
 * order. A missing id ends the labeled block, and the error reports it by resource name.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgChangeSystemBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the single cast at the start of bind.
   */
  @NonNull
  public final DialogCardLayout flDlgChangeSystemRoot;

  @NonNull
  public final LinearLayout llDlgChangeSystemMain;

  /**
   * Typed as MaxHeightRecyclerView, so the layout must declare that class or a subclass for this
   * id. A plain RecyclerView under this id would make bind throw ClassCastException at the
   * assignment instead of returning.
   */
  @NonNull
  public final MaxHeightRecyclerView rvDlgChangeSystemList;

  @NonNull
  public final TextView tvDlgChangeSystemCancel;

  @NonNull
  public final TextView tvDlgChangeSystemChange;

  private DlgChangeSystemBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgChangeSystemRoot, @NonNull LinearLayout llDlgChangeSystemMain,
      @NonNull MaxHeightRecyclerView rvDlgChangeSystemList,
      @NonNull TextView tvDlgChangeSystemCancel, @NonNull TextView tvDlgChangeSystemChange) {
    this.rootView = rootView;
    this.flDlgChangeSystemRoot = flDlgChangeSystemRoot;
    this.llDlgChangeSystemMain = llDlgChangeSystemMain;
    this.rvDlgChangeSystemList = rvDlgChangeSystemList;
    this.tvDlgChangeSystemCancel = tvDlgChangeSystemCancel;
    this.tvDlgChangeSystemChange = tvDlgChangeSystemChange;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because attaching is done by addView below. parent only decides
    // the type of layout params the root receives.
    View root = inflater.inflate(R.layout.dlg_change_system, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeSystemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException even when
      // every child id is present.
      DialogCardLayout flDlgChangeSystemRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_change_system_main;
      LinearLayout llDlgChangeSystemMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgChangeSystemMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_change_system_list;
      MaxHeightRecyclerView rvDlgChangeSystemList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgChangeSystemList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_system_cancel;
      TextView tvDlgChangeSystemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeSystemCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_system_change;
      TextView tvDlgChangeSystemChange = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeSystemChange == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; this cannot fail, because the same
      // cast already succeeded at the top of the block.
      return new DlgChangeSystemBinding((DialogCardLayout) rootView, flDlgChangeSystemRoot,
          llDlgChangeSystemMain, rvDlgChangeSystemList, tvDlgChangeSystemCancel,
          tvDlgChangeSystemChange);
    }
    // Names the first missing view in lookup order, for example
    // "com.almenia.android:id/ll_dlg_change_system_main" when the main container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
