/*
 * Binds the children of one inflated list-item layout, rooted in a FrameLayout, to 25 typed final
 * fields so callers reach each child without looking it up again. Control runs from either inflate
 * overload through bind, which resolves every child by its resource ID in a fixed sequence and
 * only then calls the private constructor. Because that constructor is reached only from bind,
 * every instance holds non-null references to all 25 children. The fields are set once and never
 * reassigned, so a binding stays tied to the root it was built from.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MyVideoLayout;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;
import com.almenia.android.widget.AutoLoopRecyclerView;
import com.almenia.android.widget.MyAdBanner;

/**
 * One complete set of view references for a single inflated item; a caller holding an instance can
 * use any field without a null check.
 */
public final class TxNewRichLastBannerItemViewBinding implements ViewBinding {
  /**
   * The item's top view, returned unchanged by getRoot; bind guarantees through its cast that it
   * is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAdBanner bannerMain;

  @NonNull
  public final FrameLayout flNoAction;

  @NonNull
  public final FrameLayout flYunPhoneRichBannerListItemSearch;

  @NonNull
  public final ImageView ivDeviceInfo;

  /**
   * ivFunction0 to ivFunction3 are four separate children, each resolved by its own ID; none is
   * derived from another or from an index.
   */
  @NonNull
  public final ImageView ivFunction0;

  @NonNull
  public final ImageView ivFunction1;

  @NonNull
  public final ImageView ivFunction2;

  @NonNull
  public final ImageView ivFunction3;

  @NonNull
  public final ImageView ivLastPayMenu;

  @NonNull
  public final ImageView ivNoVideoAd;

  @NonNull
  public final ImageView ivShotScreen;

  @NonNull
  public final ImageView ivYunPhoneRichBannerListItemCover;

  @NonNull
  public final ConstraintLayout layoutLastPay;

  @NonNull
  public final RelativeLayout layoutLastPayBtn;

  @NonNull
  public final MyVideoLayout layoutVideoAds;

  @NonNull
  public final LinearLayout layoutVideoItem;

  @NonNull
  public final RCRelativeLayout rcBannerMain;

  @NonNull
  public final RecyclerView recyclerIndicatorVideoTags;

  @NonNull
  public final AutoLoopRecyclerView recyclerLastPayLabelInfo;

  @NonNull
  public final RecyclerView recyclerLastPayTags;

  @NonNull
  public final TextView tvLastPay;

  @NonNull
  public final TextView tvLastPayOther;

  @NonNull
  public final TextView tvLastPaySale;

  @NonNull
  public final TextView tvLastPayTag;

  @NonNull
  public final TextView tvNotice;

  /**
   * Only stores the references; it does no checking of its own because bind has already rejected
   * every missing child before calling it.
   */
  private TxNewRichLastBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull MyAdBanner bannerMain, @NonNull FrameLayout flNoAction,
      @NonNull FrameLayout flYunPhoneRichBannerListItemSearch, @NonNull ImageView ivDeviceInfo,
      @NonNull ImageView ivFunction0, @NonNull ImageView ivFunction1,
      @NonNull ImageView ivFunction2, @NonNull ImageView ivFunction3,
      @NonNull ImageView ivLastPayMenu, @NonNull ImageView ivNoVideoAd,
      @NonNull ImageView ivShotScreen, @NonNull ImageView ivYunPhoneRichBannerListItemCover,
      @NonNull ConstraintLayout layoutLastPay, @NonNull RelativeLayout layoutLastPayBtn,
      @NonNull MyVideoLayout layoutVideoAds, @NonNull LinearLayout layoutVideoItem,
      @NonNull RCRelativeLayout rcBannerMain, @NonNull RecyclerView recyclerIndicatorVideoTags,
      @NonNull AutoLoopRecyclerView recyclerLastPayLabelInfo,
      @NonNull RecyclerView recyclerLastPayTags, @NonNull TextView tvLastPay,
      @NonNull TextView tvLastPayOther, @NonNull TextView tvLastPaySale,
      @NonNull TextView tvLastPayTag, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.flNoAction = flNoAction;
    this.flYunPhoneRichBannerListItemSearch = flYunPhoneRichBannerListItemSearch;
    this.ivDeviceInfo = ivDeviceInfo;
    this.ivFunction0 = ivFunction0;
    this.ivFunction1 = ivFunction1;
    this.ivFunction2 = ivFunction2;
    this.ivFunction3 = ivFunction3;
    this.ivLastPayMenu = ivLastPayMenu;
    this.ivNoVideoAd = ivNoVideoAd;
    this.ivShotScreen = ivShotScreen;
    this.ivYunPhoneRichBannerListItemCover = ivYunPhoneRichBannerListItemCover;
    this.layoutLastPay = layoutLastPay;
    this.layoutLastPayBtn = layoutLastPayBtn;
    this.layoutVideoAds = layoutVideoAds;
    this.layoutVideoItem = layoutVideoItem;
    this.rcBannerMain = rcBannerMain;
    this.recyclerIndicatorVideoTags = recyclerIndicatorVideoTags;
    this.recyclerLastPayLabelInfo = recyclerLastPayLabelInfo;
    this.recyclerLastPayTags = recyclerLastPayTags;
    this.tvLastPay = tvLastPay;
    this.tvLastPayOther = tvLastPayOther;
    this.tvLastPaySale = tvLastPaySale;
    this.tvLastPayTag = tvLastPayTag;
    this.tvNotice = tvNotice;
  }

  /**
   * Returns the same root on every call, the view the caller adds to or already finds in the
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's layout_
   * attributes from the XML; the caller then supplies layout params when adding the view.
   */
  @NonNull
  public static TxNewRichLastBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Full form: parent, when given, is used both to build layout params for the root and, if
   * attachToParent is true, as the view the root is added to.
   */
  @NonNull
  public static TxNewRichLastBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so LayoutInflater returns the item root itself rather
    // than the parent; that keeps bind working on the item and leaves attaching to the explicit
    // step below.
    View root = inflater.inflate(R.layout.tx_new_rich_last_banner_item_view, parent, false);
    // addView appends the root as the parent's last child; when attachToParent is false nothing is
    // added and the caller must attach the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate; the result is either a full
   * binding or an exception, never null.
   */
  @NonNull
  public static TxNewRichLastBannerItemViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing
    // resource ID, skipping the return, so the code after the block runs only on failure. For
    // example, if banner_main is found but fl_no_action is not, id equals R.id.fl_no_action at the
    // break, the message names that resource, and the IDs after it are never looked up.
    missingId: {
      id = R.id.banner_main;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // this ID; the result is cast to the declared type on assignment, so a view of another class
      // with the same ID fails with ClassCastException instead of taking the missing-view path.
      MyAdBanner bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.fl_no_action;
      FrameLayout flNoAction = ViewBindings.findChildViewById(rootView, id);
      if (flNoAction == null) {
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

      id = R.id.iv_last_pay_menu;
      ImageView ivLastPayMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivLastPayMenu == null) {
        break missingId;
      }

      id = R.id.iv_no_video_ad;
      ImageView ivNoVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_shot_screen;
      ImageView ivShotScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivShotScreen == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone_rich_banner_list_item_cover;
      ImageView ivYunPhoneRichBannerListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhoneRichBannerListItemCover == null) {
        break missingId;
      }

      id = R.id.layout_last_pay;
      ConstraintLayout layoutLastPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPay == null) {
        break missingId;
      }

      id = R.id.layout_last_pay_btn;
      RelativeLayout layoutLastPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPayBtn == null) {
        break missingId;
      }

      id = R.id.layout_video_ads;
      MyVideoLayout layoutVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAds == null) {
        break missingId;
      }

      id = R.id.layout_video_item;
      LinearLayout layoutVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoItem == null) {
        break missingId;
      }

      id = R.id.rc_banner_main;
      RCRelativeLayout rcBannerMain = ViewBindings.findChildViewById(rootView, id);
      if (rcBannerMain == null) {
        break missingId;
      }

      id = R.id.recycler_indicator_video_tags;
      RecyclerView recyclerIndicatorVideoTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndicatorVideoTags == null) {
        break missingId;
      }

      id = R.id.recycler_last_pay_label_info;
      AutoLoopRecyclerView recyclerLastPayLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLastPayLabelInfo == null) {
        break missingId;
      }

      id = R.id.recycler_last_pay_tags;
      RecyclerView recyclerLastPayTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLastPayTags == null) {
        break missingId;
      }

      id = R.id.tv_last_pay;
      TextView tvLastPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPay == null) {
        break missingId;
      }

      id = R.id.tv_last_pay_other;
      TextView tvLastPayOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPayOther == null) {
        break missingId;
      }

      id = R.id.tv_last_pay_sale;
      TextView tvLastPaySale = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPaySale == null) {
        break missingId;
      }

      id = R.id.tv_last_pay_tag;
      TextView tvLastPayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPayTag == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only once all 25 lookups succeed. The cast throws ClassCastException if rootView
      // is not a FrameLayout. Arguments must follow the constructor's parameter order exactly;
      // several share a type, so swapping two ImageViews or TextViews would still compile but bind
      // the wrong views.
      return new TxNewRichLastBannerItemViewBinding((FrameLayout) rootView, bannerMain, flNoAction,
          flYunPhoneRichBannerListItemSearch, ivDeviceInfo, ivFunction0, ivFunction1, ivFunction2,
          ivFunction3, ivLastPayMenu, ivNoVideoAd, ivShotScreen,
          ivYunPhoneRichBannerListItemCover, layoutLastPay, layoutLastPayBtn, layoutVideoAds,
          layoutVideoItem, rcBannerMain, recyclerIndicatorVideoTags, recyclerLastPayLabelInfo,
          recyclerLastPayTags, tvLastPay, tvLastPayOther, tvLastPaySale, tvLastPayTag, tvNotice);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the entry from the layout rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate either get a usable binding
    // or fail at once with the resource name appended after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
