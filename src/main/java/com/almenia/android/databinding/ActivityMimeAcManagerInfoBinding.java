/*
 * Keeps direct references to the views of the activity_mime_ac_manager_info layout, so callers
 * read them as fields instead of searching the view tree. Both inflate methods build the tree from
 * that layout and hand its root to bind. bind looks up sixteen required views under that root and
 * passes them, with the root, to the private constructor. If any lookup finds nothing, no instance
 * is made and bind throws a NullPointerException naming the missing id. Every field is final, so
 * one instance always describes the same tree that getRoot returns.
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

/**
 * Implements ViewBinding only through getRoot; the instance has no other behavior, and none of its
 * state changes after the constructor runs.
 */
public final class ActivityMimeAcManagerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_activity_mime_ac_manager_info_back, which is the first lookup in bind, so when
   * it is missing the error names it even if later views are missing too.
   */
  @NonNull
  public final ImageView ivActivityMimeAcManagerInfoBack;

  /**
   * Found under ll_activity_mime_ac_manager_info_bottom; the lookup result is assigned to a
   * LinearLayout variable, so a view of another class with that id fails with ClassCastException
   * rather than being stored.
   */
  @NonNull
  public final LinearLayout llActivityMimeAcManagerInfoBottom;

  /**
   * Each TextView field from here on maps to the tv_activity_mime_ac_manager_info_ id with the
   * matching suffix, and bind looks them up in the same order they are declared.
   */
  @NonNull
  public final TextView tvActivityMimeAcManagerInfoAcCode;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoCanceltime;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoDeviceName;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoDeviceOrderid;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoEndtime;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoHasTime;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoModelid;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoStarttime;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoStatus;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoTitle;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoToAddtime;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoToCancelAc;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoType;

  @NonNull
  public final TextView tvActivityMimeAcManagerInfoUid;

  /**
   * Private, so instances come only from bind, which passes only views it has already found
   * non-null; fourteen parameters share the TextView type, so swapping two arguments in bind would
   * still compile and put a view in the wrong field.
   */
  private ActivityMimeAcManagerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityMimeAcManagerInfoBack,
      @NonNull LinearLayout llActivityMimeAcManagerInfoBottom,
      @NonNull TextView tvActivityMimeAcManagerInfoAcCode,
      @NonNull TextView tvActivityMimeAcManagerInfoCanceltime,
      @NonNull TextView tvActivityMimeAcManagerInfoDeviceName,
      @NonNull TextView tvActivityMimeAcManagerInfoDeviceOrderid,
      @NonNull TextView tvActivityMimeAcManagerInfoEndtime,
      @NonNull TextView tvActivityMimeAcManagerInfoHasTime,
      @NonNull TextView tvActivityMimeAcManagerInfoModelid,
      @NonNull TextView tvActivityMimeAcManagerInfoStarttime,
      @NonNull TextView tvActivityMimeAcManagerInfoStatus,
      @NonNull TextView tvActivityMimeAcManagerInfoTitle,
      @NonNull TextView tvActivityMimeAcManagerInfoToAddtime,
      @NonNull TextView tvActivityMimeAcManagerInfoToCancelAc,
      @NonNull TextView tvActivityMimeAcManagerInfoType,
      @NonNull TextView tvActivityMimeAcManagerInfoUid) {
    this.rootView = rootView;
    this.ivActivityMimeAcManagerInfoBack = ivActivityMimeAcManagerInfoBack;
    this.llActivityMimeAcManagerInfoBottom = llActivityMimeAcManagerInfoBottom;
    this.tvActivityMimeAcManagerInfoAcCode = tvActivityMimeAcManagerInfoAcCode;
    this.tvActivityMimeAcManagerInfoCanceltime = tvActivityMimeAcManagerInfoCanceltime;
    this.tvActivityMimeAcManagerInfoDeviceName = tvActivityMimeAcManagerInfoDeviceName;
    this.tvActivityMimeAcManagerInfoDeviceOrderid = tvActivityMimeAcManagerInfoDeviceOrderid;
    this.tvActivityMimeAcManagerInfoEndtime = tvActivityMimeAcManagerInfoEndtime;
    this.tvActivityMimeAcManagerInfoHasTime = tvActivityMimeAcManagerInfoHasTime;
    this.tvActivityMimeAcManagerInfoModelid = tvActivityMimeAcManagerInfoModelid;
    this.tvActivityMimeAcManagerInfoStarttime = tvActivityMimeAcManagerInfoStarttime;
    this.tvActivityMimeAcManagerInfoStatus = tvActivityMimeAcManagerInfoStatus;
    this.tvActivityMimeAcManagerInfoTitle = tvActivityMimeAcManagerInfoTitle;
    this.tvActivityMimeAcManagerInfoToAddtime = tvActivityMimeAcManagerInfoToAddtime;
    this.tvActivityMimeAcManagerInfoToCancelAc = tvActivityMimeAcManagerInfoToCancelAc;
    this.tvActivityMimeAcManagerInfoType = tvActivityMimeAcManagerInfoType;
    this.tvActivityMimeAcManagerInfoUid = tvActivityMimeAcManagerInfoUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was given to bind, so every view held in the fields lies inside
    // this object's tree.
    return rootView;
  }

  @NonNull
  public static ActivityMimeAcManagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from one; the caller decides
    // where to put getRoot, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMimeAcManagerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent; a non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_mime_ac_manager_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown while
    // the root already sits inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all sixteen ids, not only one made by inflate, as long as
   * the root itself is a LinearLayout.
   */
  @NonNull
  public static ActivityMimeAcManagerInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so id holds the first absent view;
    // for example, if both the title and uid views are missing, only the title id reaches the
    // message.
    missingId: {
      id = R.id.iv_activity_mime_ac_manager_info_back;
      ImageView ivActivityMimeAcManagerInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMimeAcManagerInfoBack == null) {
        break missingId;
      }

      id = R.id.ll_activity_mime_ac_manager_info_bottom;
      LinearLayout llActivityMimeAcManagerInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (llActivityMimeAcManagerInfoBottom == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_ac_code;
      TextView tvActivityMimeAcManagerInfoAcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoAcCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_canceltime;
      TextView tvActivityMimeAcManagerInfoCanceltime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoCanceltime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_device_name;
      TextView tvActivityMimeAcManagerInfoDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_device_orderid;
      TextView tvActivityMimeAcManagerInfoDeviceOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoDeviceOrderid == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_endtime;
      TextView tvActivityMimeAcManagerInfoEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoEndtime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_has_time;
      TextView tvActivityMimeAcManagerInfoHasTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoHasTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_modelid;
      TextView tvActivityMimeAcManagerInfoModelid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoModelid == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_starttime;
      TextView tvActivityMimeAcManagerInfoStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoStarttime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_status;
      TextView tvActivityMimeAcManagerInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_title;
      TextView tvActivityMimeAcManagerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_to_addtime;
      TextView tvActivityMimeAcManagerInfoToAddtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoToAddtime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_to_cancel_ac;
      TextView tvActivityMimeAcManagerInfoToCancelAc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoToCancelAc == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_type;
      TextView tvActivityMimeAcManagerInfoType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoType == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_info_uid;
      TextView tvActivityMimeAcManagerInfoUid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerInfoUid == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the root cast is not checked first, so a
      // root of another class throws ClassCastException here instead of the NullPointerException
      // below.
      return new ActivityMimeAcManagerInfoBinding((LinearLayout) rootView,
          ivActivityMimeAcManagerInfoBack, llActivityMimeAcManagerInfoBottom,
          tvActivityMimeAcManagerInfoAcCode, tvActivityMimeAcManagerInfoCanceltime,
          tvActivityMimeAcManagerInfoDeviceName, tvActivityMimeAcManagerInfoDeviceOrderid,
          tvActivityMimeAcManagerInfoEndtime, tvActivityMimeAcManagerInfoHasTime,
          tvActivityMimeAcManagerInfoModelid, tvActivityMimeAcManagerInfoStarttime,
          tvActivityMimeAcManagerInfoStatus, tvActivityMimeAcManagerInfoTitle,
          tvActivityMimeAcManagerInfoToAddtime, tvActivityMimeAcManagerInfoToCancelAc,
          tvActivityMimeAcManagerInfoType, tvActivityMimeAcManagerInfoUid);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing uid view
    // yields "com.almenia.android:id/tv_activity_mime_ac_manager_info_uid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
