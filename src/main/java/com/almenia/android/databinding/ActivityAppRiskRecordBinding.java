/*
 * Gives typed, non-null access to the views of the activity_app_risk_record layout: a close
 * ImageView, a RecyclerView, a SmartRefreshLayout and a title TextView. inflate builds the view
 * tree and hands it to bind. bind resolves the four children in a fixed order, casts the root to
 * FrameLayout and passes everything to the private constructor. Because the constructor is
 * private, bind is the only way to get an instance, so every field is checked for null before it
 * is stored. A missing child ends the call with a NullPointerException naming that resource.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class ActivityAppRiskRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. It must really be a FrameLayout,
   * since bind casts it without checking.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityRiskRecordClose;

  @NonNull
  public final RecyclerView recyclerActivityRiskRecordList;

  @NonNull
  public final SmartRefreshLayout refreshActivityRiskRecord;

  @NonNull
  public final TextView tvActivityRiskRecordTitle;

  @NonNull
  public static ActivityAppRiskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, for callers that add the root themselves,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRiskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which is what bind
    // needs. Passing parent still lets the root take layout params from it. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_app_risk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAppRiskRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityRiskRecordClose,
      @NonNull RecyclerView recyclerActivityRiskRecordList,
      @NonNull SmartRefreshLayout refreshActivityRiskRecord,
      @NonNull TextView tvActivityRiskRecordTitle) {
    this.rootView = rootView;
    this.ivActivityRiskRecordClose = ivActivityRiskRecordClose;
    this.recyclerActivityRiskRecordList = recyclerActivityRiskRecordList;
    this.refreshActivityRiskRecord = refreshActivityRiskRecord;
    this.tvActivityRiskRecordTitle = tvActivityRiskRecordTitle;
  }

  @NonNull
  public static ActivityAppRiskRecordBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The four lookups share one id variable, and any null result breaks straight to the throw
    // below, skipping the constructor.
    missingId: {
      id = R.id.iv_activity_risk_record_close;
      ImageView ivActivityRiskRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityRiskRecordClose == null) {
        break missingId;
      }

      id = R.id.recycler_activity_risk_record_list;
      RecyclerView recyclerActivityRiskRecordList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActivityRiskRecordList == null) {
        break missingId;
      }

      id = R.id.refresh_activity_risk_record;
      // The refresh layout is looked up by ID like the others; its type comes from the
      // SmartRefreshLayout library, and the assignment checks it against the found view.
      SmartRefreshLayout refreshActivityRiskRecord = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityRiskRecord == null) {
        break missingId;
      }

      id = R.id.tv_activity_risk_record_title;
      TextView tvActivityRiskRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRiskRecordTitle == null) {
        break missingId;
      }

      return new ActivityAppRiskRecordBinding((FrameLayout) rootView, ivActivityRiskRecordClose,
          recyclerActivityRiskRecordList, refreshActivityRiskRecord, tvActivityRiskRecordTitle);
    }
    // id still holds the resource of the failed lookup. For example, if the list and the refresh
    // layout are both absent, the list is reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
