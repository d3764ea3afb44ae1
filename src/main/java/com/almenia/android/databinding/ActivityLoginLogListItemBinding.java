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
 * Holds non-null references to the four views of the login log list item layout, under a
 * FrameLayout root.
 */
public final class ActivityLoginLogListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivActivityLoginLogListItemAddress;

  @NonNull
  public final TextView ivActivityLoginLogListItemDeviceName;

  @NonNull
  public final ImageView ivActivityLoginLogListItemLoginType;

  @NonNull
  public final TextView ivActivityLoginLogListItemTime;

  @NonNull
  public static ActivityLoginLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout and binds its child Views.
   *
   * @param inflater the LayoutInflater used to inflate its child Views. This value must be
   *     non-null.
   * @param parent an optional parent for the root of the new View hierarchy. This value can be
   *     null.
   * @param attachToParent true to attach the inflated hierarchy to the parent, or false to leave
   *     the new hierarchy unattached.
   * @return the new instance of the layout.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static ActivityLoginLogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, because LayoutInflater returns the parent rather than the new root
    // when attaching, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_login_log_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityLoginLogListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivActivityLoginLogListItemAddress,
      @NonNull TextView ivActivityLoginLogListItemDeviceName,
      @NonNull ImageView ivActivityLoginLogListItemLoginType,
      @NonNull TextView ivActivityLoginLogListItemTime) {
    this.rootView = rootView;
    this.ivActivityLoginLogListItemAddress = ivActivityLoginLogListItemAddress;
    this.ivActivityLoginLogListItemDeviceName = ivActivityLoginLogListItemDeviceName;
    this.ivActivityLoginLogListItemLoginType = ivActivityLoginLogListItemLoginType;
    this.ivActivityLoginLogListItemTime = ivActivityLoginLogListItemTime;
  }

  @NonNull
  public static ActivityLoginLogListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the lookup
    // order decides which missing view gets reported.
    missingId: {
      id = R.id.iv_activity_login_log_list_item_address;
      TextView ivActivityLoginLogListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogListItemAddress == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_log_list_item_device_name;
      TextView ivActivityLoginLogListItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogListItemDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_log_list_item_login_type;
      ImageView ivActivityLoginLogListItemLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogListItemLoginType == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_log_list_item_time;
      TextView ivActivityLoginLogListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogListItemTime == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a FrameLayout
      // then throws ClassCastException.
      return new ActivityLoginLogListItemBinding((FrameLayout) rootView,
          ivActivityLoginLogListItemAddress, ivActivityLoginLogListItemDeviceName,
          ivActivityLoginLogListItemLoginType, ivActivityLoginLogListItemTime);
    }
    // Reached only through a break; the message names the resource rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
