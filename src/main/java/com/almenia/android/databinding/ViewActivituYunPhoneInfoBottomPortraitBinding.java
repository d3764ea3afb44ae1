/*
 * Binds the bottom function bar layout used in portrait, inflating
 * view_activitu_yun_phone_info_bottom_portrait with the same fields and lookup order as the
 * landscape binding. bind fetches the three FrameLayout key containers, the three ImageView key
 * icons and the function toggle icon by ID, then reuses the LinearLayout root for two fields. Both
 * inflate overloads delegate to bind, and bind can be called directly on an already inflated tree.
 * No instance is built unless every child is present.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * 竖屏底部功能布局（含虚拟按键）
 */
public final class ViewActivituYunPhoneInfoBottomPortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyBack;

  @NonNull
  public final FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyHome;

  @NonNull
  public final FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyMenu;

  @NonNull
  public final ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyBack;

  @NonNull
  public final ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyHome;

  @NonNull
  public final ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyMenu;

  @NonNull
  public final ImageView ivShowFunction;

  @NonNull
  public final LinearLayout llActivityYunPhoneInfoBottomVirtualKey;

  private ViewActivituYunPhoneInfoBottomPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyBack,
      @NonNull FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyHome,
      @NonNull FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyMenu,
      @NonNull ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyBack,
      @NonNull ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyHome,
      @NonNull ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyMenu,
      @NonNull ImageView ivShowFunction, @NonNull LinearLayout llActivityYunPhoneInfoBottomVirtualKey) {
    this.rootView = rootView;
    this.flLlActivityYunPhoneInfoBottomVirtualKeyBack = flLlActivityYunPhoneInfoBottomVirtualKeyBack;
    this.flLlActivityYunPhoneInfoBottomVirtualKeyHome = flLlActivityYunPhoneInfoBottomVirtualKeyHome;
    this.flLlActivityYunPhoneInfoBottomVirtualKeyMenu = flLlActivityYunPhoneInfoBottomVirtualKeyMenu;
    this.ivLlActivityYunPhoneInfoBottomVirtualKeyBack = ivLlActivityYunPhoneInfoBottomVirtualKeyBack;
    this.ivLlActivityYunPhoneInfoBottomVirtualKeyHome = ivLlActivityYunPhoneInfoBottomVirtualKeyHome;
    this.ivLlActivityYunPhoneInfoBottomVirtualKeyMenu = ivLlActivityYunPhoneInfoBottomVirtualKeyMenu;
    this.ivShowFunction = ivShowFunction;
    this.llActivityYunPhoneInfoBottomVirtualKey = llActivityYunPhoneInfoBottomVirtualKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivituYunPhoneInfoBottomPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivituYunPhoneInfoBottomPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; passing false keeps the layout root as the result so
    // bind can search beneath it. A true attachToParent then calls addView on parent, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.view_activitu_yun_phone_info_bottom_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivituYunPhoneInfoBottomPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // On the first null lookup the block is left with id naming that view, and the code after the
    // block throws instead of returning. The order is containers back, home, menu, then icons
    // back, home, menu, then the function icon. For example, if only iv_show_function is missing,
    // all six key views are found first and the message names iv_show_function.
    missingId: {
      id = R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back;
      FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyBack = ViewBindings.findChildViewById(rootView, id);
      if (flLlActivityYunPhoneInfoBottomVirtualKeyBack == null) {
        break missingId;
      }

      id = R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home;
      FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyHome = ViewBindings.findChildViewById(rootView, id);
      if (flLlActivityYunPhoneInfoBottomVirtualKeyHome == null) {
        break missingId;
      }

      id = R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu;
      FrameLayout flLlActivityYunPhoneInfoBottomVirtualKeyMenu = ViewBindings.findChildViewById(rootView, id);
      if (flLlActivityYunPhoneInfoBottomVirtualKeyMenu == null) {
        break missingId;
      }

      id = R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back;
      ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLlActivityYunPhoneInfoBottomVirtualKeyBack == null) {
        break missingId;
      }

      id = R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home;
      ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyHome = ViewBindings.findChildViewById(rootView, id);
      if (ivLlActivityYunPhoneInfoBottomVirtualKeyHome == null) {
        break missingId;
      }

      id = R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu;
      ImageView ivLlActivityYunPhoneInfoBottomVirtualKeyMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLlActivityYunPhoneInfoBottomVirtualKeyMenu == null) {
        break missingId;
      }

      id = R.id.iv_show_function;
      ImageView ivShowFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivShowFunction == null) {
        break missingId;
      }

      // No lookup is made for the root's own ID; the root is cast directly. A root of another type
      // fails here with a ClassCastException, only after all seven children were found.
      LinearLayout llActivityYunPhoneInfoBottomVirtualKey = (LinearLayout) rootView;

      return new ViewActivituYunPhoneInfoBottomPortraitBinding((LinearLayout) rootView,
          flLlActivityYunPhoneInfoBottomVirtualKeyBack, flLlActivityYunPhoneInfoBottomVirtualKeyHome,
          flLlActivityYunPhoneInfoBottomVirtualKeyMenu, ivLlActivityYunPhoneInfoBottomVirtualKeyBack,
          ivLlActivityYunPhoneInfoBottomVirtualKeyHome, ivLlActivityYunPhoneInfoBottomVirtualKeyMenu,
          ivShowFunction, llActivityYunPhoneInfoBottomVirtualKey);
    }
    // The numeric ID is turned into its package:type/entry resource name so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
