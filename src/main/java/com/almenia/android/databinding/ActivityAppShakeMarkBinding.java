/*
 * Gives typed, non-null access to the activity_app_shake_mark layout: a RelativeLayout root
 * holding two ImageViews. inflate creates the tree and passes it to bind, which finds both
 * children by ID, casts the root and builds the instance. If either child is absent, bind throws a
 * NullPointerException naming the missing resource, so the fields are never null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAppShakeMarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public static ActivityAppShakeMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppShakeMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, not the parent. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_shake_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityAppShakeMarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivFlag) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivFlag = ivFlag;
  }

  @NonNull
  public static ActivityAppShakeMarkBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The back button is searched before the flag, and the first null exits this block.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      return new ActivityAppShakeMarkBinding((RelativeLayout) rootView, btnBack, ivFlag);
    }
    // If both views are missing, the message names the back button, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
