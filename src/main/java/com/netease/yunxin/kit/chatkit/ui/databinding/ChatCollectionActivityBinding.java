/*
 * Inflates the collection screen layout and holds typed references to its LinearLayout root and
 * nine descendants. These are the title bar, top and body containers, a list, a split line, a
 * network error text and the empty-state views. Both inflate overloads route through bind, which
 * performs nine id lookups in a fixed order and constructs the holder only if every one succeeds.
 * The first missing view stops the search and its resource name is thrown in a
 * NullPointerException, so a layout that drops any of these ids fails at inflation time.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * Provides static methods to inflate/bind views for ChatCollectionActivityBinding.
 */
public final class ChatCollectionActivityBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout collectionBodyLayout;

  @NonNull public final LinearLayout collectionEmptyView;

  @NonNull public final TextView collectionNetworkErrorTv;

  @NonNull public final RecyclerView collectionRecyclerView;

  @NonNull public final View collectionSplitLine;

  @NonNull public final BackTitleBar collectionTitleBar;

  @NonNull public final LinearLayout collectionTopLayout;

  @NonNull public final ImageView emptyIv;

  @NonNull public final TextView emptyTv;

  /**
   * Inflate a new instance of ChatCollectionActivityBinding without attaching it to a view hierarchy.
   *
   * @param inflater LayoutInflater to use.
   */
  @NonNull
  public static ChatCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ChatCollectionActivityBinding.
   *
   * @param inflater LayoutInflater to use.
   * @param parent Parent to attach to.
   * @param attachToParent Whether to attach to the parent.
   */
  @NonNull
  public static ChatCollectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Attachment, when requested, is a separate addView
    // after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ChatCollectionActivityBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionBodyLayout,
      @NonNull LinearLayout collectionEmptyView,
      @NonNull TextView collectionNetworkErrorTv,
      @NonNull RecyclerView collectionRecyclerView,
      @NonNull View collectionSplitLine,
      @NonNull BackTitleBar collectionTitleBar,
      @NonNull LinearLayout collectionTopLayout,
      @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.collectionBodyLayout = collectionBodyLayout;
    this.collectionEmptyView = collectionEmptyView;
    this.collectionNetworkErrorTv = collectionNetworkErrorTv;
    this.collectionRecyclerView = collectionRecyclerView;
    this.collectionSplitLine = collectionSplitLine;
    this.collectionTitleBar = collectionTitleBar;
    this.collectionTopLayout = collectionTopLayout;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
  }

  /**
   * Bind the provided the View to a new instance of ChatCollectionActivityBinding.
   */
  @NonNull
  public static ChatCollectionActivityBinding bind(@NonNull View view) {
    // After a break, id still names the lookup that failed, which the code below turns into the
    // error message.
    int id;
    missingId: {
      id = R.id.collection_body_layout;
      // Lookups search the descendants of the root, not the root itself, and return the result
      // under the declared type without checking its class.
      LinearLayout collectionBodyLayout = ViewBindings.findChildViewById(view, id);
      if (collectionBodyLayout == null) {
        break missingId;
      }

      id = R.id.collection_empty_view;
      LinearLayout collectionEmptyView = ViewBindings.findChildViewById(view, id);
      if (collectionEmptyView == null) {
        break missingId;
      }

      id = R.id.collection_network_error_tv;
      TextView collectionNetworkErrorTv = ViewBindings.findChildViewById(view, id);
      if (collectionNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.collection_recycler_view;
      // A RecyclerView is expected here; if this id belongs to another view class, the assignment
      // fails with ClassCastException instead of the missing-view error.
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(view, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.collection_split_line;
      View collectionSplitLine = ViewBindings.findChildViewById(view, id);
      if (collectionSplitLine == null) {
        break missingId;
      }

      id = R.id.collection_title_bar;
      BackTitleBar collectionTitleBar = ViewBindings.findChildViewById(view, id);
      if (collectionTitleBar == null) {
        break missingId;
      }

      id = R.id.collection_top_layout;
      LinearLayout collectionTopLayout = ViewBindings.findChildViewById(view, id);
      if (collectionTopLayout == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(view, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      // This is the last lookup; reaching the return means all nine views were present.
      TextView emptyTv = ViewBindings.findChildViewById(view, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups. A root of another type therefore
      // fails with ClassCastException only once every child has been found.
      return new ChatCollectionActivityBinding((LinearLayout) view, collectionBodyLayout,
          collectionEmptyView, collectionNetworkErrorTv, collectionRecyclerView,
          collectionSplitLine, collectionTitleBar, collectionTopLayout, emptyIv, emptyTv);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing empty_tv is
    // reported under its entry name empty_tv.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
