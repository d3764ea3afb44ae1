/*
 * Binds the activity_msg_syn_app layout to ten typed view fields under a LinearLayout root: an
 * EditText, two ImageViews, a nested LinearLayout, a RecyclerView, four TextViews and a plain
 * View. Both inflate overloads end in bind, so a binding exists only when all ten ids resolve
 * below the root. bind checks them in a fixed order and stops at the first miss, reporting that
 * id's resource name in a NullPointerException. Fields are final and set once in the private
 * constructor, so callers read the views directly without null checks.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMsgSynAppBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivityMsgSynAppKeyword;

  @NonNull
  public final ImageView ivActivityMsgSynAppBack;

  @NonNull
  public final ImageView ivActivityMsgSynAppDndCheck;

  @NonNull
  public final LinearLayout llActivityMsgSynAppDndTime;

  @NonNull
  public final RecyclerView rvActivityMsgSynAppList;

  @NonNull
  public final TextView tvActivityBatchSelectAppTitle;

  @NonNull
  public final TextView tvActivityMsgSynAppCommit;

  @NonNull
  public final TextView tvActivityMsgSynAppDndTime;

  @NonNull
  public final TextView tvActivityMsgSynAppSelectCount;

  @NonNull
  public final View viewActivityMsgSynAppDndTimeLine;

  @NonNull
  public static ActivityMsgSynAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSynAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return the parent
    // rather than the layout's root, and bind needs the root. parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_msg_syn_app, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityMsgSynAppBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityMsgSynAppKeyword, @NonNull ImageView ivActivityMsgSynAppBack,
      @NonNull ImageView ivActivityMsgSynAppDndCheck,
      @NonNull LinearLayout llActivityMsgSynAppDndTime,
      @NonNull RecyclerView rvActivityMsgSynAppList,
      @NonNull TextView tvActivityBatchSelectAppTitle,
      @NonNull TextView tvActivityMsgSynAppCommit, @NonNull TextView tvActivityMsgSynAppDndTime,
      @NonNull TextView tvActivityMsgSynAppSelectCount,
      @NonNull View viewActivityMsgSynAppDndTimeLine) {
    this.rootView = rootView;
    this.etActivityMsgSynAppKeyword = etActivityMsgSynAppKeyword;
    this.ivActivityMsgSynAppBack = ivActivityMsgSynAppBack;
    this.ivActivityMsgSynAppDndCheck = ivActivityMsgSynAppDndCheck;
    this.llActivityMsgSynAppDndTime = llActivityMsgSynAppDndTime;
    this.rvActivityMsgSynAppList = rvActivityMsgSynAppList;
    this.tvActivityBatchSelectAppTitle = tvActivityBatchSelectAppTitle;
    this.tvActivityMsgSynAppCommit = tvActivityMsgSynAppCommit;
    this.tvActivityMsgSynAppDndTime = tvActivityMsgSynAppDndTime;
    this.tvActivityMsgSynAppSelectCount = tvActivityMsgSynAppSelectCount;
    this.viewActivityMsgSynAppDndTimeLine = viewActivityMsgSynAppDndTimeLine;
  }

  @NonNull
  public static ActivityMsgSynAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the one that failed. For
    // example, if the keyword and back views are found but dnd_check is not, the message names
    // iv_activity_msg_syn_app_dnd_check, and the remaining seven ids are never searched.
    missingId: {
      id = R.id.et_activity_msg_syn_app_keyword;
      EditText etActivityMsgSynAppKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMsgSynAppKeyword == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_app_back;
      ImageView ivActivityMsgSynAppBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynAppBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_app_dnd_check;
      ImageView ivActivityMsgSynAppDndCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynAppDndCheck == null) {
        break missingId;
      }

      id = R.id.ll_activity_msg_syn_app_dnd_time;
      LinearLayout llActivityMsgSynAppDndTime = ViewBindings.findChildViewById(rootView, id);
      if (llActivityMsgSynAppDndTime == null) {
        break missingId;
      }

      id = R.id.rv_activity_msg_syn_app_list;
      RecyclerView rvActivityMsgSynAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMsgSynAppList == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_select_app_title;
      TextView tvActivityBatchSelectAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchSelectAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_app_commit;
      TextView tvActivityMsgSynAppCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynAppCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_app_dnd_time;
      TextView tvActivityMsgSynAppDndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynAppDndTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_app_select_count;
      TextView tvActivityMsgSynAppSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynAppSelectCount == null) {
        break missingId;
      }

      id = R.id.view_activity_msg_syn_app_dnd_time_line;
      View viewActivityMsgSynAppDndTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityMsgSynAppDndTimeLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type would fail
      // here with ClassCastException.
      return new ActivityMsgSynAppBinding((LinearLayout) rootView, etActivityMsgSynAppKeyword,
          ivActivityMsgSynAppBack, ivActivityMsgSynAppDndCheck, llActivityMsgSynAppDndTime,
          rvActivityMsgSynAppList, tvActivityBatchSelectAppTitle, tvActivityMsgSynAppCommit,
          tvActivityMsgSynAppDndTime, tvActivityMsgSynAppSelectCount,
          viewActivityMsgSynAppDndTimeLine);
    }
    // getResourceName gives the full package:type/entry form, and throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
