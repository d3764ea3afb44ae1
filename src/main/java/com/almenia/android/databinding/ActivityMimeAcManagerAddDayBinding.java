/*
 * Binds the views of one inflated layout whose root is a LinearLayout to typed final fields, so
 * callers reach each child without their own lookups. Both inflate overloads end in bind, which
 * can also be called on a view tree inflated elsewhere. bind walks seventeen required child IDs in
 * a fixed order and keeps the current ID in a local. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first ID it could not find.
 * Instances hold no other state, and every field is set once in the constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

/**
 * Instances come only from bind, since the constructor is private, so every field below refers to
 * a view that was actually found.
 */
public final class ActivityMimeAcManagerAddDayBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind: the top of the layout itself, never the parent
   * it may have been attached to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one EditText among the bound children; apart from the back ImageView and tvTimeType, all
   * the others are plain TextViews.
   */
  @NonNull
  public final EditText etActivityMimeAcManagerAdDay;

  @NonNull
  public final ImageView ivActivityMimeAcManagerAdBack;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdAcCode;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdAdd;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdCut;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdDaysHasTime;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdDaysRemaining;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdDeviceName;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdDeviceOrderid;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdEndtime;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdModelid;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdStarttime;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdText;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdTitle;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdToAddtime;

  @NonNull
  public final TextView tvActivityMimeAcManagerAdUid;

  /**
   * Declared with the project's own CustomTextView type, so the view carrying ID tv_time_type must
   * be of that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomTextView tvTimeType;

  @NonNull
  public static ActivityMimeAcManagerAddDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree gets no layout params from a parent and
    // stays detached; it is up to the caller to place getRoot into a hierarchy.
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
  public static ActivityMimeAcManagerAddDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated layout, and bind needs the layout's own LinearLayout root. Passing
    // parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_mime_ac_manager_add_day, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required ID is missing, the exception comes once the
    // tree is already inside parent.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrower than the View return type declared by ViewBinding, so callers get the LinearLayout
    // without a cast.
    return rootView;
  }

  /**
   * Only bind calls this, and only after all seventeen lookups returned non-null views.
   */
  private ActivityMimeAcManagerAddDayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityMimeAcManagerAdDay,
      @NonNull ImageView ivActivityMimeAcManagerAdBack,
      @NonNull TextView tvActivityMimeAcManagerAdAcCode,
      @NonNull TextView tvActivityMimeAcManagerAdAdd,
      @NonNull TextView tvActivityMimeAcManagerAdCut,
      @NonNull TextView tvActivityMimeAcManagerAdDaysHasTime,
      @NonNull TextView tvActivityMimeAcManagerAdDaysRemaining,
      @NonNull TextView tvActivityMimeAcManagerAdDeviceName,
      @NonNull TextView tvActivityMimeAcManagerAdDeviceOrderid,
      @NonNull TextView tvActivityMimeAcManagerAdEndtime,
      @NonNull TextView tvActivityMimeAcManagerAdModelid,
      @NonNull TextView tvActivityMimeAcManagerAdStarttime,
      @NonNull TextView tvActivityMimeAcManagerAdText,
      @NonNull TextView tvActivityMimeAcManagerAdTitle,
      @NonNull TextView tvActivityMimeAcManagerAdToAddtime,
      @NonNull TextView tvActivityMimeAcManagerAdUid, @NonNull CustomTextView tvTimeType) {
    this.rootView = rootView;
    this.etActivityMimeAcManagerAdDay = etActivityMimeAcManagerAdDay;
    this.ivActivityMimeAcManagerAdBack = ivActivityMimeAcManagerAdBack;
    this.tvActivityMimeAcManagerAdAcCode = tvActivityMimeAcManagerAdAcCode;
    this.tvActivityMimeAcManagerAdAdd = tvActivityMimeAcManagerAdAdd;
    this.tvActivityMimeAcManagerAdCut = tvActivityMimeAcManagerAdCut;
    this.tvActivityMimeAcManagerAdDaysHasTime = tvActivityMimeAcManagerAdDaysHasTime;
    this.tvActivityMimeAcManagerAdDaysRemaining = tvActivityMimeAcManagerAdDaysRemaining;
    this.tvActivityMimeAcManagerAdDeviceName = tvActivityMimeAcManagerAdDeviceName;
    this.tvActivityMimeAcManagerAdDeviceOrderid = tvActivityMimeAcManagerAdDeviceOrderid;
    this.tvActivityMimeAcManagerAdEndtime = tvActivityMimeAcManagerAdEndtime;
    this.tvActivityMimeAcManagerAdModelid = tvActivityMimeAcManagerAdModelid;
    this.tvActivityMimeAcManagerAdStarttime = tvActivityMimeAcManagerAdStarttime;
    this.tvActivityMimeAcManagerAdText = tvActivityMimeAcManagerAdText;
    this.tvActivityMimeAcManagerAdTitle = tvActivityMimeAcManagerAdTitle;
    this.tvActivityMimeAcManagerAdToAddtime = tvActivityMimeAcManagerAdToAddtime;
    this.tvActivityMimeAcManagerAdUid = tvActivityMimeAcManagerAdUid;
    this.tvTimeType = tvTimeType;
  }

  /**
   * rootView must itself be a LinearLayout built from this layout, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityMimeAcManagerAddDayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Every successful path returns from inside this labeled block, so reaching the code after it
    // means a lookup failed, and id then still holds that lookup's ID.
    missingId: {
      // id is assigned before each lookup rather than after, so a break leaves it pointing at the
      // view that was not found. Example: if only tv_activity_mime_ac_manager_ad_add is absent,
      // the first three lookups succeed and the fourth breaks. The message then names
      // tv_activity_mime_ac_manager_ad_add, and the thirteen lookups after it never run.
      id = R.id.et_activity_mime_ac_manager_ad_day;
      // findChildViewById is generic, so assigning its result to EditText casts the found view; a
      // view of another class under this ID throws ClassCastException instead of the missing-view
      // error.
      EditText etActivityMimeAcManagerAdDay = ViewBindings.findChildViewById(rootView, id);
      if (etActivityMimeAcManagerAdDay == null) {
        break missingId;
      }

      id = R.id.iv_activity_mime_ac_manager_ad_back;
      ImageView ivActivityMimeAcManagerAdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMimeAcManagerAdBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_ac_code;
      TextView tvActivityMimeAcManagerAdAcCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdAcCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_add;
      TextView tvActivityMimeAcManagerAdAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdAdd == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_cut;
      TextView tvActivityMimeAcManagerAdCut = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdCut == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_days_has_time;
      TextView tvActivityMimeAcManagerAdDaysHasTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdDaysHasTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_days_remaining;
      TextView tvActivityMimeAcManagerAdDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdDaysRemaining == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_device_name;
      TextView tvActivityMimeAcManagerAdDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_device_orderid;
      TextView tvActivityMimeAcManagerAdDeviceOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdDeviceOrderid == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_endtime;
      TextView tvActivityMimeAcManagerAdEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdEndtime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_modelid;
      TextView tvActivityMimeAcManagerAdModelid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdModelid == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_starttime;
      TextView tvActivityMimeAcManagerAdStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdStarttime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_text;
      TextView tvActivityMimeAcManagerAdText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdText == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_title;
      TextView tvActivityMimeAcManagerAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_to_addtime;
      TextView tvActivityMimeAcManagerAdToAddtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdToAddtime == null) {
        break missingId;
      }

      id = R.id.tv_activity_mime_ac_manager_ad_uid;
      TextView tvActivityMimeAcManagerAdUid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMimeAcManagerAdUid == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      CustomTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the field order.
      return new ActivityMimeAcManagerAddDayBinding((LinearLayout) rootView,
          etActivityMimeAcManagerAdDay, ivActivityMimeAcManagerAdBack,
          tvActivityMimeAcManagerAdAcCode, tvActivityMimeAcManagerAdAdd,
          tvActivityMimeAcManagerAdCut, tvActivityMimeAcManagerAdDaysHasTime,
          tvActivityMimeAcManagerAdDaysRemaining, tvActivityMimeAcManagerAdDeviceName,
          tvActivityMimeAcManagerAdDeviceOrderid, tvActivityMimeAcManagerAdEndtime,
          tvActivityMimeAcManagerAdModelid, tvActivityMimeAcManagerAdStarttime,
          tvActivityMimeAcManagerAdText, tvActivityMimeAcManagerAdTitle,
          tvActivityMimeAcManagerAdToAddtime, tvActivityMimeAcManagerAdUid, tvTimeType);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When two or more children are absent, only the first one in lookup order is named, so fixing
    // it may expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
