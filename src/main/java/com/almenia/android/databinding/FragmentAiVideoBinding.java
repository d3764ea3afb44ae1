/*
 * Inflates the AI video fragment layout, whose root is a LinearLayout, and binds its selection
 * controls (an all-check icon and its label, plus a checked-count text), the delete and download
 * icons, and a RecyclerView list. Both inflate overloads pass the unattached root to bind. bind
 * resolves the six child views in declaration order and throws, naming the first one missing, so
 * every field of a built binding is non-null. getRoot returns the root typed as a LinearLayout
 * rather than a FrameLayout.
 */
package com.almenia.android.databinding;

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

import com.almenia.android.R;

public final class FragmentAiVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFragmentAiVideoAllCheck;

  @NonNull
  public final ImageView ivFragmentAiVideoDel;

  @NonNull
  public final ImageView ivFragmentAiVideoDownload;

  @NonNull
  public final RecyclerView rvFragmentAiVideoList;

  @NonNull
  public final TextView tvFragmentAiVideoAllCheck;

  @NonNull
  public final TextView tvFragmentAiVideoCheckCount;

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout root that bind expects, with parent used
    // only for layout params; the optional attach step then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentAiVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFragmentAiVideoAllCheck, @NonNull ImageView ivFragmentAiVideoDel,
      @NonNull ImageView ivFragmentAiVideoDownload, @NonNull RecyclerView rvFragmentAiVideoList,
      @NonNull TextView tvFragmentAiVideoAllCheck,
      @NonNull TextView tvFragmentAiVideoCheckCount) {
    this.rootView = rootView;
    this.ivFragmentAiVideoAllCheck = ivFragmentAiVideoAllCheck;
    this.ivFragmentAiVideoDel = ivFragmentAiVideoDel;
    this.ivFragmentAiVideoDownload = ivFragmentAiVideoDownload;
    this.rvFragmentAiVideoList = rvFragmentAiVideoList;
    this.tvFragmentAiVideoAllCheck = tvFragmentAiVideoAllCheck;
    this.tvFragmentAiVideoCheckCount = tvFragmentAiVideoCheckCount;
  }

  @NonNull
  public static FragmentAiVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: if the all-check icon and the list are both missing, the
      // first break fires at iv_fragment_ai_video_all_check and the list lookup is skipped.
      id = R.id.iv_fragment_ai_video_all_check;
      ImageView ivFragmentAiVideoAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoAllCheck == null) {
        break missingId;
      }

      id = R.id.iv_fragment_ai_video_del;
      ImageView ivFragmentAiVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoDel == null) {
        break missingId;
      }

      id = R.id.iv_fragment_ai_video_download;
      ImageView ivFragmentAiVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAiVideoDownload == null) {
        break missingId;
      }

      id = R.id.rv_fragment_ai_video_list;
      // The RecyclerView type is inferred from this variable, so a view of another class with this
      // ID throws ClassCastException instead of taking the missing-view path.
      RecyclerView rvFragmentAiVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentAiVideoList == null) {
        break missingId;
      }

      id = R.id.tv_fragment_ai_video_all_check;
      TextView tvFragmentAiVideoAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAiVideoAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_fragment_ai_video_check_count;
      TextView tvFragmentAiVideoCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAiVideoCheckCount == null) {
        break missingId;
      }

      // All six lookups have succeeded by here; casting the root to LinearLayout throws
      // ClassCastException if the layout root is any other type.
      return new FragmentAiVideoBinding((LinearLayout) rootView, ivFragmentAiVideoAllCheck,
          ivFragmentAiVideoDel, ivFragmentAiVideoDownload, rvFragmentAiVideoList,
          tvFragmentAiVideoAllCheck, tvFragmentAiVideoCheckCount);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly that view in
    // the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
