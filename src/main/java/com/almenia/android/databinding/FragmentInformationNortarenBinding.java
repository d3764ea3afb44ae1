/*
 * Binds the fragment_information_nortaren layout: its root FrameLayout, a top cover image, a
 * RecyclerView list and a text view. Both inflate overloads delegate to bind. bind first takes the
 * root as flInformationNortarenRoot, then looks up the other three views by id in order. It builds
 * the binding only if all three are found. The first missing id is turned into its resource name
 * and reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Holds the views of fragment_information_nortaren. Fields are never null, since bind throws on any
 * missing view.
 */
public final class FragmentInformationNortarenBinding implements ViewBinding {
  /**
   * The same object as flInformationNortarenRoot, because bind passes the root for both; getRoot
   * returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInformationNortarenRoot;

  @NonNull
  public final ImageView ivInformationNortarenTopCover;

  @NonNull
  public final RecyclerView rvInformationNortarenList;

  @NonNull
  public final TextView tvInformationNortarenMore;

  private FragmentInformationNortarenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flInformationNortarenRoot, @NonNull ImageView ivInformationNortarenTopCover,
      @NonNull RecyclerView rvInformationNortarenList, @NonNull TextView tvInformationNortarenMore) {
    this.rootView = rootView;
    this.flInformationNortarenRoot = flInformationNortarenRoot;
    this.ivInformationNortarenTopCover = ivInformationNortarenTopCover;
    this.rvInformationNortarenList = rvInformationNortarenList;
    this.tvInformationNortarenMore = tvInformationNortarenMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentInformationNortarenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand with addView after inflation, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentInformationNortarenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_nortaren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationNortarenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a FrameLayout therefore fails with
      // ClassCastException before any id is checked.
      FrameLayout flInformationNortarenRoot = (FrameLayout) rootView;

      id = R.id.iv_information_nortaren_top_cover;
      ImageView ivInformationNortarenTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationNortarenTopCover == null) {
        break missingId;
      }

      id = R.id.rv_information_nortaren_list;
      RecyclerView rvInformationNortarenList = ViewBindings.findChildViewById(rootView, id);
      if (rvInformationNortarenList == null) {
        break missingId;
      }

      // This view is checked last. If the cover and list are present but this text view is absent,
      // the exception names tv_information_nortaren_more.
      id = R.id.tv_information_nortaren_more;
      TextView tvInformationNortarenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationNortarenMore == null) {
        break missingId;
      }

      return new FragmentInformationNortarenBinding((FrameLayout) rootView, flInformationNortarenRoot,
          ivInformationNortarenTopCover, rvInformationNortarenList, tvInformationNortarenMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
