/*
 * Turns the fragment_yun_phone layout into an object whose final fields hold 26 of its views plus
 * the root FrameLayout, so callers reach them without repeated lookups. Either inflate overload
 * parses the layout, optionally adds it to a parent, and passes the new tree to bind. bind looks
 * up every required ID and calls the private constructor only when all of them are found. A tree
 * lacking any one of them ends in an exception naming that ID, so no instance ever holds a null
 * view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;
import com.almenia.android.widget.MyAdBanner;
import com.youth.banner.Banner;

/**
 * Every field is final and assigned once in the private constructor, so the exposed views stay the
 * same objects for the binding's lifetime, and bind is the only path that creates an instance.
 */
public final class FragmentYunPhoneBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to that type; callers read it through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAdBanner bannerMain;

  @NonNull
  public final Banner bannerMobileList;

  @NonNull
  public final EditText etMainKeyword;

  @NonNull
  public final ImageView ivBannerMobileListDown;

  @NonNull
  public final ImageView ivBannerMobileListUp;

  @NonNull
  public final ImageView ivMainAdSmall;

  @NonNull
  public final ImageView ivMainAdSmallClose;

  @NonNull
  public final ImageView ivMainListStyle;

  @NonNull
  public final ImageView ivMainMsg;

  @NonNull
  public final ImageView ivMainPre;

  @NonNull
  public final ImageView ivMainRefreshList;

  @NonNull
  public final ImageView ivMainScan;

  @NonNull
  public final ImageView ivMainSearch;

  @NonNull
  public final ImageView ivMainSearchClose;

  @NonNull
  public final ImageView ivMainSearchFirst;

  @NonNull
  public final ImageView ivMainShopCar;

  @NonNull
  public final LinearLayout llMainRoot;

  @NonNull
  public final MaxHeightRecyclerView mrvInd;

  @NonNull
  public final RCRelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvMainPhoneListTxSimple;

  @NonNull
  public final TextView tvBannerMobileListCount;

  @NonNull
  public final TextView tvMainDeviceGroup;

  @NonNull
  public final TextView tvMainMsgCount;

  @NonNull
  public final TextView tvMainMsgTip;

  /**
   * Declared as plain View, so bind accepts any view class under these two IDs, and callers get
   * only the base View API.
   */
  @NonNull
  public final View viewNotbanner1;

  @NonNull
  public final View viewNotbanner2;

  /**
   * Only bind calls this, after all 26 lookups succeed; it just stores references, so the argument
   * order in bind must stay matched to this parameter list whenever a view is added or removed.
   */
  private FragmentYunPhoneBinding(@NonNull FrameLayout rootView, @NonNull MyAdBanner bannerMain,
      @NonNull Banner bannerMobileList, @NonNull EditText etMainKeyword,
      @NonNull ImageView ivBannerMobileListDown, @NonNull ImageView ivBannerMobileListUp,
      @NonNull ImageView ivMainAdSmall, @NonNull ImageView ivMainAdSmallClose,
      @NonNull ImageView ivMainListStyle, @NonNull ImageView ivMainMsg, @NonNull ImageView ivMainPre,
      @NonNull ImageView ivMainRefreshList, @NonNull ImageView ivMainScan,
      @NonNull ImageView ivMainSearch, @NonNull ImageView ivMainSearchClose,
      @NonNull ImageView ivMainSearchFirst, @NonNull ImageView ivMainShopCar,
      @NonNull LinearLayout llMainRoot, @NonNull MaxHeightRecyclerView mrvInd,
      @NonNull RCRelativeLayout rlBanner, @NonNull RecyclerView rvMainPhoneListTxSimple,
      @NonNull TextView tvBannerMobileListCount, @NonNull TextView tvMainDeviceGroup,
      @NonNull TextView tvMainMsgCount, @NonNull TextView tvMainMsgTip,
      @NonNull View viewNotbanner1, @NonNull View viewNotbanner2) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.bannerMobileList = bannerMobileList;
    this.etMainKeyword = etMainKeyword;
    this.ivBannerMobileListDown = ivBannerMobileListDown;
    this.ivBannerMobileListUp = ivBannerMobileListUp;
    this.ivMainAdSmall = ivMainAdSmall;
    this.ivMainAdSmallClose = ivMainAdSmallClose;
    this.ivMainListStyle = ivMainListStyle;
    this.ivMainMsg = ivMainMsg;
    this.ivMainPre = ivMainPre;
    this.ivMainRefreshList = ivMainRefreshList;
    this.ivMainScan = ivMainScan;
    this.ivMainSearch = ivMainSearch;
    this.ivMainSearchClose = ivMainSearchClose;
    this.ivMainSearchFirst = ivMainSearchFirst;
    this.ivMainShopCar = ivMainShopCar;
    this.llMainRoot = llMainRoot;
    this.mrvInd = mrvInd;
    this.rlBanner = rlBanner;
    this.rvMainPhoneListTxSimple = rvMainPhoneListTxSimple;
    this.tvBannerMobileListCount = tvBannerMobileListCount;
    this.tvMainDeviceGroup = tvMainDeviceGroup;
    this.tvMainMsgCount = tvMainMsgCount;
    this.tvMainMsgTip = tvMainMsgTip;
    this.viewNotbanner1 = viewNotbanner1;
    this.viewNotbanner2 = viewNotbanner2;
  }

  /**
   * Returns the same FrameLayout object handed to bind on every call; nothing is inflated or
   * looked up here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * returned root is left unattached for the caller to add.
   */
  @NonNull
  public static FragmentYunPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build the root's layout params
   * from that parent while leaving attachment to the caller.
   */
  @NonNull
  public static FragmentYunPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_yun_phone, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYunPhoneBinding bind(@NonNull View rootView) {
    // Set immediately before each lookup, so when a check breaks out, id still holds the first ID
    // that was not found and the message below names it.
    int id;
    // Labelled block used as a jump target: any absent view breaks to the throw after the block,
    // while full success returns from inside it. The label and the later String share a name but
    // live in separate Java namespaces.
    missingId: {
      id = R.id.banner_main;
      // findChildViewById returns null when no view under rootView carries the ID. Its generic
      // result is cast to the declared type, so a view of another class under this ID fails with
      // ClassCastException.
      MyAdBanner bannerMain = ViewBindings.findChildViewById(rootView, id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.banner_mobile_list;
      Banner bannerMobileList = ViewBindings.findChildViewById(rootView, id);
      if (bannerMobileList == null) {
        break missingId;
      }

      id = R.id.et_main_keyword;
      EditText etMainKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etMainKeyword == null) {
        break missingId;
      }

      id = R.id.iv_banner_mobile_list_down;
      ImageView ivBannerMobileListDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMobileListDown == null) {
        break missingId;
      }

      id = R.id.iv_banner_mobile_list_up;
      ImageView ivBannerMobileListUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMobileListUp == null) {
        break missingId;
      }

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

      id = R.id.iv_main_list_style;
      ImageView ivMainListStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivMainListStyle == null) {
        break missingId;
      }

      id = R.id.iv_main_msg;
      ImageView ivMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMsg == null) {
        break missingId;
      }

      id = R.id.iv_main_pre;
      ImageView ivMainPre = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPre == null) {
        break missingId;
      }

      id = R.id.iv_main_refresh_list;
      ImageView ivMainRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (ivMainRefreshList == null) {
        break missingId;
      }

      id = R.id.iv_main_scan;
      ImageView ivMainScan = ViewBindings.findChildViewById(rootView, id);
      if (ivMainScan == null) {
        break missingId;
      }

      id = R.id.iv_main_search;
      ImageView ivMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearch == null) {
        break missingId;
      }

      id = R.id.iv_main_search_close;
      ImageView ivMainSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_main_search_first;
      ImageView ivMainSearchFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivMainSearchFirst == null) {
        break missingId;
      }

      id = R.id.iv_main_shop_car;
      ImageView ivMainShopCar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainShopCar == null) {
        break missingId;
      }

      id = R.id.ll_main_root;
      LinearLayout llMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMainRoot == null) {
        break missingId;
      }

      // Checks run in field order, and only the earliest absent view in this sequence is reported;
      // for example, losing both mrv_ind and rl_banner reports mrv_ind.
      id = R.id.mrv_ind;
      MaxHeightRecyclerView mrvInd = ViewBindings.findChildViewById(rootView, id);
      if (mrvInd == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RCRelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_main_phone_list_tx_simple;
      RecyclerView rvMainPhoneListTxSimple = ViewBindings.findChildViewById(rootView, id);
      if (rvMainPhoneListTxSimple == null) {
        break missingId;
      }

      id = R.id.tv_banner_mobile_list_count;
      TextView tvBannerMobileListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerMobileListCount == null) {
        break missingId;
      }

      id = R.id.tv_main_device_group;
      TextView tvMainDeviceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeviceGroup == null) {
        break missingId;
      }

      id = R.id.tv_main_msg_count;
      TextView tvMainMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_main_msg_tip;
      TextView tvMainMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsgTip == null) {
        break missingId;
      }

      id = R.id.view_notbanner1;
      View viewNotbanner1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNotbanner1 == null) {
        break missingId;
      }

      id = R.id.view_notbanner2;
      View viewNotbanner2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNotbanner2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned views; the cast requires the layout root to be a
      // FrameLayout, otherwise ClassCastException is thrown here instead of the missing-ID error.
      return new FragmentYunPhoneBinding((FrameLayout) rootView, bannerMain, bannerMobileList,
          etMainKeyword, ivBannerMobileListDown, ivBannerMobileListUp, ivMainAdSmall,
          ivMainAdSmallClose, ivMainListStyle, ivMainMsg, ivMainPre, ivMainRefreshList, ivMainScan,
          ivMainSearch, ivMainSearchClose, ivMainSearchFirst, ivMainShopCar, llMainRoot, mrvInd,
          rlBanner, rvMainPhoneListTxSimple, tvBannerMobileListCount, tvMainDeviceGroup,
          tvMainMsgCount, tvMainMsgTip, viewNotbanner1, viewNotbanner2);
    }
    // getResourceName turns the numeric ID into its full resource name, so an absent
    // view_notbanner2 yields a message ending in id/view_notbanner2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces during binding rather than later, when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
