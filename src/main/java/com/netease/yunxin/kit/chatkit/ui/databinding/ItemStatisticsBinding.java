/*
 * Binds the item_statistics layout, a LinearLayout root with three TextViews for a name, a percent
 * and a time. inflate creates the layout and hands the root to bind. bind searches the root's
 * children for the three text views by id and builds the holder once all are found. The root is
 * exposed twice, through getRoot() and through rootStatistics, which refer to the same object.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ItemStatisticsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Not looked up: bind assigns the root itself here, so this field cannot be reported missing.
   */
  @NonNull public final LinearLayout rootStatistics;

  @NonNull public final TextView tvStatisticsName;

  @NonNull public final TextView tvStatisticsPercent;

  @NonNull public final TextView tvStatisticsTime;

  private ItemStatisticsBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout rootStatistics,
      @NonNull TextView tvStatisticsName,
      @NonNull TextView tvStatisticsPercent,
      @NonNull TextView tvStatisticsTime) {
    this.rootView = rootView;
    this.rootStatistics = rootStatistics;
    this.tvStatisticsName = tvStatisticsName;
    this.tvStatisticsPercent = tvStatisticsPercent;
    this.tvStatisticsTime = tvStatisticsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_statistics, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId:
    {
      // The cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text views are present.
      LinearLayout rootStatistics = (LinearLayout) rootView;

      id = R.id.tv_statistics_name;
      TextView tvStatisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsName == null) {
        break missingId;
      }

      id = R.id.tv_statistics_percent;
      TextView tvStatisticsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsPercent == null) {
        break missingId;
      }

      id = R.id.tv_statistics_time;
      TextView tvStatisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTime == null) {
        break missingId;
      }

      return new ItemStatisticsBinding(
          (LinearLayout) rootView,
          rootStatistics,
          tvStatisticsName,
          tvStatisticsPercent,
          tvStatisticsTime);
    }
    // If only tv_statistics_percent is missing, id still holds that value here, because the later
    // assignment to tv_statistics_time is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
