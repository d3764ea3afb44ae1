/*
 * Wraps the dlg_ai_faq layout so callers reach its eleven named views as typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also be called directly on a tree that is already inflated. It looks up each
 * required child in a fixed order, casts the root and passes everything to the private
 * constructor. Nothing is looked up again afterwards, so an instance always reflects the tree it
 * was bound to, and a missing child ends binding with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class DlgAiFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDlgAiFaqMain;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clDlgAiFaqRoot;

  @NonNull
  public final CustomTextView ctvDlgAiFaqSend;

  @NonNull
  public final CustomTextView ctvDlgAiFaqSkip;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ImageView ivDlgAiFaqIv1;

  @NonNull
  public final NestedScrollView nsvDlgAiFaqContent;

  @NonNull
  public final RecyclerView rvDlgAiFaqList;

  @NonNull
  public final TextView tvDlgAiFaqFirst;

  @NonNull
  public final TextView tvDlgAiFaqTip;

  @NonNull
  public final View viewDlgAiFaqSend;

  /**
   * Kept private so that an instance exists only after bind has found every required child.
   */
  private DlgAiFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDlgAiFaqMain, @NonNull ConstraintLayout clDlgAiFaqRoot,
      @NonNull CustomTextView ctvDlgAiFaqSend, @NonNull CustomTextView ctvDlgAiFaqSkip,
      @NonNull Guideline guideline50, @NonNull ImageView ivDlgAiFaqIv1,
      @NonNull NestedScrollView nsvDlgAiFaqContent, @NonNull RecyclerView rvDlgAiFaqList,
      @NonNull TextView tvDlgAiFaqFirst, @NonNull TextView tvDlgAiFaqTip,
      @NonNull View viewDlgAiFaqSend) {
    this.rootView = rootView;
    this.clDlgAiFaqMain = clDlgAiFaqMain;
    this.clDlgAiFaqRoot = clDlgAiFaqRoot;
    this.ctvDlgAiFaqSend = ctvDlgAiFaqSend;
    this.ctvDlgAiFaqSkip = ctvDlgAiFaqSkip;
    this.guideline50 = guideline50;
    this.ivDlgAiFaqIv1 = ivDlgAiFaqIv1;
    this.nsvDlgAiFaqContent = nsvDlgAiFaqContent;
    this.rvDlgAiFaqList = rvDlgAiFaqList;
    this.tvDlgAiFaqFirst = tvDlgAiFaqFirst;
    this.tvDlgAiFaqTip = tvDlgAiFaqTip;
    this.viewDlgAiFaqSend = viewDlgAiFaqSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's own root, never a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DlgAiFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, which bind casts. A given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dlg_ai_faq, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent to
    // call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DlgAiFaqBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // The lookups run in field order and the block ends at the first null, so only the earliest
    // missing child is reported even when several are absent.
    missingId: {
      id = R.id.cl_dlg_ai_faq_main;
      // findChildViewById searches below rootView and returns the type of the receiving variable.
      // A child with the right id but another view class therefore fails with a
      // ClassCastException, not a null.
      ConstraintLayout clDlgAiFaqMain = ViewBindings.findChildViewById(rootView, id);
      if (clDlgAiFaqMain == null) {
        break missingId;
      }

      // The root is not looked up; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout clDlgAiFaqRoot = (ConstraintLayout) rootView;

      id = R.id.ctv_dlg_ai_faq_send;
      CustomTextView ctvDlgAiFaqSend = ViewBindings.findChildViewById(rootView, id);
      if (ctvDlgAiFaqSend == null) {
        break missingId;
      }

      id = R.id.ctv_dlg_ai_faq_skip;
      CustomTextView ctvDlgAiFaqSkip = ViewBindings.findChildViewById(rootView, id);
      if (ctvDlgAiFaqSkip == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.iv_dlg_ai_faq_iv1;
      ImageView ivDlgAiFaqIv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAiFaqIv1 == null) {
        break missingId;
      }

      id = R.id.nsv_dlg_ai_faq_content;
      NestedScrollView nsvDlgAiFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvDlgAiFaqContent == null) {
        break missingId;
      }

      id = R.id.rv_dlg_ai_faq_list;
      RecyclerView rvDlgAiFaqList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgAiFaqList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_faq_first;
      TextView tvDlgAiFaqFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiFaqFirst == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_faq_tip;
      TextView tvDlgAiFaqTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiFaqTip == null) {
        break missingId;
      }

      id = R.id.view_dlg_ai_faq_send;
      View viewDlgAiFaqSend = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgAiFaqSend == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is cast again for the
      // private rootView field.
      return new DlgAiFaqBinding((ConstraintLayout) rootView, clDlgAiFaqMain, clDlgAiFaqRoot,
          ctvDlgAiFaqSend, ctvDlgAiFaqSkip, guideline50, ivDlgAiFaqIv1, nsvDlgAiFaqContent,
          rvDlgAiFaqList, tvDlgAiFaqFirst, tvDlgAiFaqTip, viewDlgAiFaqSend);
    }
    // Example: if tv_dlg_ai_faq_tip is absent, the first eight lookups succeed and id still holds
    // R.id.tv_dlg_ai_faq_tip at the break. The message then ends with that id's full resource
    // name, in the form package:id/tv_dlg_ai_faq_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
