/*
 * Gives typed access to the views of the activity_transfer_record layout: a back button, a title
 * bar, and three sets of tab label, SmartRefreshLayout and RecyclerView named all, in and out.
 * Callers either use an inflate overload, which inflates the layout and ends in bind, or hand an
 * already inflated root to bind directly. bind resolves all eleven children by id before anything
 * is constructed, so a binding is either complete or not created at all.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class ActivityTransferRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordBack;

  @NonNull
  public final RelativeLayout rlRecordTitleBar;

  @NonNull
  public final RecyclerView rvRecordListAll;

  @NonNull
  public final RecyclerView rvRecordListIn;

  @NonNull
  public final RecyclerView rvRecordListOut;

  @NonNull
  public final SmartRefreshLayout srlRecordAll;

  @NonNull
  public final SmartRefreshLayout srlRecordIn;

  @NonNull
  public final SmartRefreshLayout srlRecordOut;

  @NonNull
  public final TextView tvRecordTabAll;

  @NonNull
  public final TextView tvRecordTabIn;

  @NonNull
  public final TextView tvRecordTabOut;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null;
   * the final fields never change afterwards.
   */
  private ActivityTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordBack, @NonNull RelativeLayout rlRecordTitleBar,
      @NonNull RecyclerView rvRecordListAll, @NonNull RecyclerView rvRecordListIn,
      @NonNull RecyclerView rvRecordListOut, @NonNull SmartRefreshLayout srlRecordAll,
      @NonNull SmartRefreshLayout srlRecordIn, @NonNull SmartRefreshLayout srlRecordOut,
      @NonNull TextView tvRecordTabAll, @NonNull TextView tvRecordTabIn,
      @NonNull TextView tvRecordTabOut) {
    this.rootView = rootView;
    this.ivRecordBack = ivRecordBack;
    this.rlRecordTitleBar = rlRecordTitleBar;
    this.rvRecordListAll = rvRecordListAll;
    this.rvRecordListIn = rvRecordListIn;
    this.rvRecordListOut = rvRecordListOut;
    this.srlRecordAll = srlRecordAll;
    this.srlRecordIn = srlRecordIn;
    this.srlRecordOut = srlRecordOut;
    this.tvRecordTabAll = tvRecordTabAll;
    this.tvRecordTabIn = tvRecordTabIn;
    this.tvRecordTabOut = tvRecordTabOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and the caller must
    // place getRoot() in the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent instead
    // of the layout root, and bind could not use the parent. The parent is still passed so that it
    // can supply layout params for the root.
    View root = inflater.inflate(R.layout.activity_transfer_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransferRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the view that was not found. For example, if rv_record_list_in is absent, id holds
    // R.id.rv_record_list_in and the seven later lookups never run.
    missingId: {
      id = R.id.iv_record_back;
      ImageView ivRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBack == null) {
        break missingId;
      }

      id = R.id.rl_record_title_bar;
      RelativeLayout rlRecordTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_record_list_all;
      RecyclerView rvRecordListAll = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordListAll == null) {
        break missingId;
      }

      id = R.id.rv_record_list_in;
      RecyclerView rvRecordListIn = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordListIn == null) {
        break missingId;
      }

      id = R.id.rv_record_list_out;
      RecyclerView rvRecordListOut = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordListOut == null) {
        break missingId;
      }

      id = R.id.srl_record_all;
      SmartRefreshLayout srlRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordAll == null) {
        break missingId;
      }

      id = R.id.srl_record_in;
      SmartRefreshLayout srlRecordIn = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordIn == null) {
        break missingId;
      }

      id = R.id.srl_record_out;
      SmartRefreshLayout srlRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (srlRecordOut == null) {
        break missingId;
      }

      id = R.id.tv_record_tab_all;
      TextView tvRecordTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTabAll == null) {
        break missingId;
      }

      id = R.id.tv_record_tab_in;
      TextView tvRecordTabIn = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTabIn == null) {
        break missingId;
      }

      id = R.id.tv_record_tab_out;
      TextView tvRecordTabOut = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTabOut == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityTransferRecordBinding((LinearLayout) rootView, ivRecordBack,
          rlRecordTitleBar, rvRecordListAll, rvRecordListIn, rvRecordListOut, srlRecordAll,
          srlRecordIn, srlRecordOut, tvRecordTabAll, tvRecordTabIn, tvRecordTabOut);
    }
    // getResourceName turns the numeric id into its package:type/name text so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
