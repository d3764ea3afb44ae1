/*
 * Builds a typed handle over the views of the activity_login layout, so callers can reach each
 * widget through a final field instead of looking it up by id. The two inflate methods create the
 * view tree from the layout and pass it to bind, and bind also accepts a tree that was inflated
 * elsewhere. bind looks up every required child under the root, in a fixed order, and calls the
 * private constructor only when all of them were found. A binding never changes after it is built;
 * getRoot returns the same FrameLayout that bind received.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to FrameLayout. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once, by the constructor, from a view that bind has already
   * checked for null. A constructed binding therefore has no null fields, and it stays tied to the
   * views of the one tree it was built from.
   */
  @NonNull
  public final EditText etActivityLoginMsgCode;

  @NonNull
  public final EditText etActivityLoginPhone;

  @NonNull
  public final EditText etActivityLoginPsd;

  @NonNull
  public final FrameLayout flActivityLoginMsgCode;

  @NonNull
  public final FrameLayout flActivityLoginPsd;

  @NonNull
  public final FrameLayout flActivityLoginToFacebookLogin;

  @NonNull
  public final FrameLayout flActivityLoginToGoogleLogin;

  @NonNull
  public final FrameLayout flLoginAgreement;

  @NonNull
  public final ImageView ivActivityLoginAccountClear;

  @NonNull
  public final ImageView ivActivityLoginHideOrShowPsd;

  @NonNull
  public final ImageView ivActivityLoginPsdClear;

  @NonNull
  public final ImageView ivActivityLoginRecord;

  @NonNull
  public final ImageView ivActivityVerifyBack;

  @NonNull
  public final ImageView ivKeyNewLogin;

  @NonNull
  public final ImageView ivLoginAgreement;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView tvActivityLoginChangeLanguage;

  @NonNull
  public final TextView tvActivityLoginChangeLoginType;

  @NonNull
  public final TextView tvActivityLoginGetCode;

  @NonNull
  public final TextView tvActivityLoginOnlineCustomerService;

  @NonNull
  public final TextView tvActivityLoginOtherLogin;

  @NonNull
  public final TextView tvActivityLoginQuestion;

  @NonNull
  public final TextView tvActivityLoginRegister;

  @NonNull
  public final TextView tvActivityLoginRememberPsd;

  @NonNull
  public final TextView tvActivityLoginText0;

  @NonNull
  public final TextView tvActivityLoginText1;

  @NonNull
  public final TextView tvActivityLoginToLogin;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvOneKeyLogin;

  /**
   * Declared as plain View, so bind checks only that a view with this id exists, not which widget
   * class it is. The same holds for viewKey.
   */
  @NonNull
  public final View viewActivityLoginOtherLogin;

  @NonNull
  public final View viewKey;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as the three EditTexts
   * and the many TextViews. A swapped argument in bind's call would still compile but would wire a
   * field to the wrong widget, so the argument order there must match this parameter list.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityLoginMsgCode, @NonNull EditText etActivityLoginPhone,
      @NonNull EditText etActivityLoginPsd, @NonNull FrameLayout flActivityLoginMsgCode,
      @NonNull FrameLayout flActivityLoginPsd, @NonNull FrameLayout flActivityLoginToFacebookLogin,
      @NonNull FrameLayout flActivityLoginToGoogleLogin, @NonNull FrameLayout flLoginAgreement,
      @NonNull ImageView ivActivityLoginAccountClear,
      @NonNull ImageView ivActivityLoginHideOrShowPsd,
      @NonNull ImageView ivActivityLoginPsdClear, @NonNull ImageView ivActivityLoginRecord,
      @NonNull ImageView ivActivityVerifyBack, @NonNull ImageView ivKeyNewLogin,
      @NonNull ImageView ivLoginAgreement, @NonNull ImageView ivQqLogin,
      @NonNull ImageView ivWxLogin, @NonNull TextView tvActivityLoginChangeLanguage,
      @NonNull TextView tvActivityLoginChangeLoginType, @NonNull TextView tvActivityLoginGetCode,
      @NonNull TextView tvActivityLoginOnlineCustomerService,
      @NonNull TextView tvActivityLoginOtherLogin, @NonNull TextView tvActivityLoginQuestion,
      @NonNull TextView tvActivityLoginRegister, @NonNull TextView tvActivityLoginRememberPsd,
      @NonNull TextView tvActivityLoginText0, @NonNull TextView tvActivityLoginText1,
      @NonNull TextView tvActivityLoginToLogin, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvOneKeyLogin, @NonNull View viewActivityLoginOtherLogin,
      @NonNull View viewKey) {
    this.rootView = rootView;
    this.etActivityLoginMsgCode = etActivityLoginMsgCode;
    this.etActivityLoginPhone = etActivityLoginPhone;
    this.etActivityLoginPsd = etActivityLoginPsd;
    this.flActivityLoginMsgCode = flActivityLoginMsgCode;
    this.flActivityLoginPsd = flActivityLoginPsd;
    this.flActivityLoginToFacebookLogin = flActivityLoginToFacebookLogin;
    this.flActivityLoginToGoogleLogin = flActivityLoginToGoogleLogin;
    this.flLoginAgreement = flLoginAgreement;
    this.ivActivityLoginAccountClear = ivActivityLoginAccountClear;
    this.ivActivityLoginHideOrShowPsd = ivActivityLoginHideOrShowPsd;
    this.ivActivityLoginPsdClear = ivActivityLoginPsdClear;
    this.ivActivityLoginRecord = ivActivityLoginRecord;
    this.ivActivityVerifyBack = ivActivityVerifyBack;
    this.ivKeyNewLogin = ivKeyNewLogin;
    this.ivLoginAgreement = ivLoginAgreement;
    this.ivQqLogin = ivQqLogin;
    this.ivWxLogin = ivWxLogin;
    this.tvActivityLoginChangeLanguage = tvActivityLoginChangeLanguage;
    this.tvActivityLoginChangeLoginType = tvActivityLoginChangeLoginType;
    this.tvActivityLoginGetCode = tvActivityLoginGetCode;
    this.tvActivityLoginOnlineCustomerService = tvActivityLoginOnlineCustomerService;
    this.tvActivityLoginOtherLogin = tvActivityLoginOtherLogin;
    this.tvActivityLoginQuestion = tvActivityLoginQuestion;
    this.tvActivityLoginRegister = tvActivityLoginRegister;
    this.tvActivityLoginRememberPsd = tvActivityLoginRememberPsd;
    this.tvActivityLoginText0 = tvActivityLoginText0;
    this.tvActivityLoginText1 = tvActivityLoginText1;
    this.tvActivityLoginToLogin = tvActivityLoginToLogin;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.viewActivityLoginOtherLogin = viewActivityLoginOtherLogin;
    this.viewKey = viewKey;
  }

  /**
   * The covariant return type lets callers use the root as a FrameLayout without casting it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false. The inflated root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it.
   * The parameter is nullable only for the case where attachToParent is false.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root without
    // attaching it. The call then returns the layout's own top view; passing true would make
    // LayoutInflater return the parent instead, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the root is already added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or elsewhere.
   * rootView must be a FrameLayout, or the cast at the end throws ClassCastException. A missing
   * required child throws NullPointerException instead.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss ends the search. For example, if both
      // et_activity_login_phone and view_key are absent, the search stops at the phone field, so
      // only its id appears in the message.
      id = R.id.et_activity_login_msg_code;
      // findChildViewById is generic, and its result is cast to the declared type. If the id
      // exists but belongs to a different widget class, a ClassCastException is thrown here
      // instead of the missing-view error.
      EditText etActivityLoginMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginMsgCode == null) {
        break missingId;
      }

      id = R.id.et_activity_login_phone;
      EditText etActivityLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_activity_login_psd;
      EditText etActivityLoginPsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityLoginPsd == null) {
        break missingId;
      }

      id = R.id.fl_activity_login_msg_code;
      FrameLayout flActivityLoginMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (flActivityLoginMsgCode == null) {
        break missingId;
      }

      id = R.id.fl_activity_login_psd;
      FrameLayout flActivityLoginPsd = ViewBindings.findChildViewById(rootView, id);
      if (flActivityLoginPsd == null) {
        break missingId;
      }

      id = R.id.fl_activity_login_to_facebook_login;
      FrameLayout flActivityLoginToFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (flActivityLoginToFacebookLogin == null) {
        break missingId;
      }

      id = R.id.fl_activity_login_to_google_login;
      FrameLayout flActivityLoginToGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (flActivityLoginToGoogleLogin == null) {
        break missingId;
      }

      id = R.id.fl_login_agreement;
      FrameLayout flLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flLoginAgreement == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_account_clear;
      ImageView ivActivityLoginAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginAccountClear == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_hide_or_show_psd;
      ImageView ivActivityLoginHideOrShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginHideOrShowPsd == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_psd_clear;
      ImageView ivActivityLoginPsdClear = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginPsdClear == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_record;
      ImageView ivActivityLoginRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginRecord == null) {
        break missingId;
      }

      id = R.id.iv_activity_verify_back;
      ImageView ivActivityVerifyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityVerifyBack == null) {
        break missingId;
      }

      id = R.id.iv_key_new_login;
      ImageView ivKeyNewLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyNewLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_agreement;
      ImageView ivLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAgreement == null) {
        break missingId;
      }

      id = R.id.iv_qq_login;
      ImageView ivQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLogin == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_change_language;
      TextView tvActivityLoginChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_change_login_type;
      TextView tvActivityLoginChangeLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_get_code;
      TextView tvActivityLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_online_customer_service;
      TextView tvActivityLoginOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginOnlineCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_other_login;
      TextView tvActivityLoginOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_question;
      TextView tvActivityLoginQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginQuestion == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_register;
      TextView tvActivityLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_remember_psd;
      TextView tvActivityLoginRememberPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginRememberPsd == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_text0;
      TextView tvActivityLoginText0 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginText0 == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_text1;
      TextView tvActivityLoginText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginText1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_to_login;
      TextView tvActivityLoginToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginToLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.view_activity_login_other_login;
      View viewActivityLoginOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityLoginOtherLogin == null) {
        break missingId;
      }

      id = R.id.view_key;
      View viewKey = ViewBindings.findChildViewById(rootView, id);
      if (viewKey == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ActivityLoginBinding((FrameLayout) rootView, etActivityLoginMsgCode,
          etActivityLoginPhone, etActivityLoginPsd, flActivityLoginMsgCode, flActivityLoginPsd,
          flActivityLoginToFacebookLogin, flActivityLoginToGoogleLogin, flLoginAgreement,
          ivActivityLoginAccountClear, ivActivityLoginHideOrShowPsd, ivActivityLoginPsdClear,
          ivActivityLoginRecord, ivActivityVerifyBack, ivKeyNewLogin, ivLoginAgreement, ivQqLogin,
          ivWxLogin, tvActivityLoginChangeLanguage, tvActivityLoginChangeLoginType,
          tvActivityLoginGetCode, tvActivityLoginOnlineCustomerService, tvActivityLoginOtherLogin,
          tvActivityLoginQuestion, tvActivityLoginRegister, tvActivityLoginRememberPsd,
          tvActivityLoginText0, tvActivityLoginText1, tvActivityLoginToLogin, tvLoginAgreement,
          tvOneKeyLogin, viewActivityLoginOtherLogin, viewKey);
    }
    // Turns the numeric id into a readable name such as
    // "com.almenia.android:id/et_activity_login_phone", so the message names the absent view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
