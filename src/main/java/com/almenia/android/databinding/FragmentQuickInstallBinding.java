/*
 * Binds the fragment_quick_install layout to four typed views: an ImageView, a LinearLayout, a
 * MagicIndicator and a ViewPager. inflate builds the tree and passes its root to bind, which
 * requires every one of those ids before it creates the holder. The root must be a FrameLayout,
 * and getRoot returns it with that type.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentQuickInstallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityQuickUploadFileBack;

  @NonNull
  public final LinearLayout llActivityQuickUploadFileMain;

  /**
   * bind only finds this MagicIndicator. Nothing in this class connects it to
   * vpFragmentQuickInstallMain, so any pairing between the two must be done by the caller.
   */
  @NonNull
  public final MagicIndicator magicIndicatorQuickInstallMain;

  @NonNull
  public final ViewPager vpFragmentQuickInstallMain;

  private FragmentQuickInstallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityQuickUploadFileBack,
      @NonNull LinearLayout llActivityQuickUploadFileMain,
      @NonNull MagicIndicator magicIndicatorQuickInstallMain,
      @NonNull ViewPager vpFragmentQuickInstallMain) {
    this.rootView = rootView;
    this.ivActivityQuickUploadFileBack = ivActivityQuickUploadFileBack;
    this.llActivityQuickUploadFileMain = llActivityQuickUploadFileMain;
    this.magicIndicatorQuickInstallMain = magicIndicatorQuickInstallMain;
    this.vpFragmentQuickInstallMain = vpFragmentQuickInstallMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or parent.addView throws.
   */
  @NonNull
  public static FragmentQuickInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. With attachToRoot set to false, inflate returns
    // the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_quick_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickInstallBinding bind(@NonNull View rootView) {
    // Throws naming the first required child view that is missing.
    int id;
    // id is set before each search, so a break leaves it holding the failing id. When all four
    // views are present, control reaches the return instead.
    missingId: {
      id = R.id.iv_activity_quick_upload_file_back;
      ImageView ivActivityQuickUploadFileBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityQuickUploadFileBack == null) {
        break missingId;
      }

      id = R.id.ll_activity_quick_upload_file_main;
      LinearLayout llActivityQuickUploadFileMain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityQuickUploadFileMain == null) {
        break missingId;
      }

      id = R.id.magic_indicator_quick_install_main;
      MagicIndicator magicIndicatorQuickInstallMain = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorQuickInstallMain == null) {
        break missingId;
      }

      id = R.id.vp_fragment_quick_install_main;
      ViewPager vpFragmentQuickInstallMain = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentQuickInstallMain == null) {
        break missingId;
      }

      // The cast succeeds only if fragment_quick_install's root element is a FrameLayout;
      // otherwise a ClassCastException follows the successful lookups.
      return new FragmentQuickInstallBinding((FrameLayout) rootView,
          ivActivityQuickUploadFileBack, llActivityQuickUploadFileMain,
          magicIndicatorQuickInstallMain, vpFragmentQuickInstallMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
