/*
 * Binds the children of the tx_pre_item_view layout to typed final fields, so callers reach each
 * view without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up every child ID in a fixed order under that root. It constructs the binding only when
 * every lookup succeeds; otherwise it throws an exception that names the first ID not found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Immutable holder: every view is captured once in bind, and none of the fields can be reassigned
 * afterwards.
 */
public final class TxPreItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreItemError;

  @NonNull
  public final FrameLayout flPreItemLoading;

  @NonNull
  public final ImageView ivPreItemAuthorizationDevice;

  @NonNull
  public final ImageView ivPreItemCheck;

  @NonNull
  public final ImageView ivPreItemCover;

  @NonNull
  public final ImageView ivPreItemError;

  @NonNull
  public final ImageView ivPreItemLoadingLogo;

  @NonNull
  public final ImageView ivPreItemMore;

  @NonNull
  public final ImageView ivPreItemMyAuthorization;

  @NonNull
  public final ImageView ivPreItemShotScreen;

  @NonNull
  public final ImageView ivPreItemTopVpnState;

  @NonNull
  public final LinearLayout llPreItemTopVpn;

  @NonNull
  public final TextView tvPreItemChild1Fix;

  @NonNull
  public final TextView tvPreItemError;

  @NonNull
  public final TextView tvPreItemLoading;

  /**
   * Although the name starts with tv, the field is typed as ImageView, and bind assigns its lookup
   * to an ImageView. The layout must therefore place an ImageView, or a subclass of it, under this
   * ID, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvPreItemPhoneModelLogo;

  @NonNull
  public final TextView tvPreItemPhoneName;

  @NonNull
  public final TextView tvPreItemPhoneTime;

  @NonNull
  public final TextView tvPreItemTopVpnName;

  @NonNull
  public final TextView tvPreItemTopVpnReconnect;

  /**
   * Typed as plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View viewPreItemCoverShadow;

  @NonNull
  public final View viewPreItemHealthState;

  /**
   * Typed as ImageView even though the name starts with view, matching the type bind uses for its
   * lookup.
   */
  @NonNull
  public final ImageView viewPreItemTopVpnLoading;

  private TxPreItemViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPreItemError,
      @NonNull FrameLayout flPreItemLoading, @NonNull ImageView ivPreItemAuthorizationDevice,
      @NonNull ImageView ivPreItemCheck, @NonNull ImageView ivPreItemCover,
      @NonNull ImageView ivPreItemError, @NonNull ImageView ivPreItemLoadingLogo,
      @NonNull ImageView ivPreItemMore, @NonNull ImageView ivPreItemMyAuthorization,
      @NonNull ImageView ivPreItemShotScreen, @NonNull ImageView ivPreItemTopVpnState,
      @NonNull LinearLayout llPreItemTopVpn, @NonNull TextView tvPreItemChild1Fix,
      @NonNull TextView tvPreItemError, @NonNull TextView tvPreItemLoading,
      @NonNull ImageView tvPreItemPhoneModelLogo, @NonNull TextView tvPreItemPhoneName,
      @NonNull TextView tvPreItemPhoneTime, @NonNull TextView tvPreItemTopVpnName,
      @NonNull TextView tvPreItemTopVpnReconnect, @NonNull View viewPreItemCoverShadow,
      @NonNull View viewPreItemHealthState, @NonNull ImageView viewPreItemTopVpnLoading) {
    this.rootView = rootView;
    this.flPreItemError = flPreItemError;
    this.flPreItemLoading = flPreItemLoading;
    this.ivPreItemAuthorizationDevice = ivPreItemAuthorizationDevice;
    this.ivPreItemCheck = ivPreItemCheck;
    this.ivPreItemCover = ivPreItemCover;
    this.ivPreItemError = ivPreItemError;
    this.ivPreItemLoadingLogo = ivPreItemLoadingLogo;
    this.ivPreItemMore = ivPreItemMore;
    this.ivPreItemMyAuthorization = ivPreItemMyAuthorization;
    this.ivPreItemShotScreen = ivPreItemShotScreen;
    this.ivPreItemTopVpnState = ivPreItemTopVpnState;
    this.llPreItemTopVpn = llPreItemTopVpn;
    this.tvPreItemChild1Fix = tvPreItemChild1Fix;
    this.tvPreItemError = tvPreItemError;
    this.tvPreItemLoading = tvPreItemLoading;
    this.tvPreItemPhoneModelLogo = tvPreItemPhoneModelLogo;
    this.tvPreItemPhoneName = tvPreItemPhoneName;
    this.tvPreItemPhoneTime = tvPreItemPhoneTime;
    this.tvPreItemTopVpnName = tvPreItemTopVpnName;
    this.tvPreItemTopVpnReconnect = tvPreItemTopVpnReconnect;
    this.viewPreItemCoverShadow = viewPreItemCoverShadow;
    this.viewPreItemHealthState = viewPreItemHealthState;
    this.viewPreItemTopVpnLoading = viewPreItemTopVpnLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root that bind received. When inflate was called with attachToParent true,
    // that root is already a child of the parent.
    return rootView;
  }

  @NonNull
  public static TxPreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout parameters therefore aren't resolved against a
    // container, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxPreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the call returns the layout's own root rather than
    // the parent, which is what bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.tx_pre_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the required IDs, such as a root reused by a
   * list adapter. It does not inflate anything itself.
   */
  @NonNull
  public static TxPreItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path with id still set to the ID that was being looked up. For example, if only
    // iv_pre_item_check is missing, the first three lookups succeed, id holds
    // R.id.iv_pre_item_check at the break, and the exception names that resource.
    missingId: {
      // id is assigned before each lookup rather than after, so the error path can report which
      // lookup failed.
      id = R.id.fl_pre_item_error;
      // The lookup searches below rootView, so the root's own ID does not count as a match.
      // Because the helper returns a generic type, a view of the wrong class under this ID fails
      // at this assignment.
      FrameLayout flPreItemError = ViewBindings.findChildViewById(rootView, id);
      if (flPreItemError == null) {
        break missingId;
      }

      id = R.id.fl_pre_item_loading;
      FrameLayout flPreItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPreItemLoading == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_authorization_device;
      ImageView ivPreItemAuthorizationDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemAuthorizationDevice == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_check;
      ImageView ivPreItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_cover;
      ImageView ivPreItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemCover == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_error;
      ImageView ivPreItemError = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemError == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_loading_logo;
      ImageView ivPreItemLoadingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemLoadingLogo == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_more;
      ImageView ivPreItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemMore == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_my_authorization;
      ImageView ivPreItemMyAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemMyAuthorization == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_shot_screen;
      ImageView ivPreItemShotScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemShotScreen == null) {
        break missingId;
      }

      id = R.id.iv_pre_item_top_vpn_state;
      ImageView ivPreItemTopVpnState = ViewBindings.findChildViewById(rootView, id);
      if (ivPreItemTopVpnState == null) {
        break missingId;
      }

      id = R.id.ll_pre_item_top_vpn;
      LinearLayout llPreItemTopVpn = ViewBindings.findChildViewById(rootView, id);
      if (llPreItemTopVpn == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_child1_fix;
      TextView tvPreItemChild1Fix = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemChild1Fix == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_error;
      TextView tvPreItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemError == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_loading;
      TextView tvPreItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemLoading == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_phone_model_logo;
      ImageView tvPreItemPhoneModelLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemPhoneModelLogo == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_phone_name;
      TextView tvPreItemPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemPhoneName == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_phone_time;
      TextView tvPreItemPhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemPhoneTime == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_top_vpn_name;
      TextView tvPreItemTopVpnName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemTopVpnName == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_top_vpn_reconnect;
      TextView tvPreItemTopVpnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemTopVpnReconnect == null) {
        break missingId;
      }

      id = R.id.view_pre_item_cover_shadow;
      View viewPreItemCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewPreItemCoverShadow == null) {
        break missingId;
      }

      id = R.id.view_pre_item_health_state;
      View viewPreItemHealthState = ViewBindings.findChildViewById(rootView, id);
      if (viewPreItemHealthState == null) {
        break missingId;
      }

      id = R.id.view_pre_item_top_vpn_loading;
      ImageView viewPreItemTopVpnLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewPreItemTopVpnLoading == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups have succeeded. A root of any other
      // type therefore gets past the missing-view checks and fails here with a ClassCastException.
      return new TxPreItemViewBinding((FrameLayout) rootView, flPreItemError, flPreItemLoading,
          ivPreItemAuthorizationDevice, ivPreItemCheck, ivPreItemCover, ivPreItemError,
          ivPreItemLoadingLogo, ivPreItemMore, ivPreItemMyAuthorization, ivPreItemShotScreen,
          ivPreItemTopVpnState, llPreItemTopVpn, tvPreItemChild1Fix, tvPreItemError,
          tvPreItemLoading, tvPreItemPhoneModelLogo, tvPreItemPhoneName, tvPreItemPhoneTime,
          tvPreItemTopVpnName, tvPreItemTopVpnReconnect, viewPreItemCoverShadow,
          viewPreItemHealthState, viewPreItemTopVpnLoading);
    }
    // Turns the numeric ID into its resource name, so the message names the view instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with some of its
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
