/*
 * Ties the view_yun_phone_control_net_info layout to a typed holder for its LinearLayout root and
 * three TextViews. Either inflate overload builds the view tree and passes it to bind. bind finds
 * the three text views in a fixed order and returns the holder, or throws a NullPointerException
 * naming the first id it could not find. The holder keeps no other state; its fields are final and
 * set once in the private constructor.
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

import com.almenia.android.R;

public final class ViewYunPhoneControlNetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYunPhoneControlLostPack;

  @NonNull
  public final TextView tvYunPhoneControlPil;

  @NonNull
  public final TextView tvYunPhoneControlRtt;

  private ViewYunPhoneControlNetInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvYunPhoneControlLostPack, @NonNull TextView tvYunPhoneControlPil,
      @NonNull TextView tvYunPhoneControlRtt) {
    this.rootView = rootView;
    this.tvYunPhoneControlLostPack = tvYunPhoneControlLostPack;
    this.tvYunPhoneControlPil = tvYunPhoneControlPil;
    this.tvYunPhoneControlRtt = tvYunPhoneControlRtt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneControlNetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no layout parameters are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneControlNetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point. A true attachToParent requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_yun_phone_control_net_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneControlNetInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The order of checks decides which id is reported. If lost_pack and rtt were both missing,
    // the message would name tv_yun_phone_control_lost_pack, because the block breaks at the first
    // failure.
    missingId: {
      id = R.id.tv_yun_phone_control_lost_pack;
      TextView tvYunPhoneControlLostPack = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneControlLostPack == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_control_pil;
      TextView tvYunPhoneControlPil = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneControlPil == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_control_rtt;
      TextView tvYunPhoneControlRtt = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneControlRtt == null) {
        break missingId;
      }

      return new ViewYunPhoneControlNetInfoBinding((LinearLayout) rootView,
          tvYunPhoneControlLostPack, tvYunPhoneControlPil, tvYunPhoneControlRtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
