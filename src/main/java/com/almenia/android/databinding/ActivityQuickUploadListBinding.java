/*
 * Binds the activity_quick_upload_list layout to typed fields: a close image, a title and two text
 * views, a MagicIndicator and a ViewPager, all inside a FrameLayout root. inflate creates the tree
 * and calls bind, which casts the root and then looks up seven descendants in declaration order.
 * If any lookup returns null, control jumps out of the labelled block to one shared throw that
 * reports that id by resource name. After a successful bind no field is null and none can be
 * reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityQuickUploadListBinding implements ViewBinding {
  /**
   * Holds the same view as flActivityQuickUploadFileRoot, so getRoot and that field return one
   * object.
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
  public final MagicIndicator magicIndicatorUploadFile;

  @NonNull
  public final TextView tvActivityQuickUploadFileSendIntro1;

  @NonNull
  public final TextView tvActivityQuickUploadFileTitle;

  @NonNull
  public final TextView tvActivityQuickUploadRisk;

  @NonNull
  public final ViewPager vpActivityQuickUploadFileSend;

  /**
   * Private; bind calls it only after every lookup has succeeded, which is why all parameters can
   * be non-null.
   */
  private ActivityQuickUploadListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityQuickUploadFileRoot,
      @NonNull ImageView ivActivityQuickUploadFileClose,
      @NonNull LinearLayout llActivityQuickUploadFileMain,
      @NonNull MagicIndicator magicIndicatorUploadFile,
      @NonNull TextView tvActivityQuickUploadFileSendIntro1,
      @NonNull TextView tvActivityQuickUploadFileTitle, @NonNull TextView tvActivityQuickUploadRisk,
      @NonNull ViewPager vpActivityQuickUploadFileSend) {
    this.rootView = rootView;
    this.flActivityQuickUploadFileRoot = flActivityQuickUploadFileRoot;
    this.ivActivityQuickUploadFileClose = ivActivityQuickUploadFileClose;
    this.llActivityQuickUploadFileMain = llActivityQuickUploadFileMain;
    this.magicIndicatorUploadFile = magicIndicatorUploadFile;
    this.tvActivityQuickUploadFileSendIntro1 = tvActivityQuickUploadFileSendIntro1;
    this.tvActivityQuickUploadFileTitle = tvActivityQuickUploadFileTitle;
    this.tvActivityQuickUploadRisk = tvActivityQuickUploadRisk;
    this.vpActivityQuickUploadFileSend = vpActivityQuickUploadFileSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root sits outside any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when the caller wants attachment. The parent here
    // only supplies layout params, and attaching happens separately so that bind sees the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_quick_upload_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickUploadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById never matches rootView itself, so the root is taken by casting it. This
      // fails with a ClassCastException if the layout root is not a FrameLayout.
      FrameLayout flActivityQuickUploadFileRoot = (FrameLayout) rootView;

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

      // The indicator and the pager are both required. If both are missing, the indicator is the
      // one reported, because it is checked first.
      id = R.id.magic_indicator_upload_file;
      MagicIndicator magicIndicatorUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_activity_quick_upload_file_send_intro1;
      TextView tvActivityQuickUploadFileSendIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityQuickUploadFileSendIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_quick_upload_file_title;
      TextView tvActivityQuickUploadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityQuickUploadFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_quick_upload_risk;
      TextView tvActivityQuickUploadRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityQuickUploadRisk == null) {
        break missingId;
      }

      id = R.id.vp_activity_quick_upload_file_send;
      // Each lookup searches the whole subtree, so a view nested inside
      // llActivityQuickUploadFileMain is still found. A view of a different class under this id
      // throws a ClassCastException instead.
      ViewPager vpActivityQuickUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityQuickUploadFileSend == null) {
        break missingId;
      }

      return new ActivityQuickUploadListBinding((FrameLayout) rootView,
          flActivityQuickUploadFileRoot, ivActivityQuickUploadFileClose,
          llActivityQuickUploadFileMain, magicIndicatorUploadFile,
          tvActivityQuickUploadFileSendIntro1, tvActivityQuickUploadFileTitle,
          tvActivityQuickUploadRisk, vpActivityQuickUploadFileSend);
    }
    // id holds the lookup that broke out. For example, a missing pager gives a message ending in
    // id/vp_activity_quick_upload_file_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
