/*
 * Keeps references to the five views of the activity_msg layout, under a LinearLayout root: a back
 * image, a clear image, a clear text, a MagicIndicator and a ViewPager. The inflate methods build
 * the tree and pass its root to bind, which looks the five ids up in a fixed order. bind throws a
 * NullPointerException naming the first absent id, and builds an instance only when all five are
 * found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityMsgBack;

  @NonNull
  public final ImageView ivActivityMsgClear;

  /**
   * Found third under magic_indicator_msg_list; bind only stores it and does not link it to
   * vpMsgList, so any pairing of the two is left to the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicatorMsgList;

  /**
   * Both this text and ivActivityMsgClear are required, so a layout that keeps only one clear
   * control fails bind.
   */
  @NonNull
  public final TextView tvActivityMsgClear;

  /**
   * Last in the lookup order, so its id is reported only when every other view was found.
   */
  @NonNull
  public final ViewPager vpMsgList;

  private ActivityMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityMsgBack, @NonNull ImageView ivActivityMsgClear,
      @NonNull MagicIndicator magicIndicatorMsgList, @NonNull TextView tvActivityMsgClear,
      @NonNull ViewPager vpMsgList) {
    this.rootView = rootView;
    this.ivActivityMsgBack = ivActivityMsgBack;
    this.ivActivityMsgClear = ivActivityMsgClear;
    this.magicIndicatorMsgList = magicIndicatorMsgList;
    this.tvActivityMsgClear = tvActivityMsgClear;
    this.vpMsgList = vpMsgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_activity_msg_back;
      ImageView ivActivityMsgBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_clear;
      ImageView ivActivityMsgClear = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgClear == null) {
        break missingId;
      }

      id = R.id.magic_indicator_msg_list;
      MagicIndicator magicIndicatorMsgList = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorMsgList == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_clear;
      TextView tvActivityMsgClear = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgClear == null) {
        break missingId;
      }

      id = R.id.vp_msg_list;
      ViewPager vpMsgList = ViewBindings.findChildViewById(rootView, id);
      if (vpMsgList == null) {
        break missingId;
      }

      // The LinearLayout cast follows all five lookups, so a root of another class throws
      // ClassCastException only after every view was found.
      return new ActivityMsgBinding((LinearLayout) rootView, ivActivityMsgBack, ivActivityMsgClear,
          magicIndicatorMsgList, tvActivityMsgClear, vpMsgList);
    }
    // For example, a missing pager yields "com.almenia.android:id/vp_msg_list" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
