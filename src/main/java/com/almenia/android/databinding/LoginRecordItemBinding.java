/*
 * Binds one row of the saved-login list, inflated from login_record_item, to its delete ImageView
 * and account TextView under a FrameLayout root. Both inflate overloads pass the inflated view to
 * bind. bind builds the binding only when both children exist, so the fields never hold null.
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

/**
 * 登录记录列表单条数据UI 布局。
 */
public final class LoginRecordItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 登录账号记录 删除按钮 <p>
   * {@code iv_login_record_item_del}
   */
  @NonNull
  public final ImageView ivLoginRecordItemDel;

  /**
   * 登录账号记录 账号文本 <p>
   * {@code tv_login_record_item_account}
   */
  @NonNull
  public final TextView tvLoginRecordItemAccount;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private LoginRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoginRecordItemDel, @NonNull TextView tvLoginRecordItemAccount) {
    this.rootView = rootView;
    this.ivLoginRecordItemDel = ivLoginRecordItemDel;
    this.tvLoginRecordItemAccount = tvLoginRecordItemAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the row to parent when attachToRoot is true. Parent must be
   * non-null in that case.
   */
  @NonNull
  public static LoginRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.login_record_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The delete icon is checked first. If it is missing, the account view is never looked up and
    // the error names iv_login_record_item_del.
    missingId: {
      id = R.id.iv_login_record_item_del;
      ImageView ivLoginRecordItemDel = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginRecordItemDel == null) {
        break missingId;
      }

      id = R.id.tv_login_record_item_account;
      TextView tvLoginRecordItemAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRecordItemAccount == null) {
        break missingId;
      }

      return new LoginRecordItemBinding((FrameLayout) rootView, ivLoginRecordItemDel,
          tvLoginRecordItemAccount);
    }
    // Converts the failed id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
