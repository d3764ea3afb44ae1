/*
 * Binds the fragment_key_new_record layout, a FrameLayout root holding a SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind. bind resolves the two views by id, the refresh
 * layout first, and throws a NullPointerException naming the first one it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class FragmentKeyNewRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshActivityOneKeyNewRecord;

  @NonNull
  public final RecyclerView rvActivityOneKeyNewRecord;

  /**
   * Private, so a binding exists only once bind has found both views.
   */
  private FragmentKeyNewRecordBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshActivityOneKeyNewRecord,
      @NonNull RecyclerView rvActivityOneKeyNewRecord) {
    this.rootView = rootView;
    this.refreshActivityOneKeyNewRecord = refreshActivityOneKeyNewRecord;
    this.rvActivityOneKeyNewRecord = rvActivityOneKeyNewRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyNewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true, the root is added
   * with addView afterwards, so a null parent is not allowed in that case.
   */
  @NonNull
  public static FragmentKeyNewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_key_new_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyNewRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // If both views are missing, only refresh_activity_one_key_new_record is reported, because the
    // block exits at the first failed lookup.
    missingId: {
      id = R.id.refresh_activity_one_key_new_record;
      SmartRefreshLayout refreshActivityOneKeyNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityOneKeyNewRecord == null) {
        break missingId;
      }

      id = R.id.rv_activity_one_key_new_record;
      RecyclerView rvActivityOneKeyNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityOneKeyNewRecord == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after both lookups have succeeded.
      return new FragmentKeyNewRecordBinding((FrameLayout) rootView, refreshActivityOneKeyNewRecord,
          rvActivityOneKeyNewRecord);
    }
    // Converts the numeric id into its package:type/entry name for the message. For example, when
    // only the list is missing, the message ends in id/rv_activity_one_key_new_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
