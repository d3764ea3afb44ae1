/*
 * Binds the activity_ai_buy layout, whose root must be a FrameLayout, to thirteen typed view
 * references. Callers get an instance either from an inflate overload, which creates the tree and
 * forwards its root, or by calling bind on a root they already hold. bind resolves the views one
 * at a time in a fixed order and throws at the first id that yields no view. An instance therefore
 * exists only when all thirteen were found. Each reference's type comes from its lookup, not its
 * name: ivAiSearchWaitCancel is a TextView.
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

public final class ActivityAiBuyBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It must be a FrameLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAiBuyAdd;

  @NonNull
  public final ImageView ivActivityAiBuyBack;

  @NonNull
  public final ImageView ivActivityAiIntro;

  @NonNull
  public final ImageView ivAiSearchWait;

  @NonNull
  public final TextView ivAiSearchWaitCancel;

  @NonNull
  public final LinearLayout llActivityAiBuyMain;

  @NonNull
  public final LinearLayout llAiSearchFail;

  @NonNull
  public final LinearLayout llAiSearchWait;

  @NonNull
  public final RecyclerView rvActivityAiBuy;

  @NonNull
  public final RecyclerView rvActivityAiBuyOtherList;

  @NonNull
  public final TextView tvActivityAiBuyContent;

  @NonNull
  public final TextView tvActivityAiRecord;

  @NonNull
  public final TextView tvAiToast;

  /**
   * Private and filled in the order bind finds the views, so each instance reflects a complete,
   * successful lookup.
   */
  private ActivityAiBuyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAiBuyAdd, @NonNull ImageView ivActivityAiBuyBack,
      @NonNull ImageView ivActivityAiIntro, @NonNull ImageView ivAiSearchWait,
      @NonNull TextView ivAiSearchWaitCancel, @NonNull LinearLayout llActivityAiBuyMain,
      @NonNull LinearLayout llAiSearchFail, @NonNull LinearLayout llAiSearchWait,
      @NonNull RecyclerView rvActivityAiBuy, @NonNull RecyclerView rvActivityAiBuyOtherList,
      @NonNull TextView tvActivityAiBuyContent, @NonNull TextView tvActivityAiRecord,
      @NonNull TextView tvAiToast) {
    this.rootView = rootView;
    this.ivActivityAiBuyAdd = ivActivityAiBuyAdd;
    this.ivActivityAiBuyBack = ivActivityAiBuyBack;
    this.ivActivityAiIntro = ivActivityAiIntro;
    this.ivAiSearchWait = ivAiSearchWait;
    this.ivAiSearchWaitCancel = ivAiSearchWaitCancel;
    this.llActivityAiBuyMain = llActivityAiBuyMain;
    this.llAiSearchFail = llAiSearchFail;
    this.llAiSearchWait = llAiSearchWait;
    this.rvActivityAiBuy = rvActivityAiBuy;
    this.rvActivityAiBuyOtherList = rvActivityAiBuyOtherList;
    this.tvActivityAiBuyContent = tvActivityAiBuyContent;
    this.tvActivityAiRecord = tvActivityAiRecord;
    this.tvAiToast = tvAiToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's own root rather than parent. If
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_ai_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block carries id to the error path, and the remaining lookups are
    // skipped, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_activity_ai_buy_add;
      ImageView ivActivityAiBuyAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBuyAdd == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_buy_back;
      ImageView ivActivityAiBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBuyBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_intro;
      ImageView ivActivityAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiIntro == null) {
        break missingId;
      }

      id = R.id.iv_ai_search_wait;
      ImageView ivAiSearchWait = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSearchWait == null) {
        break missingId;
      }

      id = R.id.iv_ai_search_wait_cancel;
      // Assigned as a TextView. If the view at this id is some other type, the assignment throws
      // ClassCastException instead of breaking to the error path.
      TextView ivAiSearchWaitCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSearchWaitCancel == null) {
        break missingId;
      }

      id = R.id.ll_activity_ai_buy_main;
      LinearLayout llActivityAiBuyMain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityAiBuyMain == null) {
        break missingId;
      }

      id = R.id.ll_ai_search_fail;
      LinearLayout llAiSearchFail = ViewBindings.findChildViewById(rootView, id);
      if (llAiSearchFail == null) {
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

      id = R.id.tv_activity_ai_buy_content;
      TextView tvActivityAiBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiBuyContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_record;
      TextView tvActivityAiRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiRecord == null) {
        break missingId;
      }

      // ActivityAiBinding uses the same R.id.tv_ai_toast constant, but this lookup searches only
      // within this root.
      id = R.id.tv_ai_toast;
      TextView tvAiToast = ViewBindings.findChildViewById(rootView, id);
      if (tvAiToast == null) {
        break missingId;
      }

      // Reached after all thirteen lookups succeed. The cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityAiBuyBinding((FrameLayout) rootView, ivActivityAiBuyAdd, ivActivityAiBuyBack,
          ivActivityAiIntro, ivAiSearchWait, ivAiSearchWaitCancel, llActivityAiBuyMain,
          llAiSearchFail, llAiSearchWait, rvActivityAiBuy, rvActivityAiBuyOtherList,
          tvActivityAiBuyContent, tvActivityAiRecord, tvAiToast);
    }
    // Example: if only ll_ai_search_fail is missing, lookups stop there after six successes and
    // the message ends with that id's resource name. The last six ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
