/*
 * Wraps the view tree of R.layout.activity_edit_user_info in one object that holds direct
 * references to its root FrameLayout and five child views, so callers reach them through fields
 * instead of repeated lookups. Both inflate overloads build the tree and hand its root to bind.
 * bind is the only path to the private constructor: it finds each child by id and either returns a
 * fully populated binding or throws. The fields are final, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to FrameLayout by the cast there; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityEditUserinfoAccountManagement;

  @NonNull
  public final FrameLayout flActivityEditUserinfoChangeNickname;

  @NonNull
  public final FrameLayout flActivityEditUserinfoChangePsd;

  @NonNull
  public final ImageView ivActivityEditUserinfoBack;

  @NonNull
  public final TextView tvActivityEditUserinfoNickname;

  private ActivityEditUserInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityEditUserinfoAccountManagement,
      @NonNull FrameLayout flActivityEditUserinfoChangeNickname,
      @NonNull FrameLayout flActivityEditUserinfoChangePsd,
      @NonNull ImageView ivActivityEditUserinfoBack, @NonNull TextView tvActivityEditUserinfoNickname) {
    this.rootView = rootView;
    this.flActivityEditUserinfoAccountManagement = flActivityEditUserinfoAccountManagement;
    this.flActivityEditUserinfoChangeNickname = flActivityEditUserinfoChangeNickname;
    this.flActivityEditUserinfoChangePsd = flActivityEditUserinfoChangePsd;
    this.ivActivityEditUserinfoBack = ivActivityEditUserinfoBack;
    this.tvActivityEditUserinfoNickname = tvActivityEditUserinfoNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is attached nowhere and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches, and bind needs the new root. A non-null parent still supplies layout
    // params for the root, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_activity_edit_userinfo_account_management;
      FrameLayout flActivityEditUserinfoAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (flActivityEditUserinfoAccountManagement == null) {
        break missingId;
      }

      id = R.id.fl_activity_edit_userinfo_change_nickname;
      FrameLayout flActivityEditUserinfoChangeNickname = ViewBindings.findChildViewById(rootView, id);
      if (flActivityEditUserinfoChangeNickname == null) {
        break missingId;
      }

      id = R.id.fl_activity_edit_userinfo_change_psd;
      FrameLayout flActivityEditUserinfoChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (flActivityEditUserinfoChangePsd == null) {
        break missingId;
      }

      id = R.id.iv_activity_edit_userinfo_back;
      ImageView ivActivityEditUserinfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEditUserinfoBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_edit_userinfo_nickname;
      TextView tvActivityEditUserinfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEditUserinfoNickname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after all five
      // children were found.
      return new ActivityEditUserInfoBinding((FrameLayout) rootView,
          flActivityEditUserinfoAccountManagement, flActivityEditUserinfoChangeNickname,
          flActivityEditUserinfoChangePsd, ivActivityEditUserinfoBack, tvActivityEditUserinfoNickname);
    }
    // Reached only through a break, so id still holds the lookup that failed. If the first lookup
    // succeeds and the second fails, id is R.id.fl_activity_edit_userinfo_change_nickname, and the
    // message ends with that entry name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
