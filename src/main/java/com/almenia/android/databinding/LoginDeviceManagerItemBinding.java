/*
 * Binds one row of the login-device list, inflated from login_device_manager_item, to its
 * selection ImageView and four TextViews inside a FrameLayout root. bind resolves all five
 * children in a fixed order and builds the binding only when each one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate overloads delegate to
 * bind, so every instance has non-null fields and a root that is the inflated view itself.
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
 * 登录设备管理列表单条数据UI 布局。
 */
public final class LoginDeviceManagerItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to FrameLayout, so it must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 选择标记 <p>
   * {@code iv_login_device_manager_item_select}
   */
  @NonNull
  public final ImageView ivLoginDeviceManagerItemSelect;

  /**
   * 当前设备标识 <p>
   * {@code tv_login_device_manager_item_current}
   */
  @NonNull
  public final TextView tvLoginDeviceManagerItemCurrent;

  /**
   * 设备编码与城市 <p>
   * {@code tv_login_device_manager_item_device_code_city}
   */
  @NonNull
  public final TextView tvLoginDeviceManagerItemDeviceCodeCity;

  /**
   * 登录设备名称 <p>
   * {@code tv_login_device_manager_item_device_name}
   */
  @NonNull
  public final TextView tvLoginDeviceManagerItemDeviceName;

  /**
   * 时间文本 <p>
   * {@code tv_login_device_manager_item_time}
   */
  @NonNull
  public final TextView tvLoginDeviceManagerItemTime;

  /**
   * Called only from bind, after all five lookups succeeded, which keeps every field non-null.
   */
  private LoginDeviceManagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoginDeviceManagerItemSelect,
      @NonNull TextView tvLoginDeviceManagerItemCurrent,
      @NonNull TextView tvLoginDeviceManagerItemDeviceCodeCity,
      @NonNull TextView tvLoginDeviceManagerItemDeviceName,
      @NonNull TextView tvLoginDeviceManagerItemTime) {
    this.rootView = rootView;
    this.ivLoginDeviceManagerItemSelect = ivLoginDeviceManagerItemSelect;
    this.tvLoginDeviceManagerItemCurrent = tvLoginDeviceManagerItemCurrent;
    this.tvLoginDeviceManagerItemDeviceCodeCity = tvLoginDeviceManagerItemDeviceCodeCity;
    this.tvLoginDeviceManagerItemDeviceName = tvLoginDeviceManagerItemDeviceName;
    this.tvLoginDeviceManagerItemTime = tvLoginDeviceManagerItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row root gets no layout params until it is added to a container.
   */
  @NonNull
  public static LoginDeviceManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the binding is built from a detached root. It then adds
   * that root to parent only when attachToRoot is true, and parent must then be non-null.
   */
  @NonNull
  public static LoginDeviceManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.login_device_manager_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view inflated from login_device_manager_item or an equal tree. The five ids are
   * searched under rootView in the order of the fields.
   */
  @NonNull
  public static LoginDeviceManagerItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id set to the view it could not find, and that view is
    // reported below.
    missingId: {
      id = R.id.iv_login_device_manager_item_select;
      ImageView ivLoginDeviceManagerItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginDeviceManagerItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_login_device_manager_item_current;
      TextView tvLoginDeviceManagerItemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeviceManagerItemCurrent == null) {
        break missingId;
      }

      // For example, if only tv_login_device_manager_item_device_code_city is missing, the first
      // two checks pass, this one breaks out, and the name and time views are never looked up.
      id = R.id.tv_login_device_manager_item_device_code_city;
      TextView tvLoginDeviceManagerItemDeviceCodeCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeviceManagerItemDeviceCodeCity == null) {
        break missingId;
      }

      id = R.id.tv_login_device_manager_item_device_name;
      TextView tvLoginDeviceManagerItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeviceManagerItemDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_login_device_manager_item_time;
      TextView tvLoginDeviceManagerItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDeviceManagerItemTime == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast here throws if the root is not a
      // FrameLayout.
      return new LoginDeviceManagerItemBinding((FrameLayout) rootView,
          ivLoginDeviceManagerItemSelect, tvLoginDeviceManagerItemCurrent,
          tvLoginDeviceManagerItemDeviceCodeCity, tvLoginDeviceManagerItemDeviceName,
          tvLoginDeviceManagerItemTime);
    }
    // The message holds the full resource name, such as
    // com.almenia.android:id/tv_login_device_manager_item_time when the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
