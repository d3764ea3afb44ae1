/*
 * Holds typed references to a layout with btnCancel and btnSure labels and two NumberWheelView
 * wheels under a LinearLayout root. Both inflate overloads end in bind, which looks up all four
 * children by id. It either returns an instance with fixed public fields or throws naming the
 * first child not found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.almenia.android.R;

public final class DlgTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final NumberWheelView wheelPickerHour;

  @NonNull
  public final NumberWheelView wheelPickerMinute;

  private DlgTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull NumberWheelView wheelPickerHour,
      @NonNull NumberWheelView wheelPickerMinute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.wheelPickerHour = wheelPickerHour;
    this.wheelPickerMinute = wheelPickerMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The view is added below only when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go labels first, then wheels. A null breaks out with id still set, so if both wheels
    // are missing only wheel_picker_hour is reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hour;
      NumberWheelView wheelPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerHour == null) {
        break missingId;
      }

      id = R.id.wheel_picker_minute;
      NumberWheelView wheelPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerMinute == null) {
        break missingId;
      }

      // Unlike the children, the root is not checked by id: a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DlgTimeSelectBinding((LinearLayout) rootView, btnCancel, btnSure, wheelPickerHour,
          wheelPickerMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
