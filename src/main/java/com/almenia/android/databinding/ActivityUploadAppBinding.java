/*
 * Gives typed access to the views of the activity_upload_app layout, whose FrameLayout root also
 * serves as one of the named views. Alongside a close button, a main container and a title, it
 * holds two MagicIndicator and ViewPager pairs, one of them with send in its names. Instances come
 * from bind, reached either directly with an inflated root or through the inflate overloads. bind
 * needs all nine child views present and otherwise throws a NullPointerException naming the first
 * absent id.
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

public final class ActivityUploadAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout root itself rather than a child, so it is never looked up by id.
   */
  @NonNull
  public final FrameLayout flDlgUploadFileRoot;

  @NonNull
  public final ImageView ivDlgUploadFileClose;

  @NonNull
  public final LinearLayout llDlgUploadFileMain;

  @NonNull
  public final MagicIndicator magicIndicatorDlgUploadFile;

  @NonNull
  public final MagicIndicator magicIndicatorDlgUploadFileSend;

  @NonNull
  public final TextView tvDlgUploadFileSendIntro1;

  @NonNull
  public final TextView tvDlgUploadFileSendList;

  @NonNull
  public final TextView tvDlgUploadFileTitle;

  @NonNull
  public final ViewPager vpDlgUploadFile;

  @NonNull
  public final ViewPager vpDlgUploadFileSend;

  /**
   * Private, so bind is the only path that builds an instance, and it passes only non-null
   * arguments.
   */
  private ActivityUploadAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgUploadFileRoot, @NonNull ImageView ivDlgUploadFileClose,
      @NonNull LinearLayout llDlgUploadFileMain,
      @NonNull MagicIndicator magicIndicatorDlgUploadFile,
      @NonNull MagicIndicator magicIndicatorDlgUploadFileSend,
      @NonNull TextView tvDlgUploadFileSendIntro1, @NonNull TextView tvDlgUploadFileSendList,
      @NonNull TextView tvDlgUploadFileTitle, @NonNull ViewPager vpDlgUploadFile,
      @NonNull ViewPager vpDlgUploadFileSend) {
    this.rootView = rootView;
    this.flDlgUploadFileRoot = flDlgUploadFileRoot;
    this.ivDlgUploadFileClose = ivDlgUploadFileClose;
    this.llDlgUploadFileMain = llDlgUploadFileMain;
    this.magicIndicatorDlgUploadFile = magicIndicatorDlgUploadFile;
    this.magicIndicatorDlgUploadFileSend = magicIndicatorDlgUploadFileSend;
    this.tvDlgUploadFileSendIntro1 = tvDlgUploadFileSendIntro1;
    this.tvDlgUploadFileSendList = tvDlgUploadFileSendList;
    this.tvDlgUploadFileTitle = tvDlgUploadFileTitle;
    this.vpDlgUploadFile = vpDlgUploadFile;
    this.vpDlgUploadFileSend = vpDlgUploadFileSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, inflate would hand
    // back the parent instead. The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_upload_app, parent, false);
    if (attachToParent) {
      // Adds the root by hand, so parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this block jumps past the return to the error lines below, with id still naming
    // the lookup that failed; views found before it are discarded.
    missingId: {
      // The root is cast instead of searched for because it is this view itself. A root that is
      // not a FrameLayout throws ClassCastException before any child lookup.
      FrameLayout flDlgUploadFileRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_upload_file_close;
      ImageView ivDlgUploadFileClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgUploadFileClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_upload_file_main;
      LinearLayout llDlgUploadFileMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgUploadFileMain == null) {
        break missingId;
      }

      id = R.id.magic_indicator_dlg_upload_file;
      MagicIndicator magicIndicatorDlgUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorDlgUploadFile == null) {
        break missingId;
      }

      id = R.id.magic_indicator_dlg_upload_file_send;
      MagicIndicator magicIndicatorDlgUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorDlgUploadFileSend == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_send_intro1;
      TextView tvDlgUploadFileSendIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSendIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_send_list;
      TextView tvDlgUploadFileSendList = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileSendList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_upload_file_title;
      TextView tvDlgUploadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgUploadFileTitle == null) {
        break missingId;
      }

      id = R.id.vp_dlg_upload_file;
      ViewPager vpDlgUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (vpDlgUploadFile == null) {
        break missingId;
      }

      id = R.id.vp_dlg_upload_file_send;
      ViewPager vpDlgUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (vpDlgUploadFileSend == null) {
        break missingId;
      }

      // Same cast on the same object as above, passed once as the root and once as the named view.
      return new ActivityUploadAppBinding((FrameLayout) rootView, flDlgUploadFileRoot,
          ivDlgUploadFileClose, llDlgUploadFileMain, magicIndicatorDlgUploadFile,
          magicIndicatorDlgUploadFileSend, tvDlgUploadFileSendIntro1, tvDlgUploadFileSendList,
          tvDlgUploadFileTitle, vpDlgUploadFile, vpDlgUploadFileSend);
    }
    // Turns the int id into its package:type/name resource name so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
