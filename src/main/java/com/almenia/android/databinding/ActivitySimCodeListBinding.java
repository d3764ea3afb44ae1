/*
 * Gives typed access to the activity_sim_code_list layout: a root FrameLayout holding an EditText,
 * an ImageView, a RecyclerView and a TextView. inflate builds the layout and hands its root to
 * bind, which finds each child by id and throws, naming the first id with no view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivitySimCodeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from et_activity_one_key_new_info_keyword, and the title field from
   * tv_activity_one_key_new_info_title. These ids do not carry the sim_code_list prefix the other
   * two use, so the layout must keep those exact ids for bind to succeed.
   */
  @NonNull
  public final EditText etActivityOneKeyNewInfoKeyword;

  @NonNull
  public final ImageView ivActivitySimCodeListBack;

  @NonNull
  public final RecyclerView rvActivitySimCodeList;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoTitle;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private ActivitySimCodeListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityOneKeyNewInfoKeyword,
      @NonNull ImageView ivActivitySimCodeListBack,
      @NonNull RecyclerView rvActivitySimCodeList,
      @NonNull TextView tvActivityOneKeyNewInfoTitle) {
    this.rootView = rootView;
    this.etActivityOneKeyNewInfoKeyword = etActivityOneKeyNewInfoKeyword;
    this.ivActivitySimCodeListBack = ivActivitySimCodeListBack;
    this.rvActivitySimCodeList = rvActivitySimCodeList;
    this.tvActivityOneKeyNewInfoTitle = tvActivityOneKeyNewInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the FrameLayout itself. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sim_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimCodeListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with the EditText and ImageView found but no
    // RecyclerView, the break leaves id as R.id.rv_activity_sim_code_list and the title lookup
    // never runs.
    missingId: {
      id = R.id.et_activity_one_key_new_info_keyword;
      EditText etActivityOneKeyNewInfoKeyword = ViewBindings.findChildViewById(rootView, R.id.et_activity_one_key_new_info_keyword);
      if (etActivityOneKeyNewInfoKeyword == null) {
        break missingId;
      }

      id = R.id.iv_activity_sim_code_list_back;
      ImageView ivActivitySimCodeListBack = ViewBindings.findChildViewById(rootView, R.id.iv_activity_sim_code_list_back);
      if (ivActivitySimCodeListBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_sim_code_list;
      RecyclerView rvActivitySimCodeList = ViewBindings.findChildViewById(rootView, R.id.rv_activity_sim_code_list);
      if (rvActivitySimCodeList == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_title;
      TextView tvActivityOneKeyNewInfoTitle = ViewBindings.findChildViewById(rootView, R.id.tv_activity_one_key_new_info_title);
      if (tvActivityOneKeyNewInfoTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivitySimCodeListBinding((FrameLayout) rootView, etActivityOneKeyNewInfoKeyword,
          ivActivitySimCodeListBack, rvActivitySimCodeList, tvActivityOneKeyNewInfoTitle);
    }
    // The int id becomes its package:type/entry name, so the message ends in something like
    // id/rv_activity_sim_code_list rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
