/*
 * Holds typed references to the views of the tx_new_rich_banner_item_view layout, so callers reach
 * each child without doing their own lookups. An instance comes either from inflate, which builds
 * the view tree from that layout, or from bind, which takes a tree that already exists; both
 * routes end in bind. bind finds each required child by its id in a fixed order and passes them
 * all to the private constructor, which only stores them. If any required child is absent, no
 * instance is created and a NullPointerException names the id of the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.CloudProductSwitchBar;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.MainTopView;
import com.almenia.android.widget.MyAdBanner;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; a new tree needs a new call to bind.
 */
public final class TxNewRichBannerItemViewBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; bind casts the root to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under banner_main must be a MyAdBanner, because bind assigns its lookup result to
   * that type; a view of another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final MyAdBanner bannerMain;

  @NonNull
  public final CloudProductSwitchBar cloudProductSwitchBar;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final FrameLayout flItemSvga;

  @NonNull
  public final FrameLayout flNoAction;

  @NonNull
  public final FrameLayout flRichBannerItemAdd;

  @NonNull
  public final FrameLayout flRichBannerItemNewUser;

  /**
   * The Child1, Child2, Error, Loading and Search frames are all required: bind fails if any one
   * is absent, even one the caller never shows.
   */
  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemChild1;

  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemChild2;

  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemError;

  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemLoading;

  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemSearch;

  @NonNull
  public final ImageView ivDeviceInfo;

  /**
   * The thirteen ivFunction fields, 0 through 12, are separate views, each with its own id and
   * lookup in bind.
   */
  @NonNull
  public final ImageView ivFunction0;

  @NonNull
  public final ImageView ivFunction1;

  @NonNull
  public final ImageView ivFunction10;

  @NonNull
  public final ImageView ivFunction11;

  @NonNull
  public final ImageView ivFunction12;

  @NonNull
  public final ImageView ivFunction2;

  @NonNull
  public final ImageView ivFunction3;

  @NonNull
  public final ImageView ivFunction4;

  @NonNull
  public final ImageView ivFunction5;

  @NonNull
  public final ImageView ivFunction6;

  @NonNull
  public final ImageView ivFunction7;

  @NonNull
  public final ImageView ivFunction8;

  @NonNull
  public final ImageView ivFunction9;

  @NonNull
  public final ImageView ivShotScreen;

  @NonNull
  public final ImageView ivTip4;

  @NonNull
  public final ImageView ivTip5;

  @NonNull
  public final ImageView ivYunPhoneRichBannerListItemCover;

  /**
   * The view with this id must be a MainTopView, not an ImageView, or the typed lookup in bind
   * fails.
   */
  @NonNull
  public final MainTopView ivYunPhoneRichBannerListItemTopView;

  @NonNull
  public final ImageView ivZhiwen;

  @NonNull
  public final RCRelativeLayout rcBannerMain;

  @NonNull
  public final RCRelativeLayout rcTopAdd;

  @NonNull
  public final TextView tvDeviceInfoTip;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemChild1ChangeMobile;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemChild1ContactService;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemChild1Fix;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemChild2No;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemChild2Yes;

  @NonNull
  public final TextView tvYunPhoneRichBannerListItemLoading;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor does no checks of its own and stores each argument as given.
   */
  private TxNewRichBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull MyAdBanner bannerMain, @NonNull CloudProductSwitchBar cloudProductSwitchBar,
      @NonNull FrameLayout flFunction, @NonNull FrameLayout flItemSvga,
      @NonNull FrameLayout flNoAction, @NonNull FrameLayout flRichBannerItemAdd,
      @NonNull FrameLayout flRichBannerItemNewUser,
      @NonNull FrameLayout flYunPhoneRichBannerListItemChild1,
      @NonNull FrameLayout flYunPhoneRichBannerListItemChild2,
      @NonNull FrameLayout flYunPhoneRichBannerListItemError,
      @NonNull FrameLayout flYunPhoneRichBannerListItemLoading,
      @NonNull FrameLayout flYunPhoneRichBannerListItemSearch, @NonNull ImageView ivDeviceInfo,
      @NonNull ImageView ivFunction0, @NonNull ImageView ivFunction1,
      @NonNull ImageView ivFunction10, @NonNull ImageView ivFunction11,
      @NonNull ImageView ivFunction12, @NonNull ImageView ivFunction2,
      @NonNull ImageView ivFunction3, @NonNull ImageView ivFunction4,
      @NonNull ImageView ivFunction5, @NonNull ImageView ivFunction6,
      @NonNull ImageView ivFunction7, @NonNull ImageView ivFunction8,
      @NonNull ImageView ivFunction9, @NonNull ImageView ivShotScreen, @NonNull ImageView ivTip4,
      @NonNull ImageView ivTip5, @NonNull ImageView ivYunPhoneRichBannerListItemCover,
      @NonNull MainTopView ivYunPhoneRichBannerListItemTopView, @NonNull ImageView ivZhiwen,
      @NonNull RCRelativeLayout rcBannerMain, @NonNull RCRelativeLayout rcTopAdd,
      @NonNull TextView tvDeviceInfoTip, @NonNull TextView tvNotice,
      @NonNull TextView tvYunPhoneRichBannerListItemChild1ChangeMobile,
      @NonNull TextView tvYunPhoneRichBannerListItemChild1ContactService,
      @NonNull TextView tvYunPhoneRichBannerListItemChild1Fix,
      @NonNull TextView tvYunPhoneRichBannerListItemChild2No,
      @NonNull TextView tvYunPhoneRichBannerListItemChild2Yes,
      @NonNull TextView tvYunPhoneRichBannerListItemLoading) {
    // Plain assignment in parameter order. Adding a view means adding a field, a parameter here,
    // an assignment, a lookup in bind and an argument in bind's constructor call, kept in the same
    // order.
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.cloudProductSwitchBar = cloudProductSwitchBar;
    this.flFunction = flFunction;
    this.flItemSvga = flItemSvga;
    this.flNoAction = flNoAction;
    this.flRichBannerItemAdd = flRichBannerItemAdd;
    this.flRichBannerItemNewUser = flRichBannerItemNewUser;
    this.flYunPhoneRichBannerListItemChild1 = flYunPhoneRichBannerListItemChild1;
    this.flYunPhoneRichBannerListItemChild2 = flYunPhoneRichBannerListItemChild2;
    this.flYunPhoneRichBannerListItemError = flYunPhoneRichBannerListItemError;
    this.flYunPhoneRichBannerListItemLoading = flYunPhoneRichBannerListItemLoading;
    this.flYunPhoneRichBannerListItemSearch = flYunPhoneRichBannerListItemSearch;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivFunction0 = ivFunction0;
    this.ivFunction1 = ivFunction1;
    this.ivFunction10 = ivFunction10;
    this.ivFunction11 = ivFunction11;
    this.ivFunction12 = ivFunction12;
    this.ivFunction2 = ivFunction2;
    this.ivFunction3 = ivFunction3;
    this.ivFunction4 = ivFunction4;
    this.ivFunction5 = ivFunction5;
    this.ivFunction6 = ivFunction6;
    this.ivFunction7 = ivFunction7;
    this.ivFunction8 = ivFunction8;
    this.ivFunction9 = ivFunction9;
    this.ivShotScreen = ivShotScreen;
    this.ivTip4 = ivTip4;
    this.ivTip5 = ivTip5;
    this.ivYunPhoneRichBannerListItemCover = ivYunPhoneRichBannerListItemCover;
    this.ivYunPhoneRichBannerListItemTopView = ivYunPhoneRichBannerListItemTopView;
    this.ivZhiwen = ivZhiwen;
    this.rcBannerMain = rcBannerMain;
    this.rcTopAdd = rcTopAdd;
    this.tvDeviceInfoTip = tvDeviceInfoTip;
    this.tvNotice = tvNotice;
    this.tvYunPhoneRichBannerListItemChild1ChangeMobile = tvYunPhoneRichBannerListItemChild1ChangeMobile;
    this.tvYunPhoneRichBannerListItemChild1ContactService = tvYunPhoneRichBannerListItemChild1ContactService;
    this.tvYunPhoneRichBannerListItemChild1Fix = tvYunPhoneRichBannerListItemChild1Fix;
    this.tvYunPhoneRichBannerListItemChild2No = tvYunPhoneRichBannerListItemChild2No;
    this.tvYunPhoneRichBannerListItemChild2Yes = tvYunPhoneRichBannerListItemChild2Yes;
    this.tvYunPhoneRichBannerListItemLoading = tvYunPhoneRichBannerListItemLoading;
  }

  /**
   * Returns the FrameLayout that was passed to bind, typed narrower than View so callers can use
   * FrameLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxNewRichBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static TxNewRichBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent still supplies layout params
    // for the new root, but inflate then returns the new view instead of the parent, and bind
    // needs the new view as its root.
    View root = inflater.inflate(R.layout.tx_new_rich_banner_item_view, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the inflated view stays in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a FrameLayout and that contains every required id; it inflates
   * nothing, so it can bind a view that was inflated elsewhere.
   */
  @NonNull
  public static TxNewRichBannerItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    // Each step stores its id in id before searching, so at any break the variable already holds
    // the id that failed. Example: if fl_item_svga is absent, id equals R.id.fl_item_svga at the
    // break, and later lookups such as fl_no_action are never tried.
    missingId: {
      id = R.id.banner_main;
      // findChildViewById searches among the descendants of rootView; its generic result is cast
      // to the declared type on assignment, so a view of the wrong class under this id throws
      // ClassCastException rather than breaking out of the block.
      MyAdBanner bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.cloud_product_switch_bar;
      CloudProductSwitchBar cloudProductSwitchBar = ViewBindings.findChildViewById(rootView, id);
      if (cloudProductSwitchBar == null) {
        break missingId;
      }

      id = R.id.fl_function;
      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.fl_item_svga;
      FrameLayout flItemSvga = ViewBindings.findChildViewById(rootView, id);
      if (flItemSvga == null) {
        break missingId;
      }

      id = R.id.fl_no_action;
      FrameLayout flNoAction = ViewBindings.findChildViewById(rootView, id);
      if (flNoAction == null) {
        break missingId;
      }

      id = R.id.fl_rich_banner_item_add;
      FrameLayout flRichBannerItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (flRichBannerItemAdd == null) {
        break missingId;
      }

      id = R.id.fl_rich_banner_item_new_user;
      FrameLayout flRichBannerItemNewUser = ViewBindings.findChildViewById(rootView, id);
      if (flRichBannerItemNewUser == null) {
        break missingId;
      }

      // From here on, the Child1 and Child2 frames, the error, loading and search frames and the
      // views inside them are looked up as plainly as the rest; none of them is optional.
      id = R.id.fl_yun_phone_rich_banner_list_item_child1;
      FrameLayout flYunPhoneRichBannerListItemChild1 = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichBannerListItemChild1 == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_banner_list_item_child2;
      FrameLayout flYunPhoneRichBannerListItemChild2 = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichBannerListItemChild2 == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_banner_list_item_error;
      FrameLayout flYunPhoneRichBannerListItemError = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichBannerListItemError == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_banner_list_item_loading;
      FrameLayout flYunPhoneRichBannerListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichBannerListItemLoading == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone_rich_banner_list_item_search;
      FrameLayout flYunPhoneRichBannerListItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhoneRichBannerListItemSearch == null) {
        break missingId;
      }

      id = R.id.iv_device_info;
      ImageView ivDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceInfo == null) {
        break missingId;
      }

      // The ivFunction lookups run in the order 0, 1, 10, 11, 12, 2 through 9. The order only
      // matters for which id a failure reports: if iv_function2 and iv_function10 are both
      // missing, the message names iv_function10.
      id = R.id.iv_function0;
      ImageView ivFunction0 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction0 == null) {
        break missingId;
      }

      id = R.id.iv_function1;
      ImageView ivFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction1 == null) {
        break missingId;
      }

      id = R.id.iv_function10;
      ImageView ivFunction10 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction10 == null) {
        break missingId;
      }

      id = R.id.iv_function11;
      ImageView ivFunction11 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction11 == null) {
        break missingId;
      }

      id = R.id.iv_function12;
      ImageView ivFunction12 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction12 == null) {
        break missingId;
      }

      id = R.id.iv_function2;
      ImageView ivFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction2 == null) {
        break missingId;
      }

      id = R.id.iv_function3;
      ImageView ivFunction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction3 == null) {
        break missingId;
      }

      id = R.id.iv_function4;
      ImageView ivFunction4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction4 == null) {
        break missingId;
      }

      id = R.id.iv_function5;
      ImageView ivFunction5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction5 == null) {
        break missingId;
      }

      id = R.id.iv_function6;
      ImageView ivFunction6 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction6 == null) {
        break missingId;
      }

      id = R.id.iv_function7;
      ImageView ivFunction7 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction7 == null) {
        break missingId;
      }

      id = R.id.iv_function8;
      ImageView ivFunction8 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction8 == null) {
        break missingId;
      }

      id = R.id.iv_function9;
      ImageView ivFunction9 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction9 == null) {
        break missingId;
      }

      id = R.id.iv_shot_screen;
      ImageView ivShotScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivShotScreen == null) {
        break missingId;
      }

      id = R.id.iv_tip4;
      ImageView ivTip4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip4 == null) {
        break missingId;
      }

      id = R.id.iv_tip5;
      ImageView ivTip5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip5 == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_banner_list_item_cover;
      ImageView ivYunPhoneRichBannerListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichBannerListItemCover == null) {
        break missingId;
      }

      // Typed lookup: the view found here must be a MainTopView.
      id = R.id.iv_yun_phone_rich_banner_list_item_top_view;
      MainTopView ivYunPhoneRichBannerListItemTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichBannerListItemTopView == null) {
        break missingId;
      }

      id = R.id.iv_zhiwen;
      ImageView ivZhiwen = ViewBindings.findChildViewById(rootView, id);
      if (ivZhiwen == null) {
        break missingId;
      }

      id = R.id.rc_banner_main;
      // rcBannerMain and rcTopAdd are looked up the same way but must be RCRelativeLayout
      // instances.
      RCRelativeLayout rcBannerMain = ViewBindings.findChildViewById(rootView, id);
      if (rcBannerMain == null) {
        break missingId;
      }

      id = R.id.rc_top_add;
      RCRelativeLayout rcTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (rcTopAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_info_tip;
      TextView tvDeviceInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The three Child1 text views and the two Child2 text views are separate ids; each must
      // exist somewhere under the root, and a duplicate id would resolve to whichever view the
      // search finds first.
      id = R.id.tv_yun_phone_rich_banner_list_item_child1_change_mobile;
      TextView tvYunPhoneRichBannerListItemChild1ChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemChild1ChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_banner_list_item_child1_contact_service;
      TextView tvYunPhoneRichBannerListItemChild1ContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemChild1ContactService == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_banner_list_item_child1_fix;
      TextView tvYunPhoneRichBannerListItemChild1Fix = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemChild1Fix == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_banner_list_item_child2_no;
      TextView tvYunPhoneRichBannerListItemChild2No = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemChild2No == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone_rich_banner_list_item_child2_yes;
      TextView tvYunPhoneRichBannerListItemChild2Yes = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemChild2Yes == null) {
        break missingId;
      }

      // Last lookup; reaching the line after this check means all required views were found.
      id = R.id.tv_yun_phone_rich_banner_list_item_loading;
      TextView tvYunPhoneRichBannerListItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhoneRichBannerListItemLoading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to FrameLayout happens only
      // here, so a root of another type that contains all the ids fails with ClassCastException,
      // not with the missing-view exception.
      return new TxNewRichBannerItemViewBinding((FrameLayout) rootView, bannerMain,
          cloudProductSwitchBar, flFunction, flItemSvga, flNoAction, flRichBannerItemAdd,
          flRichBannerItemNewUser, flYunPhoneRichBannerListItemChild1,
          flYunPhoneRichBannerListItemChild2, flYunPhoneRichBannerListItemError,
          flYunPhoneRichBannerListItemLoading, flYunPhoneRichBannerListItemSearch, ivDeviceInfo,
          ivFunction0, ivFunction1, ivFunction10, ivFunction11, ivFunction12, ivFunction2,
          ivFunction3, ivFunction4, ivFunction5, ivFunction6, ivFunction7, ivFunction8, ivFunction9,
          ivShotScreen, ivTip4, ivTip5, ivYunPhoneRichBannerListItemCover,
          ivYunPhoneRichBannerListItemTopView, ivZhiwen, rcBannerMain, rcTopAdd, tvDeviceInfoTip,
          tvNotice, tvYunPhoneRichBannerListItemChild1ChangeMobile,
          tvYunPhoneRichBannerListItemChild1ContactService, tvYunPhoneRichBannerListItemChild1Fix,
          tvYunPhoneRichBannerListItemChild2No, tvYunPhoneRichBannerListItemChild2Yes,
          tvYunPhoneRichBannerListItemLoading);
    }
    // Turns the numeric id of the first failed lookup into its full resource name, in
    // package:type/entry form, so the message is readable; for a missing tv_notice the name ends
    // in id/tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, matches the @NonNull return type, so callers need
    // no null check but must make sure the layout holds every required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
