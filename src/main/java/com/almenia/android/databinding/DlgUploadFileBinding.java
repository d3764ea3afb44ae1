/*
 * Wraps the view tree of the dlg_upload_file layout in one object whose final fields point at its
 * root and at twenty-two descendant views, so callers reach them by field instead of by id. A
 * caller passes a LayoutInflater to one of the inflate overloads, which builds the tree and hands
 * its root to bind, or passes an already built tree straight to bind. bind resolves every view by
 * id in a fixed order and either returns a complete binding or throws, so no field of a returned
 * instance is null. The object keeps no state beyond these references, all assigned once in the
 * private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each instance is reached only through bind, whose checks give every field below a real view
 * before the private constructor runs.
 */
public final class DlgUploadFileBinding implements ViewBinding {
  /**
   * The same object as flDlgUploadFileRoot, held privately so getRoot can return it under the
   * ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDlgUploadFileCapacity;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() always
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flDlgUploadFileRoot;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivDlgUploadFileClose;

  @NonNull
  public final LinearLayout llDlgUploadFileBatchBar;

  @NonNull
  public final LinearLayout llDlgUploadFileBatchTabBar;

  @NonNull
  public final LinearLayout llDlgUploadFileMain;

  @NonNull
  public final MagicIndicator magicIndicatorDlgUploadFile;

  @NonNull
  public final MagicIndicator magicIndicatorDlgUploadFileSend;

  @NonNull
  public final TextView tvDlgUploadFileBatch;

  @NonNull
  public final TextView tvDlgUploadFileBatchCancel;

  @NonNull
  public final TextView tvDlgUploadFileBatchDelete;

  @NonNull
  public final TextView tvDlgUploadFileBatchInstall;

  /**
   * Declared as CustomTextView, so if the view with this id has another type, bind fails with a
   * ClassCastException at the assignment rather than taking the missing-view path.
   */
  @NonNull
  public final CustomTextView tvDlgUploadFileCapacity;

  @NonNull
  public final CustomTextView tvDlgUploadFileCapacityCount;

  @NonNull
  public final TextView tvDlgUploadFileSelectAll;

  @NonNull
  public final TextView tvDlgUploadFileSelectedCount;

  @NonNull
  public final TextView tvDlgUploadFileSendIntro1;

  @NonNull
  public final TextView tvDlgUploadFileSendList;

  @NonNull
  public final TextView tvDlgUploadFileTitle;

  @NonNull
  public final View viewDlgUploadFile;

  @NonNull
  public final ViewPager vpDlgUploadFile;

  @NonNull
  public final ViewPager vpDlgUploadFileSend;

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private DlgUploadFileBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDlgUploadFileCapacity, @NonNull FrameLayout flDlgUploadFileRoot,
      @NonNull Guideline guideline50, @NonNull ImageView ivDlgUploadFileClose,
      @NonNull LinearLayout llDlgUploadFileBatchBar,
      @NonNull LinearLayout llDlgUploadFileBatchTabBar, @NonNull LinearLayout llDlgUploadFileMain,
      @NonNull MagicIndicator magicIndicatorDlgUploadFile,
      @NonNull MagicIndicator magicIndicatorDlgUploadFileSend, @NonNull TextView tvDlgUploadFileBatch,
      @NonNull TextView tvDlgUploadFileBatchCancel, @NonNull TextView tvDlgUploadFileBatchDelete,
      @NonNull TextView tvDlgUploadFileBatchInstall,
      @NonNull CustomTextView tvDlgUploadFileCapacity,
      @NonNull CustomTextView tvDlgUploadFileCapacityCount,
      @NonNull TextView tvDlgUploadFileSelectAll, @NonNull TextView tvDlgUploadFileSelectedCount,
      @NonNull TextView tvDlgUploadFileSendIntro1, @NonNull TextView tvDlgUploadFileSendList,
      @NonNull TextView tvDlgUploadFileTitle, @NonNull View viewDlgUploadFile,
      @NonNull ViewPager vpDlgUploadFile, @NonNull ViewPager vpDlgUploadFileSend) {
    this.rootView = rootView;
    this.clDlgUploadFileCapacity = clDlgUploadFileCapacity;
    this.flDlgUploadFileRoot = flDlgUploadFileRoot;
    this.guideline50 = guideline50;
    this.ivDlgUploadFileClose = ivDlgUploadFileClose;
    this.llDlgUploadFileBatchBar = llDlgUploadFileBatchBar;
    this.llDlgUploadFileBatchTabBar = llDlgUploadFileBatchTabBar;
    this.llDlgUploadFileMain = llDlgUploadFileMain;
    this.magicIndicatorDlgUploadFile = magicIndicatorDlgUploadFile;
    this.magicIndicatorDlgUploadFileSend = magicIndicatorDlgUploadFileSend;
    this.tvDlgUploadFileBatch = tvDlgUploadFileBatch;
    this.tvDlgUploadFileBatchCancel = tvDlgUploadFileBatchCancel;
    this.tvDlgUploadFileBatchDelete = tvDlgUploadFileBatchDelete;
    this.tvDlgUploadFileBatchInstall = tvDlgUploadFileBatchInstall;
    this.tvDlgUploadFileCapacity = tvDlgUploadFileCapacity;
    this.tvDlgUploadFileCapacityCount = tvDlgUploadFileCapacityCount;
    this.tvDlgUploadFileSelectAll = tvDlgUploadFileSelectAll;
    this.tvDlgUploadFileSelectedCount = tvDlgUploadFileSelectedCount;
    this.tvDlgUploadFileSendIntro1 = tvDlgUploadFileSendIntro1;
    this.tvDlgUploadFileSendList = tvDlgUploadFileSendList;
    this.tvDlgUploadFileTitle = tvDlgUploadFileTitle;
    this.viewDlgUploadFile = viewDlgUploadFile;
    this.vpDlgUploadFile = vpDlgUploadFile;
    this.vpDlgUploadFileSend = vpDlgUploadFileSend;
  }

  /**
   * Returns the inflated root, which a dialog or parent container would add as the content of this
   * binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_* attributes on the layout's root
   * element are not turned into LayoutParams; use the three-argument overload when they matter.
   */
  @NonNull
  public static DlgUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the LayoutParams for the root even when attachToParent is
   * false; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static DlgUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own root view and not the
    // parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.dlg_upload_file, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the same result as inflating with attachToRoot
      // true, while still returning the layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, for example one inflated elsewhere; it searches the
   * descendants of rootView, so the layout must contain every id checked below.
   */
  @NonNull
  public static DlgUploadFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_dlg_upload_file_capacity;
      // The lookup order decides the error: if both this view and guideline50 are missing, only
      // cl_dlg_upload_file_capacity is reported, because the first failure leaves the block.
      ConstraintLayout clDlgUploadFileCapacity = ViewBindings.findChildViewById(rootView, id);
      if (clDlgUploadFileCapacity == null) {
        break missingId;
      }

      // Runs only after the first lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view exception.
      FrameLayout flDlgUploadFileRoot = (FrameLayout) rootView;

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.iv_dlg_upload_file_close;
      ImageView ivDlgUploadFileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgUploadFileClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_upload_file_batch_bar;
      LinearLayout llDlgUploadFileBatchBar = ViewBindings.findChildViewById(rootView, id);
      if (llDlgUploadFileBatchBar == null) {
        break missingId;
      }

      id = R.id.ll_dlg_upload_file_batch_tab_bar;
      LinearLayout llDlgUploadFileBatchTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llDlgUploadFileBatchTabBar == null) {
        break missingId;
      }

      id = R.id.ll_dlg_upload_file_main;
      LinearLayout llDlgUploadFileMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgUploadFileMain == null) {
        break missingId;
      }

      id = R.id.magic_indicator_dlg_upload_file;
      MagicIndicator magicIndicatorDlgUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorDlgUploadFile == null) {
        break missingId;
      }

      id = R.id.magic_indicator_dlg_upload_file_send;
      MagicIndicator magicIndicatorDlgUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorDlgUploadFileSend == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_batch;
      TextView tvDlgUploadFileBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileBatch == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_batch_cancel;
      TextView tvDlgUploadFileBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileBatchCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_batch_delete;
      TextView tvDlgUploadFileBatchDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileBatchDelete == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_batch_install;
      TextView tvDlgUploadFileBatchInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileBatchInstall == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_capacity;
      CustomTextView tvDlgUploadFileCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileCapacity == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_capacity_count;
      CustomTextView tvDlgUploadFileCapacityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileCapacityCount == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_select_all;
      TextView tvDlgUploadFileSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_selected_count;
      TextView tvDlgUploadFileSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_send_intro1;
      TextView tvDlgUploadFileSendIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSendIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_send_list;
      TextView tvDlgUploadFileSendList = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSendList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_title;
      TextView tvDlgUploadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileTitle == null) {
        break missingId;
      }

      id = R.id.view_dlg_upload_file;
      View viewDlgUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgUploadFile == null) {
        break missingId;
      }

      id = R.id.vp_dlg_upload_file;
      ViewPager vpDlgUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (vpDlgUploadFile == null) {
        break missingId;
      }

      id = R.id.vp_dlg_upload_file_send;
      ViewPager vpDlgUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (vpDlgUploadFileSend == null) {
        // The last check; reaching the return below means all twenty-two lookups found a view.
        break missingId;
      }

      // rootView is cast a second time here for the private field, giving the same object as
      // flDlgUploadFileRoot.
      return new DlgUploadFileBinding((FrameLayout) rootView, clDlgUploadFileCapacity,
          flDlgUploadFileRoot, guideline50, ivDlgUploadFileClose, llDlgUploadFileBatchBar,
          llDlgUploadFileBatchTabBar, llDlgUploadFileMain, magicIndicatorDlgUploadFile,
          magicIndicatorDlgUploadFileSend, tvDlgUploadFileBatch, tvDlgUploadFileBatchCancel,
          tvDlgUploadFileBatchDelete, tvDlgUploadFileBatchInstall, tvDlgUploadFileCapacity,
          tvDlgUploadFileCapacityCount, tvDlgUploadFileSelectAll, tvDlgUploadFileSelectedCount,
          tvDlgUploadFileSendIntro1, tvDlgUploadFileSendList, tvDlgUploadFileTitle,
          viewDlgUploadFile, vpDlgUploadFile, vpDlgUploadFileSend);
    }
    // Reached only through a break, with id still holding the failed lookup's id; for example a
    // missing guideline50 turns R.id.guideline50 into a name of the form package:id/guideline50.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind instead of returning a partly filled binding, so callers never see a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
