/*
 * Wraps the fragment_information layout so callers reach its views through typed final fields.
 * Both inflate overloads end in bind. bind looks up eight views by id in a fixed order and uses
 * the layout root itself as flInformationRoot. A binding is built only after every lookup
 * succeeds. The first id that finds no view stops the search and is reported by name in a
 * NullPointerException. Instances hold only these view references and never change them.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.widget.MyAdBanner;
import com.almenia.android.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view for both this field and flInformationRoot,
   * so they are one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarFragmentFileListChild;

  @NonNull
  public final MyAdBanner bannerInformation;

  @NonNull
  public final EditText etFragmentInformationKeyword;

  /**
   * Not looked up by id: bind assigns the layout root itself here, so this field has no
   * missing-view check.
   */
  @NonNull
  public final FrameLayout flInformationRoot;

  @NonNull
  public final ImageView ivFragmentInformationBg;

  @NonNull
  public final MagicIndicator magicIndicatorFragmentInformation;

  @NonNull
  public final SmartRefreshLayout refreshFragmentInformation;

  @NonNull
  public final CardView rlBanner;

  @NonNull
  public final NoScrollViewPager vpFragmentInformation;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentInformationBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarFragmentFileListChild, @NonNull MyAdBanner bannerInformation,
      @NonNull EditText etFragmentInformationKeyword, @NonNull FrameLayout flInformationRoot,
      @NonNull ImageView ivFragmentInformationBg,
      @NonNull MagicIndicator magicIndicatorFragmentInformation,
      @NonNull SmartRefreshLayout refreshFragmentInformation, @NonNull CardView rlBanner,
      @NonNull NoScrollViewPager vpFragmentInformation) {
    this.rootView = rootView;
    this.appbarFragmentFileListChild = appbarFragmentFileListChild;
    this.bannerInformation = bannerInformation;
    this.etFragmentInformationKeyword = etFragmentInformationKeyword;
    this.flInformationRoot = flInformationRoot;
    this.ivFragmentInformationBg = ivFragmentInformationBg;
    this.magicIndicatorFragmentInformation = magicIndicatorFragmentInformation;
    this.refreshFragmentInformation = refreshFragmentInformation;
    this.rlBanner = rlBanner;
    this.vpFragmentInformation = vpFragmentInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent container, so the root gets no container-specific layout parameters
   * and is returned unattached.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added with
   * addView afterwards, so parent must then be non-null. Passing parent still lets the inflater
   * build layout parameters that suit that container.
   */
  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw below, with id still holding the id of the view that was not found.
    missingId: {
      id = R.id.appbar_fragment_file_list_child;
      AppBarLayout appbarFragmentFileListChild = ViewBindings.findChildViewById(rootView, id);
      if (appbarFragmentFileListChild == null) {
        break missingId;
      }

      id = R.id.banner_information;
      MyAdBanner bannerInformation = ViewBindings.findChildViewById(rootView, id);
      if (bannerInformation == null) {
        break missingId;
      }

      id = R.id.et_fragment_information_keyword;
      EditText etFragmentInformationKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etFragmentInformationKeyword == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed. If the root is not a
      // FrameLayout, a ClassCastException is thrown here, not the missing-view exception.
      FrameLayout flInformationRoot = (FrameLayout) rootView;

      id = R.id.iv_fragment_information_bg;
      ImageView ivFragmentInformationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentInformationBg == null) {
        break missingId;
      }

      id = R.id.magic_indicator_fragment_information;
      MagicIndicator magicIndicatorFragmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorFragmentInformation == null) {
        break missingId;
      }

      id = R.id.refresh_fragment_information;
      SmartRefreshLayout refreshFragmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (refreshFragmentInformation == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      CardView rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.vp_fragment_information;
      NoScrollViewPager vpFragmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentInformation == null) {
        break missingId;
      }

      return new FragmentInformationBinding((FrameLayout) rootView, appbarFragmentFileListChild,
          bannerInformation, etFragmentInformationKeyword, flInformationRoot, ivFragmentInformationBg,
          magicIndicatorFragmentInformation, refreshFragmentInformation, rlBanner,
          vpFragmentInformation);
    }
    // Example: if banner_information is absent, id here is R.id.banner_information.
    // getResourceName turns it into the full package:type/entry name, such as
    // com.almenia.android:id/banner_information, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
