/*
 * Binds the fragment_one_key_new_info layout to typed fields. inflate turns the layout resource
 * into views and passes the top view to bind. bind looks up 22 views by id: ten EditText inputs,
 * three FrameLayout containers, one ImageView, seven TextView labels and one plain View. It then
 * hands them with the LinearLayout root to the private constructor. The lookups run in a fixed
 * order and stop at the first missing id, which is reported by name in a NullPointerException.
 * Every field is therefore non-null once an instance exists, and each field is final, so a binding
 * always refers to the same views.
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

public final class FragmentOneKeyNewInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight et-prefixed EditText fields that start here are bound in declaration order, and that
   * order sets which missing id is reported first.
   */
  @NonNull
  public final EditText etActivityOneKeyNewInfoIccdi;

  @NonNull
  public final EditText etActivityOneKeyNewInfoImei;

  @NonNull
  public final EditText etActivityOneKeyNewInfoMobileNumber;

  @NonNull
  public final EditText etActivityOneKeyNewInfoScheme;

  @NonNull
  public final EditText etActivityOneKeyNewInfoSerial;

  @NonNull
  public final EditText etActivityOneKeyNewInfoUnitType;

  @NonNull
  public final EditText etActivityOneKeyNewInfoVendor;

  @NonNull
  public final EditText etActivityOneKeyNewInfoWifiName;

  @NonNull
  public final FrameLayout flActivityOneKeyNewInfoCreateDevice;

  /**
   * This FrameLayout and the EditText etActivityOneKeyNewInfoScheme use separate ids with similar
   * names, so a layout edit must keep both ids present.
   */
  @NonNull
  public final FrameLayout flActivityOneKeyNewInfoScheme;

  @NonNull
  public final FrameLayout flActivityOneKeyNewInfoSystemversion;

  @NonNull
  public final ImageView ivActivityOneKeyNewInfoSimCheck;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoCountry;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoCreateDevice;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoEnabled;

  /**
   * Typed as EditText despite its tv prefix, so the layout must put an EditText or a subclass
   * under this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvActivityOneKeyNewInfoImsi;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoNetType;

  /**
   * Also an EditText under a tv prefix, so the same type rule as the field above applies to its
   * layout view.
   */
  @NonNull
  public final EditText tvActivityOneKeyNewInfoOaid;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoOperator;

  /**
   * The tv, fl and view fields ending in Systemversion, and this SystemVersionNumber one, each
   * need their own id in the layout. Renaming one id does not carry over to the others.
   */
  @NonNull
  public final TextView tvActivityOneKeyNewInfoSystemVersionNumber;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoSystemversion;

  /**
   * Held as a plain View, so any view type under this id passes bind without a cast failure.
   */
  @NonNull
  public final View viewActivityOneKeyNewInfoSystemversion;

  @NonNull
  public static FragmentOneKeyNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's top view, which bind casts to
    // LinearLayout. Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_one_key_new_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind. Many parameters share a type,
   * for example ten EditText inputs, so swapping two arguments in bind's call would still compile
   * while wiring the wrong view to a field. The argument order there must match this list.
   */
  private FragmentOneKeyNewInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityOneKeyNewInfoIccdi, @NonNull EditText etActivityOneKeyNewInfoImei,
      @NonNull EditText etActivityOneKeyNewInfoMobileNumber,
      @NonNull EditText etActivityOneKeyNewInfoScheme, @NonNull EditText etActivityOneKeyNewInfoSerial,
      @NonNull EditText etActivityOneKeyNewInfoUnitType,
      @NonNull EditText etActivityOneKeyNewInfoVendor,
      @NonNull EditText etActivityOneKeyNewInfoWifiName,
      @NonNull FrameLayout flActivityOneKeyNewInfoCreateDevice,
      @NonNull FrameLayout flActivityOneKeyNewInfoScheme,
      @NonNull FrameLayout flActivityOneKeyNewInfoSystemversion,
      @NonNull ImageView ivActivityOneKeyNewInfoSimCheck,
      @NonNull TextView tvActivityOneKeyNewInfoCountry,
      @NonNull TextView tvActivityOneKeyNewInfoCreateDevice,
      @NonNull TextView tvActivityOneKeyNewInfoEnabled, @NonNull EditText tvActivityOneKeyNewInfoImsi,
      @NonNull TextView tvActivityOneKeyNewInfoNetType, @NonNull EditText tvActivityOneKeyNewInfoOaid,
      @NonNull TextView tvActivityOneKeyNewInfoOperator,
      @NonNull TextView tvActivityOneKeyNewInfoSystemVersionNumber,
      @NonNull TextView tvActivityOneKeyNewInfoSystemversion,
      @NonNull View viewActivityOneKeyNewInfoSystemversion) {
    this.rootView = rootView;
    this.etActivityOneKeyNewInfoIccdi = etActivityOneKeyNewInfoIccdi;
    this.etActivityOneKeyNewInfoImei = etActivityOneKeyNewInfoImei;
    this.etActivityOneKeyNewInfoMobileNumber = etActivityOneKeyNewInfoMobileNumber;
    this.etActivityOneKeyNewInfoScheme = etActivityOneKeyNewInfoScheme;
    this.etActivityOneKeyNewInfoSerial = etActivityOneKeyNewInfoSerial;
    this.etActivityOneKeyNewInfoUnitType = etActivityOneKeyNewInfoUnitType;
    this.etActivityOneKeyNewInfoVendor = etActivityOneKeyNewInfoVendor;
    this.etActivityOneKeyNewInfoWifiName = etActivityOneKeyNewInfoWifiName;
    this.flActivityOneKeyNewInfoCreateDevice = flActivityOneKeyNewInfoCreateDevice;
    this.flActivityOneKeyNewInfoScheme = flActivityOneKeyNewInfoScheme;
    this.flActivityOneKeyNewInfoSystemversion = flActivityOneKeyNewInfoSystemversion;
    this.ivActivityOneKeyNewInfoSimCheck = ivActivityOneKeyNewInfoSimCheck;
    this.tvActivityOneKeyNewInfoCountry = tvActivityOneKeyNewInfoCountry;
    this.tvActivityOneKeyNewInfoCreateDevice = tvActivityOneKeyNewInfoCreateDevice;
    this.tvActivityOneKeyNewInfoEnabled = tvActivityOneKeyNewInfoEnabled;
    this.tvActivityOneKeyNewInfoImsi = tvActivityOneKeyNewInfoImsi;
    this.tvActivityOneKeyNewInfoNetType = tvActivityOneKeyNewInfoNetType;
    this.tvActivityOneKeyNewInfoOaid = tvActivityOneKeyNewInfoOaid;
    this.tvActivityOneKeyNewInfoOperator = tvActivityOneKeyNewInfoOperator;
    this.tvActivityOneKeyNewInfoSystemVersionNumber = tvActivityOneKeyNewInfoSystemVersionNumber;
    this.tvActivityOneKeyNewInfoSystemversion = tvActivityOneKeyNewInfoSystemversion;
    this.viewActivityOneKeyNewInfoSystemversion = viewActivityOneKeyNewInfoSystemversion;
  }

  @NonNull
  public static FragmentOneKeyNewInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each block below stores the id, searches the children of rootView, and leaves the labelled
    // block on null. The cast to the local's declared type happens on assignment, so a view of the
    // wrong class throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.et_activity_one_key_new_info_iccdi;
      EditText etActivityOneKeyNewInfoIccdi = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoIccdi == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_imei;
      EditText etActivityOneKeyNewInfoImei = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoImei == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_mobile_number;
      EditText etActivityOneKeyNewInfoMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_scheme;
      EditText etActivityOneKeyNewInfoScheme = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoScheme == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_serial;
      EditText etActivityOneKeyNewInfoSerial = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoSerial == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_unit_type;
      EditText etActivityOneKeyNewInfoUnitType = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoUnitType == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_vendor;
      EditText etActivityOneKeyNewInfoVendor = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoVendor == null) {
        break missingId;
      }

      id = R.id.et_activity_one_key_new_info_wifi_name;
      EditText etActivityOneKeyNewInfoWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etActivityOneKeyNewInfoWifiName == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_new_info_create_device;
      FrameLayout flActivityOneKeyNewInfoCreateDevice = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewInfoCreateDevice == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_new_info_scheme;
      FrameLayout flActivityOneKeyNewInfoScheme = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewInfoScheme == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_new_info_systemversion;
      FrameLayout flActivityOneKeyNewInfoSystemversion = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewInfoSystemversion == null) {
        break missingId;
      }

      // For example, if the layout lacks iv_activity_one_key_new_info_sim_check, the eleven
      // earlier lookups succeed and this twelfth one returns null. id then still holds this value,
      // and the message ends with id/iv_activity_one_key_new_info_sim_check.
      id = R.id.iv_activity_one_key_new_info_sim_check;
      ImageView ivActivityOneKeyNewInfoSimCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewInfoSimCheck == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_country;
      TextView tvActivityOneKeyNewInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoCountry == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_create_device;
      TextView tvActivityOneKeyNewInfoCreateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoCreateDevice == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_enabled;
      TextView tvActivityOneKeyNewInfoEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoEnabled == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_imsi;
      // The local is an EditText, so the layout view behind tv_activity_one_key_new_info_imsi must
      // be editable even though its id suggests a label.
      EditText tvActivityOneKeyNewInfoImsi = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoImsi == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_net_type;
      TextView tvActivityOneKeyNewInfoNetType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoNetType == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_oaid;
      EditText tvActivityOneKeyNewInfoOaid = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoOaid == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_operator;
      TextView tvActivityOneKeyNewInfoOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoOperator == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_system_version_number;
      TextView tvActivityOneKeyNewInfoSystemVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoSystemVersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_systemversion;
      TextView tvActivityOneKeyNewInfoSystemversion = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoSystemversion == null) {
        break missingId;
      }

      id = R.id.view_activity_one_key_new_info_systemversion;
      // Only the id is checked here, with no cast to a narrower type, so this lookup fails only
      // when the id is absent.
      View viewActivityOneKeyNewInfoSystemversion = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityOneKeyNewInfoSystemversion == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null. The root cast requires the layout's top
      // view to be a LinearLayout, and any other type throws ClassCastException.
      return new FragmentOneKeyNewInfoBinding((LinearLayout) rootView, etActivityOneKeyNewInfoIccdi,
          etActivityOneKeyNewInfoImei, etActivityOneKeyNewInfoMobileNumber,
          etActivityOneKeyNewInfoScheme, etActivityOneKeyNewInfoSerial, etActivityOneKeyNewInfoUnitType,
          etActivityOneKeyNewInfoVendor, etActivityOneKeyNewInfoWifiName,
          flActivityOneKeyNewInfoCreateDevice, flActivityOneKeyNewInfoScheme,
          flActivityOneKeyNewInfoSystemversion, ivActivityOneKeyNewInfoSimCheck,
          tvActivityOneKeyNewInfoCountry, tvActivityOneKeyNewInfoCreateDevice,
          tvActivityOneKeyNewInfoEnabled, tvActivityOneKeyNewInfoImsi, tvActivityOneKeyNewInfoNetType,
          tvActivityOneKeyNewInfoOaid, tvActivityOneKeyNewInfoOperator,
          tvActivityOneKeyNewInfoSystemVersionNumber, tvActivityOneKeyNewInfoSystemversion,
          viewActivityOneKeyNewInfoSystemversion);
    }
    // Only a break reaches this line, so id is the first lookup that returned null.
    // getResourceName expands it to its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
