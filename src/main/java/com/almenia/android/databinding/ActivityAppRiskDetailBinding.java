/*
 * Binds the activity_app_risk_detail layout, exposing eight views under a FrameLayout root: a
 * RoundCornerImageView, an ImageView, a RecyclerView and five TextViews. inflate builds the tree
 * and passes it to bind, which searches for each child by ID in field order and constructs the
 * binding only after all eight are found. A missing child ends binding with a NullPointerException
 * whose message carries that child's resource name. Fields are final and set once by the private
 * constructor, so a returned binding never changes which views it points to.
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
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

public final class ActivityAppRiskDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAppRiskDetailAppIcon;

  @NonNull
  public final ImageView ivAppRiskDetailClose;

  @NonNull
  public final RecyclerView recyclerAppRiskDetailList;

  @NonNull
  public final TextView tvAppRiskDetailAppName;

  @NonNull
  public final TextView tvAppRiskDetailLevel;

  @NonNull
  public final TextView tvAppRiskDetailRetry;

  @NonNull
  public final TextView tvAppRiskDetailToHome;

  @NonNull
  public final TextView tvAppRiskDetailToList;

  @NonNull
  public static ActivityAppRiskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout_ attributes get no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRiskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams, while attachToRoot false keeps the returned view
    // as the root. Attaching is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_risk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * of the eight views for null.
   */
  private ActivityAppRiskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView ivAppRiskDetailAppIcon,
      @NonNull ImageView ivAppRiskDetailClose,
      @NonNull RecyclerView recyclerAppRiskDetailList,
      @NonNull TextView tvAppRiskDetailAppName,
      @NonNull TextView tvAppRiskDetailLevel,
      @NonNull TextView tvAppRiskDetailRetry,
      @NonNull TextView tvAppRiskDetailToHome,
      @NonNull TextView tvAppRiskDetailToList) {
    this.rootView = rootView;
    this.ivAppRiskDetailAppIcon = ivAppRiskDetailAppIcon;
    this.ivAppRiskDetailClose = ivAppRiskDetailClose;
    this.recyclerAppRiskDetailList = recyclerAppRiskDetailList;
    this.tvAppRiskDetailAppName = tvAppRiskDetailAppName;
    this.tvAppRiskDetailLevel = tvAppRiskDetailLevel;
    this.tvAppRiskDetailRetry = tvAppRiskDetailRetry;
    this.tvAppRiskDetailToHome = tvAppRiskDetailToHome;
    this.tvAppRiskDetailToList = tvAppRiskDetailToList;
  }

  @NonNull
  public static ActivityAppRiskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_app_risk_detail_app_icon;
      // The found view is assigned as a RoundCornerImageView, so a view of another type under this
      // ID would fail here with ClassCastException.
      RoundCornerImageView ivAppRiskDetailAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRiskDetailAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_risk_detail_close;
      ImageView ivAppRiskDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRiskDetailClose == null) {
        break missingId;
      }

      id = R.id.recycler_app_risk_detail_list;
      RecyclerView recyclerAppRiskDetailList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppRiskDetailList == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_detail_app_name;
      TextView tvAppRiskDetailAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_detail_level;
      TextView tvAppRiskDetailLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailLevel == null) {
        break missingId;
      }

      // Example: if the level text is found but the retry text is not, five lookups have succeeded
      // and id is left at R.id.tv_app_risk_detail_retry. The home and list texts are never
      // searched, and the message names the retry view.
      id = R.id.tv_app_risk_detail_retry;
      TextView tvAppRiskDetailRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailRetry == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_detail_to_home;
      TextView tvAppRiskDetailToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailToHome == null) {
        break missingId;
      }

      id = R.id.tv_app_risk_detail_to_list;
      TextView tvAppRiskDetailToList = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRiskDetailToList == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed.
      return new ActivityAppRiskDetailBinding((FrameLayout) rootView, ivAppRiskDetailAppIcon,
          ivAppRiskDetailClose, recyclerAppRiskDetailList, tvAppRiskDetailAppName,
          tvAppRiskDetailLevel, tvAppRiskDetailRetry, tvAppRiskDetailToHome, tvAppRiskDetailToList);
    }
    // id still holds the failing lookup's ID, which getResourceName turns into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
