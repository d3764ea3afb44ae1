/*
 * Wraps the main screen layout in a typed holder: inflate builds the tree, and bind looks up six
 * child views, including a ViewPager and two custom widget types, and hands them with the root to
 * a private constructor. Lookups run in a fixed order and stop at the first missing id, which is
 * reported in a NullPointerException, so a returned binding has every field set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.widget.SwipeMagicIndicator;

public final class ActivityNewMainBinding implements ViewBinding {
  /**
   * Same instance that was passed to bind, kept as a FrameLayout so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainAdSmall;

  @NonNull
  public final ImageView ivMainAdSmallClose;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final SwipeMagicIndicator magicIndicatorMain;

  @NonNull
  public final MaxHeightRecyclerView mainTabIndicator;

  @NonNull
  public final ViewPager vpMain;

  private ActivityNewMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMainAdSmall,
      @NonNull ImageView ivMainAdSmallClose, @NonNull ImageView ivMainBg,
      @NonNull SwipeMagicIndicator magicIndicatorMain,
      @NonNull MaxHeightRecyclerView mainTabIndicator, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.ivMainAdSmall = ivMainAdSmall;
    this.ivMainAdSmallClose = ivMainAdSmallClose;
    this.ivMainBg = ivMainBg;
    this.magicIndicatorMain = magicIndicatorMain;
    this.mainTabIndicator = mainTabIndicator;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // while leaving the choice to attach to attachToParent; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_main_ad_small;
      ImageView ivMainAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAdSmall == null) {
        break missingId;
      }

      id = R.id.iv_main_ad_small_close;
      ImageView ivMainAdSmallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAdSmallClose == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.magic_indicator_main;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but a different class fails with ClassCastException instead of reaching the null
      // check.
      SwipeMagicIndicator magicIndicatorMain = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorMain == null) {
        break missingId;
      }

      id = R.id.main_tab_indicator;
      MaxHeightRecyclerView mainTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainTabIndicator == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new ActivityNewMainBinding((FrameLayout) rootView, ivMainAdSmall, ivMainAdSmallClose,
          ivMainBg, magicIndicatorMain, mainTabIndicator, vpMain);
    }
    // For example, a layout without vp_main gets this far with id still holding that id, and the
    // message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
