/*
 * Binds the LinearLayout root of the view_yun_phone_info_share_other_function layout to eight
 * children: four ImageViews and four TextViews that pair up by name suffix (back, home screen,
 * menu, virtual key). Either inflate overload builds the tree and passes it to bind. bind resolves
 * the children one by one, the four ImageViews first and then the four TextViews, and constructs
 * the immutable holder only when all eight exist. A missing child ends binding with an exception
 * that names its resource id.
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

import com.almenia.android.R;

public final class ViewYunPhoneInfoShareOtherFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ImageView field has a TextView counterpart below with the same suffix. They are separate
   * views, looked up independently, so either one can be the missing view that fails binding.
   */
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

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * each of the eight references is non-null.
   */
  private ViewYunPhoneInfoShareOtherFunctionBinding(@NonNull LinearLayout rootView,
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
  public static ViewYunPhoneInfoShareOtherFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoShareOtherFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, not the parent,
    // before bind casts it. parent, if present, only supplies layout params.
    View root = inflater.inflate(R.layout.view_yun_phone_info_share_other_function, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoShareOtherFunctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Order matters for error reporting. If both the back ImageView and the menu TextView are
    // missing, the first check to fail is fl_activity_yun_phone_info_bottom_back, so that is the
    // id reported.
    missingId: {
      id = R.id.fl_activity_yun_phone_info_bottom_back;
      // A child with this id but a non-ImageView class fails the assignment with
      // ClassCastException instead of yielding null.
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

      // The TextView lookups begin only after all four ImageViews are found.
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

      // Reached only after all eight lookups succeed. The top view of the layout must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ViewYunPhoneInfoShareOtherFunctionBinding((LinearLayout) rootView,
          flActivityYunPhoneInfoBottomBack, flActivityYunPhoneInfoBottomHomeScreen,
          flActivityYunPhoneInfoBottomMenu, flActivityYunPhoneInfoBottomVirtualKey,
          tvActivityYunPhoneInfoBottomBack, tvActivityYunPhoneInfoBottomHomeScreen,
          tvActivityYunPhoneInfoBottomMenu, tvActivityYunPhoneInfoBottomVirtualKey);
    }
    // Converts the id of the first view not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding never returns a partial result: callers get either all eight views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
