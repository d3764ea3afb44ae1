/*
 * Binds the pp_ac_time_type layout, a LinearLayout root with two TextViews, tvDay and tvHour.
 * Either inflate method, or bind on an existing view, yields a binding whose two fields are
 * non-null, since bind throws NullPointerException naming the missing ID instead.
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

/**
 * 时间的类型
 */
public final class PpAcTimeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 天
   */
  @NonNull
  public final TextView tvDay;

  /**
   * 小时
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public static PpAcTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAcTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so parent only supplies layout params here. If
    // attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.pp_ac_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PpAcTimeTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
  }

  @NonNull
  public static PpAcTimeTypeBinding bind(@NonNull View rootView) {
    int id;
    // tv_day is checked before tv_hour. When both are missing, the message names only tv_day,
    // because the break happens at the first failed lookup.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout, or the cast throws ClassCastException.
      return new PpAcTimeTypeBinding((LinearLayout) rootView, tvDay, tvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
