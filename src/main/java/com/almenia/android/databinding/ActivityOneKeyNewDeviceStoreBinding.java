/*
 * Binds the activity_one_key_new_device_store layout: a ConstraintLayout root holding a top
 * FrameLayout, a back ImageView, a MagicIndicator and a ViewPager. inflate creates the view tree
 * and passes its root to bind, which looks up all four children by id before it builds the object.
 * A binding therefore exists only when every view is present, and the first absent one is reported
 * through a NullPointerException.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOneKeyNewDeviceStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivActivityOneKeyNewDeviceStoreBack;

  /**
   * MagicIndicator comes from an outside library but is looked up and checked for null the same
   * way as the platform views.
   */
  @NonNull
  public final MagicIndicator magicIndicatorDeviceStore;

  @NonNull
  public final ViewPager vpDeviceStore;

  private ActivityOneKeyNewDeviceStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull ImageView ivActivityOneKeyNewDeviceStoreBack,
      @NonNull MagicIndicator magicIndicatorDeviceStore, @NonNull ViewPager vpDeviceStore) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivActivityOneKeyNewDeviceStoreBack = ivActivityOneKeyNewDeviceStoreBack;
    this.magicIndicatorDeviceStore = magicIndicatorDeviceStore;
    this.vpDeviceStore = vpDeviceStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so no parent-based layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params; attaching is left to the check
    // below, so a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_one_key_new_device_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup so that a break leaves the id of the failing view in place for
    // the error message after the block.
    missingId: {
      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_activity_one_key_new_device_store_back;
      ImageView ivActivityOneKeyNewDeviceStoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewDeviceStoreBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_device_store;
      MagicIndicator magicIndicatorDeviceStore = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorDeviceStore == null) {
        break missingId;
      }

      id = R.id.vp_device_store;
      ViewPager vpDeviceStore = ViewBindings.findChildViewById(rootView, id);
      if (vpDeviceStore == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityOneKeyNewDeviceStoreBinding((ConstraintLayout) rootView, flTop,
          ivActivityOneKeyNewDeviceStoreBack, magicIndicatorDeviceStore, vpDeviceStore);
    }
    // getResourceName gives a readable name such as "<package>:id/vp_device_store" instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
