/*
 * Binds a phone-linking form to typed fields: three text inputs, a back image, a second image and
 * two text actions. Both inflate methods build the layout and then call bind, and bind confirms
 * that every one of the seven children is present before calling the private constructor. An
 * activity can then read input and set listeners straight from the public fields, and getRoot
 * gives it the LinearLayout to show. A missing child ends binding with an exception naming that
 * child's resource id.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivityBindPhoneMsgCode;

  @NonNull
  public final EditText etActivityBindPhonePhone;

  @NonNull
  public final EditText etActivityBindPhonePsd;

  @NonNull
  public final ImageView ivActivityBindPhoneBack;

  /**
   * Despite its tv prefix, this field and its lookup are typed ImageView, so only ImageView
   * methods are available on it.
   */
  @NonNull
  public final ImageView tvActivityBindPhoneAddQqGroup;

  @NonNull
  public final TextView tvActivityBindPhoneGetMsgCode;

  @NonNull
  public final TextView tvActivityBindPhoneToBind;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityBindPhoneMsgCode, @NonNull EditText etActivityBindPhonePhone,
      @NonNull EditText etActivityBindPhonePsd, @NonNull ImageView ivActivityBindPhoneBack,
      @NonNull ImageView tvActivityBindPhoneAddQqGroup,
      @NonNull TextView tvActivityBindPhoneGetMsgCode, @NonNull TextView tvActivityBindPhoneToBind) {
    this.rootView = rootView;
    this.etActivityBindPhoneMsgCode = etActivityBindPhoneMsgCode;
    this.etActivityBindPhonePhone = etActivityBindPhonePhone;
    this.etActivityBindPhonePsd = etActivityBindPhonePsd;
    this.ivActivityBindPhoneBack = ivActivityBindPhoneBack;
    this.tvActivityBindPhoneAddQqGroup = tvActivityBindPhoneAddQqGroup;
    this.tvActivityBindPhoneGetMsgCode = tvActivityBindPhoneGetMsgCode;
    this.tvActivityBindPhoneToBind = tvActivityBindPhoneToBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The false flag keeps the view
    // unattached until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups follow the order of the fields. The first absent view ends the block, so later
    // ids go unchecked and unreported.
    missingId: {
      id = R.id.et_activity_bind_phone_msg_code;
      EditText etActivityBindPhoneMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBindPhoneMsgCode == null) {
        break missingId;
      }

      id = R.id.et_activity_bind_phone_phone;
      EditText etActivityBindPhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBindPhonePhone == null) {
        break missingId;
      }

      id = R.id.et_activity_bind_phone_psd;
      EditText etActivityBindPhonePsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBindPhonePsd == null) {
        break missingId;
      }

      id = R.id.iv_activity_bind_phone_back;
      ImageView ivActivityBindPhoneBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBindPhoneBack == null) {
        break missingId;
      }

      // The lookup's type follows the field's type, ImageView, not its tv-prefixed name.
      id = R.id.tv_activity_bind_phone_add_qq_group;
      ImageView tvActivityBindPhoneAddQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBindPhoneAddQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_activity_bind_phone_get_msg_code;
      TextView tvActivityBindPhoneGetMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBindPhoneGetMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_bind_phone_to_bind;
      TextView tvActivityBindPhoneToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBindPhoneToBind == null) {
        break missingId;
      }

      // This runs only when all seven views were found, so the constructor never receives null.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etActivityBindPhoneMsgCode,
          etActivityBindPhonePhone, etActivityBindPhonePsd, ivActivityBindPhoneBack,
          tvActivityBindPhoneAddQqGroup, tvActivityBindPhoneGetMsgCode, tvActivityBindPhoneToBind);
    }
    // For example, if the password input is missing, the message ends with
    // ":id/et_activity_bind_phone_psd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
