/*
 * Binds the activity_ac_manager layout: a LinearLayout root and sixteen required child views,
 * exposed as final fields so a screen can reach them without its own lookups. inflate builds the
 * view tree and passes it to bind, which looks up each child by ID in a fixed order, stops at the
 * first one missing and throws NullPointerException naming that ID. Only when every child is found
 * does it cast the root and call the private constructor, so a returned instance never holds a
 * null view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class ActivityAcManagerBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivityAuthorizationCode;

  @NonNull
  public final EditText etActivityAuthorizationCodeDay;

  @NonNull
  public final FrameLayout flActivityAuthorizationUid;

  /**
   * Typed as TextView, like ivActivityAcManagerAction2, so only TextView methods are available on
   * it without a cast.
   */
  @NonNull
  public final TextView ivActivityAcManagerAction1;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View ivActivityAcManagerAction1Line1;

  @NonNull
  public final TextView ivActivityAcManagerAction2;

  @NonNull
  public final View ivActivityAcManagerAction2Line2;

  @NonNull
  public final ImageView ivActivityAcManagerBack;

  @NonNull
  public final ImageView ivActivityAuthorizationCodeAdd;

  @NonNull
  public final ImageView ivActivityAuthorizationCodeCut;

  @NonNull
  public final TextView tvActivityAcManagerCreate;

  @NonNull
  public final TextView tvActivityAcManagerModelid;

  @NonNull
  public final TextView tvActivityAcManagerName;

  @NonNull
  public final TextView tvActivityAcManagerOrderid;

  @NonNull
  public final TextView tvActivityAcManagerTime;

  /**
   * The only child typed as the app's own CustomTextView; the element with tv_time_type must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView tvTimeType;

  /**
   * Inflates with no parent and without attaching, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityAcManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attachment is done by hand below,
    // and with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_ac_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check in bind runs on every inflation.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private: instances come only from bind, which passes non-null views in field order.
   */
  private ActivityAcManagerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityAuthorizationCode,
      @NonNull EditText etActivityAuthorizationCodeDay,
      @NonNull FrameLayout flActivityAuthorizationUid,
      @NonNull TextView ivActivityAcManagerAction1,
      @NonNull View ivActivityAcManagerAction1Line1,
      @NonNull TextView ivActivityAcManagerAction2,
      @NonNull View ivActivityAcManagerAction2Line2, @NonNull ImageView ivActivityAcManagerBack,
      @NonNull ImageView ivActivityAuthorizationCodeAdd,
      @NonNull ImageView ivActivityAuthorizationCodeCut,
      @NonNull TextView tvActivityAcManagerCreate,
      @NonNull TextView tvActivityAcManagerModelid, @NonNull TextView tvActivityAcManagerName,
      @NonNull TextView tvActivityAcManagerOrderid, @NonNull TextView tvActivityAcManagerTime,
      @NonNull CustomTextView tvTimeType) {
    this.rootView = rootView;
    this.etActivityAuthorizationCode = etActivityAuthorizationCode;
    this.etActivityAuthorizationCodeDay = etActivityAuthorizationCodeDay;
    this.flActivityAuthorizationUid = flActivityAuthorizationUid;
    this.ivActivityAcManagerAction1 = ivActivityAcManagerAction1;
    this.ivActivityAcManagerAction1Line1 = ivActivityAcManagerAction1Line1;
    this.ivActivityAcManagerAction2 = ivActivityAcManagerAction2;
    this.ivActivityAcManagerAction2Line2 = ivActivityAcManagerAction2Line2;
    this.ivActivityAcManagerBack = ivActivityAcManagerBack;
    this.ivActivityAuthorizationCodeAdd = ivActivityAuthorizationCodeAdd;
    this.ivActivityAuthorizationCodeCut = ivActivityAuthorizationCodeCut;
    this.tvActivityAcManagerCreate = tvActivityAcManagerCreate;
    this.tvActivityAcManagerModelid = tvActivityAcManagerModelid;
    this.tvActivityAcManagerName = tvActivityAcManagerName;
    this.tvActivityAcManagerOrderid = tvActivityAcManagerOrderid;
    this.tvActivityAcManagerTime = tvActivityAcManagerTime;
    this.tvTimeType = tvTimeType;
  }

  /**
   * Use when the view tree already exists; rootView must be a LinearLayout containing all sixteen
   * IDs.
   */
  @NonNull
  public static ActivityAcManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump past the return with break; only a full set
    // of views reaches the return inside.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.et_activity_authorization_code;
      // findChildViewById searches the children of rootView and returns null when no view has this
      // ID, rather than throwing.
      EditText etActivityAuthorizationCode = ViewBindings.findChildViewById(rootView, R.id.et_activity_authorization_code);
      // Example: if this view is absent, none of the later lookups run and the error names
      // et_activity_authorization_code even if others are missing too.
      if (etActivityAuthorizationCode == null) {
        break missingId;
      }

      id = R.id.et_activity_authorization_code_day;
      EditText etActivityAuthorizationCodeDay = ViewBindings.findChildViewById(rootView, R.id.et_activity_authorization_code_day);
      if (etActivityAuthorizationCodeDay == null) {
        break missingId;
      }

      id = R.id.fl_activity_authorization_uid;
      FrameLayout flActivityAuthorizationUid = ViewBindings.findChildViewById(rootView, R.id.fl_activity_authorization_uid);
      if (flActivityAuthorizationUid == null) {
        break missingId;
      }

      // Lookups follow field order, so reordering them changes which ID is reported when several
      // views are missing.
      id = R.id.iv_activity_ac_manager_action1;
      TextView ivActivityAcManagerAction1 = ViewBindings.findChildViewById(rootView, R.id.iv_activity_ac_manager_action1);
      if (ivActivityAcManagerAction1 == null) {
        break missingId;
      }

      id = R.id.iv_activity_ac_manager_action1_line1;
      View ivActivityAcManagerAction1Line1 = ViewBindings.findChildViewById(rootView, R.id.iv_activity_ac_manager_action1_line1);
      if (ivActivityAcManagerAction1Line1 == null) {
        break missingId;
      }

      id = R.id.iv_activity_ac_manager_action2;
      TextView ivActivityAcManagerAction2 = ViewBindings.findChildViewById(rootView, R.id.iv_activity_ac_manager_action2);
      if (ivActivityAcManagerAction2 == null) {
        break missingId;
      }

      id = R.id.iv_activity_ac_manager_action2_line2;
      View ivActivityAcManagerAction2Line2 = ViewBindings.findChildViewById(rootView, R.id.iv_activity_ac_manager_action2_line2);
      if (ivActivityAcManagerAction2Line2 == null) {
        break missingId;
      }

      id = R.id.iv_activity_ac_manager_back;
      ImageView ivActivityAcManagerBack = ViewBindings.findChildViewById(rootView, R.id.iv_activity_ac_manager_back);
      if (ivActivityAcManagerBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_authorization_code_add;
      ImageView ivActivityAuthorizationCodeAdd = ViewBindings.findChildViewById(rootView, R.id.iv_activity_authorization_code_add);
      if (ivActivityAuthorizationCodeAdd == null) {
        break missingId;
      }

      id = R.id.iv_activity_authorization_code_cut;
      ImageView ivActivityAuthorizationCodeCut = ViewBindings.findChildViewById(rootView, R.id.iv_activity_authorization_code_cut);
      if (ivActivityAuthorizationCodeCut == null) {
        break missingId;
      }

      id = R.id.tv_activity_ac_manager_create;
      TextView tvActivityAcManagerCreate = ViewBindings.findChildViewById(rootView, R.id.tv_activity_ac_manager_create);
      if (tvActivityAcManagerCreate == null) {
        break missingId;
      }

      id = R.id.tv_activity_ac_manager_modelid;
      TextView tvActivityAcManagerModelid = ViewBindings.findChildViewById(rootView, R.id.tv_activity_ac_manager_modelid);
      if (tvActivityAcManagerModelid == null) {
        break missingId;
      }

      id = R.id.tv_activity_ac_manager_name;
      TextView tvActivityAcManagerName = ViewBindings.findChildViewById(rootView, R.id.tv_activity_ac_manager_name);
      if (tvActivityAcManagerName == null) {
        break missingId;
      }

      id = R.id.tv_activity_ac_manager_orderid;
      TextView tvActivityAcManagerOrderid = ViewBindings.findChildViewById(rootView, R.id.tv_activity_ac_manager_orderid);
      if (tvActivityAcManagerOrderid == null) {
        break missingId;
      }

      id = R.id.tv_activity_ac_manager_time;
      TextView tvActivityAcManagerTime = ViewBindings.findChildViewById(rootView, R.id.tv_activity_ac_manager_time);
      if (tvActivityAcManagerTime == null) {
        break missingId;
      }

      // Last required view; once it is found, every local here is non-null.
      id = R.id.tv_time_type;
      CustomTextView tvTimeType = ViewBindings.findChildViewById(rootView, R.id.tv_time_type);
      if (tvTimeType == null) {
        break missingId;
      }

      // The root is cast only now; a root that is not a LinearLayout throws ClassCastException
      // even when all sixteen children exist.
      return new ActivityAcManagerBinding((LinearLayout) rootView, etActivityAuthorizationCode,
          etActivityAuthorizationCodeDay, flActivityAuthorizationUid, ivActivityAcManagerAction1,
          ivActivityAcManagerAction1Line1, ivActivityAcManagerAction2,
          ivActivityAcManagerAction2Line2, ivActivityAcManagerBack, ivActivityAuthorizationCodeAdd,
          ivActivityAuthorizationCodeCut, tvActivityAcManagerCreate, tvActivityAcManagerModelid,
          tvActivityAcManagerName, tvActivityAcManagerOrderid, tvActivityAcManagerTime,
          tvTimeType);
    }
    // getResourceName turns the numeric ID into a full name, for example one ending in
    // id/tv_activity_ac_manager_time when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException rather than returning null, so callers of bind
    // and inflate never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
