/*
 * Binds the profile screen layout, with an ad banner, a message list and several image and text
 * views, under a FrameLayout root. inflate builds the tree from the layout resource and passes it
 * to bind. bind resolves sixteen children by id in a fixed order, reuses the root itself for
 * flMimeRoot, and throws an exception naming the first missing id. A returned binding therefore
 * holds seventeen final, non-null view fields plus the private root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.widget.MyAdBanner;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyAdBanner bannerMine;

  @NonNull
  public final FrameLayout flMimeMenuContainer;

  /**
   * Assigned from the root view rather than found by id, so it never refers to a separate child.
   */
  @NonNull
  public final FrameLayout flMimeRoot;

  @NonNull
  public final ImageView ivFragmentMimeChat;

  @NonNull
  public final ImageView ivFragmentMimeClearSp;

  @NonNull
  public final ImageView ivFragmentMimeCopy;

  @NonNull
  public final ImageView ivMimeBg;

  @NonNull
  public final ImageView ivMimeMsg;

  @NonNull
  public final ImageView ivMimeSet;

  /**
   * Declared as MaxHeightRecyclerView, so the view with this id in the layout must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final MaxHeightRecyclerView mrvMimeMsgList;

  @NonNull
  public final CardView rlBanner;

  @NonNull
  public final TextView tvFragmentMimeId;

  @NonNull
  public final TextView tvFragmentMimeMsgCount;

  @NonNull
  public final TextView tvFragmentMimeMsgTip;

  @NonNull
  public final TextView tvFragmentMimeName;

  @NonNull
  public final TextView tvFragmentMimeUnlogin;

  @NonNull
  public final TextView tvMimeMsgMore;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * flMimeRoot.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull MyAdBanner bannerMine,
      @NonNull FrameLayout flMimeMenuContainer, @NonNull FrameLayout flMimeRoot,
      @NonNull ImageView ivFragmentMimeChat, @NonNull ImageView ivFragmentMimeClearSp,
      @NonNull ImageView ivFragmentMimeCopy, @NonNull ImageView ivMimeBg,
      @NonNull ImageView ivMimeMsg, @NonNull ImageView ivMimeSet,
      @NonNull MaxHeightRecyclerView mrvMimeMsgList, @NonNull CardView rlBanner,
      @NonNull TextView tvFragmentMimeId, @NonNull TextView tvFragmentMimeMsgCount,
      @NonNull TextView tvFragmentMimeMsgTip, @NonNull TextView tvFragmentMimeName,
      @NonNull TextView tvFragmentMimeUnlogin, @NonNull TextView tvMimeMsgMore) {
    this.rootView = rootView;
    this.bannerMine = bannerMine;
    this.flMimeMenuContainer = flMimeMenuContainer;
    this.flMimeRoot = flMimeRoot;
    this.ivFragmentMimeChat = ivFragmentMimeChat;
    this.ivFragmentMimeClearSp = ivFragmentMimeClearSp;
    this.ivFragmentMimeCopy = ivFragmentMimeCopy;
    this.ivMimeBg = ivMimeBg;
    this.ivMimeMsg = ivMimeMsg;
    this.ivMimeSet = ivMimeSet;
    this.mrvMimeMsgList = mrvMimeMsgList;
    this.rlBanner = rlBanner;
    this.tvFragmentMimeId = tvFragmentMimeId;
    this.tvFragmentMimeMsgCount = tvFragmentMimeMsgCount;
    this.tvFragmentMimeMsgTip = tvFragmentMimeMsgTip;
    this.tvFragmentMimeName = tvFragmentMimeName;
    this.tvFragmentMimeUnlogin = tvFragmentMimeUnlogin;
    this.tvMimeMsgMore = tvMimeMsgMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params; the caller must attach it later.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation and is added by hand below; if attachToParent is
    // true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null one exits with id left on that view, so a
    // layout missing both iv_mime_bg and tv_mime_msg_more reports only iv_mime_bg.
    missingId: {
      id = R.id.banner_mine;
      // The MyAdBanner type is inferred from the generic return; a view of another class under
      // banner_mine throws ClassCastException here instead of reaching the missing-view path.
      MyAdBanner bannerMine = ViewBindings.findChildViewById(rootView, id);
      if (bannerMine == null) {
        break missingId;
      }

      id = R.id.fl_mime_menu_container;
      FrameLayout flMimeMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMimeMenuContainer == null) {
        break missingId;
      }

      // The child search only looks below the root, so the root is cast directly; a root that is
      // not a FrameLayout throws ClassCastException here, after the first two lookups have already
      // run.
      FrameLayout flMimeRoot = (FrameLayout) rootView;

      id = R.id.iv_fragment_mime_chat;
      ImageView ivFragmentMimeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMimeChat == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mime_clear_sp;
      ImageView ivFragmentMimeClearSp = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMimeClearSp == null) {
        break missingId;
      }

      id = R.id.iv_fragment_mime_copy;
      ImageView ivFragmentMimeCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentMimeCopy == null) {
        break missingId;
      }

      id = R.id.iv_mime_bg;
      ImageView ivMimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeBg == null) {
        break missingId;
      }

      id = R.id.iv_mime_msg;
      ImageView ivMimeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeMsg == null) {
        break missingId;
      }

      id = R.id.iv_mime_set;
      ImageView ivMimeSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeSet == null) {
        break missingId;
      }

      id = R.id.mrv_mime_msg_list;
      MaxHeightRecyclerView mrvMimeMsgList = ViewBindings.findChildViewById(rootView, id);
      if (mrvMimeMsgList == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      CardView rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mime_id;
      TextView tvFragmentMimeId = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMimeId == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mime_msg_count;
      TextView tvFragmentMimeMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMimeMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mime_msg_tip;
      TextView tvFragmentMimeMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMimeMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mime_name;
      TextView tvFragmentMimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMimeName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mime_unlogin;
      TextView tvFragmentMimeUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentMimeUnlogin == null) {
        break missingId;
      }

      id = R.id.tv_mime_msg_more;
      TextView tvMimeMsgMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeMsgMore == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups are non-null; the root is cast again for the
      // rootView parameter.
      return new FragmentMineBinding((FrameLayout) rootView, bannerMine, flMimeMenuContainer,
          flMimeRoot, ivFragmentMimeChat, ivFragmentMimeClearSp, ivFragmentMimeCopy, ivMimeBg,
          ivMimeMsg, ivMimeSet, mrvMimeMsgList, rlBanner, tvFragmentMimeId, tvFragmentMimeMsgCount,
          tvFragmentMimeMsgTip, tvFragmentMimeName, tvFragmentMimeUnlogin, tvMimeMsgMore);
    }
    // Turns the failing numeric id into its resource name, so the message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
