/*
 * Holds typed references to the views of the activity_quick_upload_app layout, so callers avoid
 * repeated id lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind looks up four required child views in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names its id. The root FrameLayout also serves as
 * flActivityQuickUploadFileRoot, and all fields are final and non-null once the private
 * constructor has run.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityQuickUploadAppBinding implements ViewBinding {
  /**
   * Same object as flActivityQuickUploadFileRoot; outside code reaches it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityQuickUploadFileRoot;

  @NonNull
  public final ImageView ivActivityQuickUploadFileClose;

  @NonNull
  public final LinearLayout llActivityQuickUploadFileMain;

  @NonNull
  public final RecyclerView rvActivityQuickUploadFile;

  @NonNull
  public final TextView tvActivityQuickUploadFileTitle;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * bind's null check.
   */
  private ActivityQuickUploadAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityQuickUploadFileRoot,
      @NonNull ImageView ivActivityQuickUploadFileClose,
      @NonNull LinearLayout llActivityQuickUploadFileMain,
      @NonNull RecyclerView rvActivityQuickUploadFile,
      @NonNull TextView tvActivityQuickUploadFileTitle) {
    this.rootView = rootView;
    this.flActivityQuickUploadFileRoot = flActivityQuickUploadFileRoot;
    this.ivActivityQuickUploadFileClose = ivActivityQuickUploadFileClose;
    this.llActivityQuickUploadFileMain = llActivityQuickUploadFileMain;
    this.rvActivityQuickUploadFile = rvActivityQuickUploadFile;
    this.tvActivityQuickUploadFileTitle = tvActivityQuickUploadFileTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container, so its own layout_* attributes
    // get no parent to resolve against, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickUploadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToRoot false still lets the parent create the root's
    // layout params. Attaching is left to the addView below so that bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_quick_upload_app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickUploadAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is bound by a cast, not a lookup, because findChildViewById searches only below
      // rootView. A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout flActivityQuickUploadFileRoot = (FrameLayout) rootView;

      // The result is cast to the declared type, so a view with this id but of another class
      // throws a ClassCastException rather than returning null.
      id = R.id.iv_activity_quick_upload_file_close;
      ImageView ivActivityQuickUploadFileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityQuickUploadFileClose == null) {
        break missingId;
      }

      id = R.id.ll_activity_quick_upload_file_main;
      LinearLayout llActivityQuickUploadFileMain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityQuickUploadFileMain == null) {
        break missingId;
      }

      id = R.id.rv_activity_quick_upload_file;
      RecyclerView rvActivityQuickUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityQuickUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_activity_quick_upload_file_title;
      TextView tvActivityQuickUploadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityQuickUploadFileTitle == null) {
        break missingId;
      }

      return new ActivityQuickUploadAppBinding((FrameLayout) rootView,
          flActivityQuickUploadFileRoot, ivActivityQuickUploadFileClose,
          llActivityQuickUploadFileMain, rvActivityQuickUploadFile, tvActivityQuickUploadFileTitle);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // the close image is missing, the message ends in id/iv_activity_quick_upload_file_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
