/*
 * Binds the activity_one_key_new_info layout: a ConstraintLayout root with a top FrameLayout, a
 * back ImageView, a MagicIndicator, a title TextView and a NoScrollViewPager. Callers obtain it
 * through inflate, which inflates the layout and hands the root to bind, or through bind on an
 * existing view. bind resolves all five children by id before construction and throws a
 * NullPointerException naming the first missing one. A returned instance therefore always has
 * every field set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOneKeyNewInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActivityOneKeyNewInfoTop;

  @NonNull
  public final ImageView ivActivityOneKeyNewInfoBack;

  @NonNull
  public final MagicIndicator magicIndicatorOneKeyNewInfo;

  @NonNull
  public final TextView tvActivityOneKeyNewInfoTitle;

  /**
   * Declared as NoScrollViewPager rather than ViewPager, so a layout that uses a plain ViewPager
   * at this id would fail in bind at runtime.
   */
  @NonNull
  public final NoScrollViewPager vpOneKeyNewInfo;

  private ActivityOneKeyNewInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActivityOneKeyNewInfoTop,
      @NonNull ImageView ivActivityOneKeyNewInfoBack,
      @NonNull MagicIndicator magicIndicatorOneKeyNewInfo,
      @NonNull TextView tvActivityOneKeyNewInfoTitle,
      @NonNull NoScrollViewPager vpOneKeyNewInfo) {
    this.rootView = rootView;
    this.flActivityOneKeyNewInfoTop = flActivityOneKeyNewInfoTop;
    this.ivActivityOneKeyNewInfoBack = ivActivityOneKeyNewInfoBack;
    this.magicIndicatorOneKeyNewInfo = magicIndicatorOneKeyNewInfo;
    this.tvActivityOneKeyNewInfoTitle = tvActivityOneKeyNewInfoTitle;
    this.vpOneKeyNewInfo = vpOneKeyNewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_one_key_new_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyNewInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Because id is assigned before each lookup, breaking out of this block leaves the failing id
    // ready for the message that follows.
    missingId: {
      id = R.id.fl_activity_one_key_new_info_top;
      FrameLayout flActivityOneKeyNewInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewInfoTop == null) {
        break missingId;
      }

      id = R.id.iv_activity_one_key_new_info_back;
      ImageView ivActivityOneKeyNewInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewInfoBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_one_key_new_info;
      MagicIndicator magicIndicatorOneKeyNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorOneKeyNewInfo == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_info_title;
      TextView tvActivityOneKeyNewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewInfoTitle == null) {
        break missingId;
      }

      id = R.id.vp_one_key_new_info;
      // findChildViewById returns the view typed to the declared variable, so a view of another
      // class at this id would fail with ClassCastException rather than return null.
      NoScrollViewPager vpOneKeyNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpOneKeyNewInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityOneKeyNewInfoBinding((ConstraintLayout) rootView, flActivityOneKeyNewInfoTop,
          ivActivityOneKeyNewInfoBack, magicIndicatorOneKeyNewInfo, tvActivityOneKeyNewInfoTitle,
          vpOneKeyNewInfo);
    }
    // The resource name turns a failure into a message such as "Missing required view with ID:
    // <package>:id/vp_one_key_new_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
