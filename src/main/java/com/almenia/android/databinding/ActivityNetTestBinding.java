/*
 * Turns the activity_net_test layout, whose root must be a FrameLayout, into one ImageView and
 * five TextView references. inflate builds the tree and passes its root to bind. bind looks up the
 * six ids in field order and builds an instance only if every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.almenia.android.R;

public final class ActivityNetTestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout; the six public fields are descendants
   * found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityNetTestBack;

  @NonNull
  public final TextView tvActivityNetTestCarrierInformation;

  @NonNull
  public final TextView tvActivityNetTestContent;

  @NonNull
  public final TextView tvActivityNetTestIpAddress;

  @NonNull
  public final TextView tvActivityNetTestStartTesting;

  @NonNull
  public final TextView tvActivityNetTestTypeOfNetwork;

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private ActivityNetTestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityNetTestBack,
      @NonNull TextView tvActivityNetTestCarrierInformation,
      @NonNull TextView tvActivityNetTestContent, @NonNull TextView tvActivityNetTestIpAddress,
      @NonNull TextView tvActivityNetTestStartTesting,
      @NonNull TextView tvActivityNetTestTypeOfNetwork) {
    this.rootView = rootView;
    this.ivActivityNetTestBack = ivActivityNetTestBack;
    this.tvActivityNetTestCarrierInformation = tvActivityNetTestCarrierInformation;
    this.tvActivityNetTestContent = tvActivityNetTestContent;
    this.tvActivityNetTestIpAddress = tvActivityNetTestIpAddress;
    this.tvActivityNetTestStartTesting = tvActivityNetTestStartTesting;
    this.tvActivityNetTestTypeOfNetwork = tvActivityNetTestTypeOfNetwork;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only provides layout parameters here, and
    // inflate returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_net_test, parent, false);
    // Attaching after inflation puts the root in the parent just as attaching during it would,
    // while keeping the view passed to bind equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetTestBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the constructor; id then still holds the
    // value that failed.
    missingId: {
      id = R.id.iv_activity_net_test_back;
      ImageView ivActivityNetTestBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityNetTestBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_net_test_carrier_information;
      TextView tvActivityNetTestCarrierInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNetTestCarrierInformation == null) {
        break missingId;
      }

      id = R.id.tv_activity_net_test_content;
      TextView tvActivityNetTestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNetTestContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_net_test_ip_address;
      TextView tvActivityNetTestIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNetTestIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_activity_net_test_start_testing;
      TextView tvActivityNetTestStartTesting = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNetTestStartTesting == null) {
        break missingId;
      }

      id = R.id.tv_activity_net_test_type_of_network;
      TextView tvActivityNetTestTypeOfNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNetTestTypeOfNetwork == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other class throws
      // ClassCastException even when all six views were found.
      return new ActivityNetTestBinding((FrameLayout) rootView, ivActivityNetTestBack,
          tvActivityNetTestCarrierInformation, tvActivityNetTestContent, tvActivityNetTestIpAddress,
          tvActivityNetTestStartTesting, tvActivityNetTestTypeOfNetwork);
    }
    // For example, if tv_activity_net_test_content is missing, the first two lookups succeed and
    // the third breaks out. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
