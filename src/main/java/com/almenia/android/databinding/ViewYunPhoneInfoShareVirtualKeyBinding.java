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

import com.almenia.android.R;

/**
 * Binding for view_yun_phone_info_share_virtual_key, the bottom bar of the shared-screen control panel:
 * a LinearLayout root with ImageView and TextView pairs for back, home screen, menu and virtual key.
 * Unlike view_yun_phone_info_virtual_key it has no virtual key status icon.
 */
public final class ViewYunPhoneInfoShareVirtualKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flActivityYunPhoneInfoBottomBack;

  @NonNull
  public final ImageView flActivityYunPhoneInfoBottomHomeScreen;

  @NonNull
  public final ImageView flActivityYunPhoneInfoBottomMenu;

  @NonNull
  public final ImageView flActivityYunPhoneInfoBottomVirtualKey;

  @NonNull
  public final TextView tvActivityYunPhoneInfoBottomBack;

  @NonNull
  public final TextView tvActivityYunPhoneInfoBottomHomeScreen;

  @NonNull
  public final TextView tvActivityYunPhoneInfoBottomMenu;

  @NonNull
  public final TextView tvActivityYunPhoneInfoBottomVirtualKey;

  private ViewYunPhoneInfoShareVirtualKeyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flActivityYunPhoneInfoBottomBack,
      @NonNull ImageView flActivityYunPhoneInfoBottomHomeScreen,
      @NonNull ImageView flActivityYunPhoneInfoBottomMenu,
      @NonNull ImageView flActivityYunPhoneInfoBottomVirtualKey,
      @NonNull TextView tvActivityYunPhoneInfoBottomBack,
      @NonNull TextView tvActivityYunPhoneInfoBottomHomeScreen,
      @NonNull TextView tvActivityYunPhoneInfoBottomMenu,
      @NonNull TextView tvActivityYunPhoneInfoBottomVirtualKey) {
    this.rootView = rootView;
    this.flActivityYunPhoneInfoBottomBack = flActivityYunPhoneInfoBottomBack;
    this.flActivityYunPhoneInfoBottomHomeScreen = flActivityYunPhoneInfoBottomHomeScreen;
    this.flActivityYunPhoneInfoBottomMenu = flActivityYunPhoneInfoBottomMenu;
    this.flActivityYunPhoneInfoBottomVirtualKey = flActivityYunPhoneInfoBottomVirtualKey;
    this.tvActivityYunPhoneInfoBottomBack = tvActivityYunPhoneInfoBottomBack;
    this.tvActivityYunPhoneInfoBottomHomeScreen = tvActivityYunPhoneInfoBottomHomeScreen;
    this.tvActivityYunPhoneInfoBottomMenu = tvActivityYunPhoneInfoBottomMenu;
    this.tvActivityYunPhoneInfoBottomVirtualKey = tvActivityYunPhoneInfoBottomVirtualKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoShareVirtualKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoShareVirtualKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yun_phone_info_share_virtual_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoShareVirtualKeyBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_activity_yun_phone_info_bottom_back;
      ImageView flActivityYunPhoneInfoBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottomBack == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_bottom_home_screen;
      ImageView flActivityYunPhoneInfoBottomHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottomHomeScreen == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_bottom_menu;
      ImageView flActivityYunPhoneInfoBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottomMenu == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_bottom_virtual_key;
      ImageView flActivityYunPhoneInfoBottomVirtualKey = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottomVirtualKey == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_bottom_back;
      TextView tvActivityYunPhoneInfoBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoBottomBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_bottom_home_screen;
      TextView tvActivityYunPhoneInfoBottomHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoBottomHomeScreen == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_bottom_menu;
      TextView tvActivityYunPhoneInfoBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_bottom_virtual_key;
      TextView tvActivityYunPhoneInfoBottomVirtualKey = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoBottomVirtualKey == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewYunPhoneInfoShareVirtualKeyBinding((LinearLayout) rootView, flActivityYunPhoneInfoBottomBack, flActivityYunPhoneInfoBottomHomeScreen, flActivityYunPhoneInfoBottomMenu, flActivityYunPhoneInfoBottomVirtualKey, tvActivityYunPhoneInfoBottomBack, tvActivityYunPhoneInfoBottomHomeScreen, tvActivityYunPhoneInfoBottomMenu, tvActivityYunPhoneInfoBottomVirtualKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
