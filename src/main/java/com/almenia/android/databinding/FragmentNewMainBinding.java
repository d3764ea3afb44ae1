/*
 * Binds the fragment_new_main layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its top view to bind. bind looks up a Banner and a MaxHeightRecyclerView by
 * id and wraps them together with the FrameLayout root. Callers that already hold an inflated view
 * can call bind directly. A missing id or a root of another type ends in an exception, so a
 * constructed instance never holds a null view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.youth.banner.Banner;

public final class FragmentNewMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner newBannerMobileList;

  @NonNull
  public final MaxHeightRecyclerView newBannerMobileListIndicator;

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view, which is what bind needs, whereas
    // attaching here would return parent. A non-null parent still supplies layout params, and any
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_new_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it receives the view here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentNewMainBinding(@NonNull FrameLayout rootView,
      @NonNull Banner newBannerMobileList, @NonNull MaxHeightRecyclerView newBannerMobileListIndicator) {
    this.rootView = rootView;
    this.newBannerMobileList = newBannerMobileList;
    this.newBannerMobileListIndicator = newBannerMobileListIndicator;
  }

  @NonNull
  public static FragmentNewMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.new_banner_mobile_list;
      // findChildViewById searches the children of rootView, so the id must belong to a descendant
      // and not to the root itself.
      Banner newBannerMobileList = ViewBindings.findChildViewById(rootView, id);
      if (newBannerMobileList == null) {
        break missingId;
      }

      id = R.id.new_banner_mobile_list_indicator;
      MaxHeightRecyclerView newBannerMobileListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newBannerMobileListIndicator == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new FragmentNewMainBinding((FrameLayout) rootView, newBannerMobileList,
          newBannerMobileListIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
