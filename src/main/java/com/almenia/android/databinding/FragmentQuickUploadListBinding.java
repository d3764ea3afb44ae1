/*
 * Wraps the fragment_quick_upload_list layout so callers reach its views through typed fields.
 * inflate builds the view tree and hands it to bind, and bind can also wrap a tree that already
 * exists. bind finds each required child and passes them to the private constructor. A returned
 * instance therefore holds all five views, and a layout lacking any of them makes bind throw
 * instead.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentQuickUploadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityQuickUploadFileRoot;

  @NonNull
  public final LinearLayout llActivityQuickUploadFileMain;

  @NonNull
  public final MagicIndicator magicIndicatorUploadFile;

  @NonNull
  public final FrameLayout tvActivityQuickUploadRisk;

  @NonNull
  public final ViewPager vpActivityQuickUploadFileSend;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private FragmentQuickUploadListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityQuickUploadFileRoot,
      @NonNull LinearLayout llActivityQuickUploadFileMain,
      @NonNull MagicIndicator magicIndicatorUploadFile, @NonNull FrameLayout tvActivityQuickUploadRisk,
      @NonNull ViewPager vpActivityQuickUploadFileSend) {
    this.rootView = rootView;
    this.flActivityQuickUploadFileRoot = flActivityQuickUploadFileRoot;
    this.llActivityQuickUploadFileMain = llActivityQuickUploadFileMain;
    this.magicIndicatorUploadFile = magicIndicatorUploadFile;
    this.tvActivityQuickUploadRisk = tvActivityQuickUploadRisk;
    this.vpActivityQuickUploadFileSend = vpActivityQuickUploadFileSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickUploadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickUploadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters without attaching the
    // root yet. The attach happens below only when asked for, so it is never done twice.
    View root = inflater.inflate(R.layout.fragment_quick_upload_list, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickUploadListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // absent view. For example, if the indicator is missing, the two later lookups never run and
    // the error names magic_indicator_upload_file.
    missingId: {
      // The root itself fills this field rather than a searched child, and the cast throws
      // ClassCastException when the layout's root is not a FrameLayout.
      FrameLayout flActivityQuickUploadFileRoot = (FrameLayout) rootView;

      id = R.id.ll_activity_quick_upload_file_main;
      LinearLayout llActivityQuickUploadFileMain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityQuickUploadFileMain == null) {
        break missingId;
      }

      id = R.id.magic_indicator_upload_file;
      MagicIndicator magicIndicatorUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorUploadFile == null) {
        break missingId;
      }

      id = R.id.tv_activity_quick_upload_risk;
      FrameLayout tvActivityQuickUploadRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityQuickUploadRisk == null) {
        break missingId;
      }

      id = R.id.vp_activity_quick_upload_file_send;
      ViewPager vpActivityQuickUploadFileSend = ViewBindings.findChildViewById(rootView, id);
      if (vpActivityQuickUploadFileSend == null) {
        break missingId;
      }

      return new FragmentQuickUploadListBinding((FrameLayout) rootView,
          flActivityQuickUploadFileRoot, llActivityQuickUploadFileMain, magicIndicatorUploadFile,
          tvActivityQuickUploadRisk, vpActivityQuickUploadFileSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
