/*
 * Exposes the views of the activity_scan layout as typed final fields: a barcode view and a back
 * image. Either inflate overload builds the tree from that layout and passes its root to bind.
 * bind finds both children in a fixed order, casts the root to FrameLayout and returns the
 * binding. If a required child is missing, it throws a NullPointerException that names it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.almenia.android.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbvMyScan;

  @NonNull
  public final ImageView ivMyScanBack;

  private ActivityScanBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView dbvMyScan, @NonNull ImageView ivMyScanBack) {
    this.rootView = rootView;
    this.dbvMyScan = dbvMyScan;
    this.ivMyScanBack = ivMyScanBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. A non-null parent still supplies layout params. Attaching happens separately below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.dbv_my_scan;
      DecoratedBarcodeView dbvMyScan = ViewBindings.findChildViewById(rootView, id);
      if (dbvMyScan == null) {
        break missingId;
      }

      id = R.id.iv_my_scan_back;
      ImageView ivMyScanBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyScanBack == null) {
        break missingId;
      }

      return new ActivityScanBinding((FrameLayout) rootView, dbvMyScan, ivMyScanBack);
    }
    // Reached only through a break. For example, a tree lacking iv_my_scan_back produces a message
    // ending in that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
