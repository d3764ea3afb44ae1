/*
 * Binds the views of the upload_file_view layout: an inflate call builds the view tree, then bind
 * looks up seven required child views by ID and stores them, with the FrameLayout root, in final
 * fields of a new instance. Both inflate overloads end in bind, and the constructor is private, so
 * every instance passes the same lookup routine. Instances share no state beyond the views they
 * hold. A missing child stops construction with an exception that names it.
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

import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.almenia.android.R;

public final class UploadFileViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUploadFileViewCover;

  @NonNull
  public final RoundCornerProgressBar progressbarUploadFileViewPercent;

  @NonNull
  public final TextView tvUploadFileViewCancel;

  @NonNull
  public final TextView tvUploadFileViewName;

  @NonNull
  public final TextView tvUploadFileViewPercent;

  @NonNull
  public final TextView tvUploadFileViewSpeed;

  @NonNull
  public final TextView tvUploadFileViewSpeedSynStatus;

  private UploadFileViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUploadFileViewCover,
      @NonNull RoundCornerProgressBar progressbarUploadFileViewPercent,
      @NonNull TextView tvUploadFileViewCancel, @NonNull TextView tvUploadFileViewName,
      @NonNull TextView tvUploadFileViewPercent, @NonNull TextView tvUploadFileViewSpeed,
      @NonNull TextView tvUploadFileViewSpeedSynStatus) {
    this.rootView = rootView;
    this.ivUploadFileViewCover = ivUploadFileViewCover;
    this.progressbarUploadFileViewPercent = progressbarUploadFileViewPercent;
    this.tvUploadFileViewCancel = tvUploadFileViewCancel;
    this.tvUploadFileViewName = tvUploadFileViewName;
    this.tvUploadFileViewPercent = tvUploadFileViewPercent;
    this.tvUploadFileViewSpeed = tvUploadFileViewSpeed;
    this.tvUploadFileViewSpeedSynStatus = tvUploadFileViewSpeedSynStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the step below so that bind still receives the layout root, so when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.upload_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadFileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup failed. Lookups run in field order, so the first missing
    // view is the one reported. For example, if the cover, progress bar and cancel views are found
    // but the name view is not, the message ends with the resource name for
    // id/tv_upload_file_view_name.
    missingId: {
      id = R.id.iv_upload_file_view_cover;
      ImageView ivUploadFileViewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFileViewCover == null) {
        break missingId;
      }

      id = R.id.progressbar_upload_file_view_percent;
      RoundCornerProgressBar progressbarUploadFileViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressbarUploadFileViewPercent == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_view_cancel;
      TextView tvUploadFileViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileViewCancel == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_view_name;
      TextView tvUploadFileViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileViewName == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_view_percent;
      TextView tvUploadFileViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileViewPercent == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_view_speed;
      TextView tvUploadFileViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileViewSpeed == null) {
        break missingId;
      }

      id = R.id.tv_upload_file_view_speed_syn_status;
      TextView tvUploadFileViewSpeedSynStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFileViewSpeedSynStatus == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout fails
      // here with a ClassCastException.
      return new UploadFileViewBinding((FrameLayout) rootView, ivUploadFileViewCover,
          progressbarUploadFileViewPercent, tvUploadFileViewCancel, tvUploadFileViewName,
          tvUploadFileViewPercent, tvUploadFileViewSpeed, tvUploadFileViewSpeedSynStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
