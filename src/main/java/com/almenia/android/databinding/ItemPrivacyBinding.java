/*
 * Binds the item_privacy layout, a RelativeLayout root holding nine required children: a toggle, a
 * reset label, several text views, a time group and a divider view. Both inflate overloads create
 * the tree and delegate to bind. bind looks up every child in declaration order and fails on the
 * first one absent. Callers then read the public fields directly, and the binding keeps these
 * references for as long as it lives.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnResetPsd;

  /**
   * Typed as ToggleButton, so the view carrying toggle_switch must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ToggleButton toggleSwitch;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewGroupTime;

  /**
   * Declared as plain View, so any view type with the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards gives the root the parent's layout
    // params either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnResetPsd,
      @NonNull ToggleButton toggleSwitch, @NonNull TextView tvArrow, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewGroupTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnResetPsd = btnResetPsd;
    this.toggleSwitch = toggleSwitch;
    this.tvArrow = tvArrow;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewGroupTime = viewGroupTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemPrivacyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in field order, and id is reassigned before each one. If, say, tv_tip
      // and view_line are both absent, only tv_tip is named, because the first break exits the
      // block.
      id = R.id.btn_reset_psd;
      TextView btnResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPsd == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      ToggleButton toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_group_time;
      LinearLayout viewGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the inflated root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new ItemPrivacyBinding((RelativeLayout) rootView, btnResetPsd, toggleSwitch, tvArrow,
          tvTimeEnd, tvTimeStart, tvTip, tvTitle, viewGroupTime, viewLine);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
