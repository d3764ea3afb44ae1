/*
 * Ties the views of the R.layout.activity_ai_buy_record layout to typed fields so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id in a fixed order. It either returns a binding
 * holding all of them or throws on the first one absent. The fields are set once in the private
 * constructor and never change, and the binding keeps no other state.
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

/**
 * Instances come only from bind through the private constructor, so each field of a returned
 * binding is non-null.
 */
public final class ActivityAiBuyRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAiBuyBack;

  @NonNull
  public final ImageView ivAiSearchWait;

  @NonNull
  public final TextView ivAiSearchWaitCancel;

  @NonNull
  public final LinearLayout llActivityAiBuyMain;

  @NonNull
  public final LinearLayout llAiSearchWait;

  @NonNull
  public final RecyclerView rvActivityAiBuy;

  @NonNull
  public final RecyclerView rvActivityAiBuyOtherList;

  @NonNull
  public final TextView tvAiSearchWaitText;

  @NonNull
  public final TextView tvAiToast;

  private ActivityAiBuyRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAiBuyBack, @NonNull ImageView ivAiSearchWait,
      @NonNull TextView ivAiSearchWaitCancel, @NonNull LinearLayout llActivityAiBuyMain,
      @NonNull LinearLayout llAiSearchWait, @NonNull RecyclerView rvActivityAiBuy,
      @NonNull RecyclerView rvActivityAiBuyOtherList, @NonNull TextView tvAiSearchWaitText,
      @NonNull TextView tvAiToast) {
    this.rootView = rootView;
    this.ivActivityAiBuyBack = ivActivityAiBuyBack;
    this.ivAiSearchWait = ivAiSearchWait;
    this.ivAiSearchWaitCancel = ivAiSearchWaitCancel;
    this.llActivityAiBuyMain = llActivityAiBuyMain;
    this.llAiSearchWait = llAiSearchWait;
    this.rvActivityAiBuy = rvActivityAiBuy;
    this.rvActivityAiBuyOtherList = rvActivityAiBuyOtherList;
    this.tvAiSearchWaitText = tvAiSearchWaitText;
    this.tvAiToast = tvAiToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is kept
    // false here so inflate returns the layout's own root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.activity_ai_buy_record, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiBuyRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.iv_activity_ai_buy_back;
      // findChildViewById returns null when no view with the id is found under rootView, and that
      // null is what triggers the break.
      ImageView ivActivityAiBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBuyBack == null) {
        break missingId;
      }

      id = R.id.iv_ai_search_wait;
      ImageView ivAiSearchWait = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSearchWait == null) {
        break missingId;
      }

      id = R.id.iv_ai_search_wait_cancel;
      TextView ivAiSearchWaitCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSearchWaitCancel == null) {
        break missingId;
      }

      id = R.id.ll_activity_ai_buy_main;
      LinearLayout llActivityAiBuyMain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityAiBuyMain == null) {
        break missingId;
      }

      id = R.id.ll_ai_search_wait;
      LinearLayout llAiSearchWait = ViewBindings.findChildViewById(rootView, id);
      if (llAiSearchWait == null) {
        break missingId;
      }

      id = R.id.rv_activity_ai_buy;
      RecyclerView rvActivityAiBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAiBuy == null) {
        break missingId;
      }

      id = R.id.rv_activity_ai_buy_other_list;
      RecyclerView rvActivityAiBuyOtherList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAiBuyOtherList == null) {
        break missingId;
      }

      id = R.id.tv_ai_search_wait_text;
      TextView tvAiSearchWaitText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSearchWaitText == null) {
        break missingId;
      }

      id = R.id.tv_ai_toast;
      TextView tvAiToast = ViewBindings.findChildViewById(rootView, id);
      if (tvAiToast == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a FrameLayout; otherwise a
      // ClassCastException is thrown even though all nine lookups passed.
      return new ActivityAiBuyRecordBinding((FrameLayout) rootView, ivActivityAiBuyBack,
          ivAiSearchWait, ivAiSearchWaitCancel, llActivityAiBuyMain, llAiSearchWait,
          rvActivityAiBuy, rvActivityAiBuyOtherList, tvAiSearchWaitText, tvAiToast);
    }
    // Example: if rv_activity_ai_buy is absent, the five lookups before it succeed, id stays
    // R.id.rv_activity_ai_buy, and the message ends with its full name in
    // package:id/rv_activity_ai_buy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
