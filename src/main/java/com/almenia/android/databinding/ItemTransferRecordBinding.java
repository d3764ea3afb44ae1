/*
 * Ties one transfer-record list row, inflated from item_transfer_record, to typed references for
 * its ten TextViews, so callers need not look views up again. Both inflate overloads end in bind.
 * bind finds each view under the root, and only bind calls the private constructor, so every
 * instance holds ten non-null views. A caller inflates once per row, keeps the binding, and then
 * sets text or click handlers through the public fields. getRoot hands back the LinearLayout that
 * gets added to a list or screen.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * 转移记录单条列表数据UI 布局。
 * bind / inflate 对应 res/layout/item_transfer_record.xml，根布局为 LinearLayout。
 */
public final class ItemTransferRecordBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 记录角标 <p>
   * {@code tv_record_badge}
   */
  @NonNull
  public final TextView tvRecordBadge;

  /**
   * 接受按钮 <p>
   * {@code tv_record_btn_accept}
   */
  @NonNull
  public final TextView tvRecordBtnAccept;

  /**
   * 取消按钮 <p>
   * {@code tv_record_btn_cancel}
   */
  @NonNull
  public final TextView tvRecordBtnCancel;

  /**
   * 详情按钮 <p>
   * {@code tv_record_btn_detail}
   */
  @NonNull
  public final TextView tvRecordBtnDetail;

  /**
   * 拒绝按钮 <p>
   * {@code tv_record_btn_reject}
   */
  @NonNull
  public final TextView tvRecordBtnReject;

  /**
   * 云ID文本 <p>
   * {@code tv_record_cloud_id}
   */
  @NonNull
  public final TextView tvRecordCloudId;

  /**
   * 倒计时文本 <p>
   * {@code tv_record_countdown}
   */
  @NonNull
  public final TextView tvRecordCountdown;

  /**
   * 接收方文本 <p>
   * {@code tv_record_receiver}
   */
  @NonNull
  public final TextView tvRecordReceiver;

  /**
   * 状态文本 <p>
   * {@code tv_record_status}
   */
  @NonNull
  public final TextView tvRecordStatus;

  /**
   * 时间文本 <p>
   * {@code tv_record_time}
   */
  @NonNull
  public final TextView tvRecordTime;

  /**
   * Kept private so that bind is the only way to build one, which keeps the rule that no field is
   * null.
   */
  private ItemTransferRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecordBadge,
      @NonNull TextView tvRecordBtnAccept, @NonNull TextView tvRecordBtnCancel,
      @NonNull TextView tvRecordBtnDetail, @NonNull TextView tvRecordBtnReject,
      @NonNull TextView tvRecordCloudId, @NonNull TextView tvRecordCountdown,
      @NonNull TextView tvRecordReceiver, @NonNull TextView tvRecordStatus,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.tvRecordBadge = tvRecordBadge;
    this.tvRecordBtnAccept = tvRecordBtnAccept;
    this.tvRecordBtnCancel = tvRecordBtnCancel;
    this.tvRecordBtnDetail = tvRecordBtnDetail;
    this.tvRecordBtnReject = tvRecordBtnReject;
    this.tvRecordCloudId = tvRecordCloudId;
    this.tvRecordCountdown = tvRecordCountdown;
    this.tvRecordReceiver = tvRecordReceiver;
    this.tvRecordStatus = tvRecordStatus;
    this.tvRecordTime = tvRecordTime;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which meets the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static ItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the view itself. Passing parent still
   * lets the inflater build layout params for the root from it. When attachToParent is true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transfer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten child views in a fixed order under rootView and stops at the first one that
   * is not found.
   */
  @NonNull
  public static ItemTransferRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from this block skips the return, so control reaches the error lines only after a
    // lookup failed, with id still holding the failed id.
    missingId: {
      id = R.id.tv_record_badge;
      TextView tvRecordBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBadge == null) {
        break missingId;
      }

      id = R.id.tv_record_btn_accept;
      TextView tvRecordBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBtnAccept == null) {
        break missingId;
      }

      id = R.id.tv_record_btn_cancel;
      TextView tvRecordBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_record_btn_detail;
      TextView tvRecordBtnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBtnDetail == null) {
        break missingId;
      }

      id = R.id.tv_record_btn_reject;
      TextView tvRecordBtnReject = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordBtnReject == null) {
        break missingId;
      }

      id = R.id.tv_record_cloud_id;
      TextView tvRecordCloudId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCloudId == null) {
        break missingId;
      }

      id = R.id.tv_record_countdown;
      TextView tvRecordCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCountdown == null) {
        break missingId;
      }

      id = R.id.tv_record_receiver;
      TextView tvRecordReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordReceiver == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemTransferRecordBinding((LinearLayout) rootView, tvRecordBadge,
          tvRecordBtnAccept, tvRecordBtnCancel, tvRecordBtnDetail, tvRecordBtnReject,
          tvRecordCloudId, tvRecordCountdown, tvRecordReceiver, tvRecordStatus, tvRecordTime);
    }
    // For example, if tv_record_countdown is absent, the first six lookups pass and the seventh
    // breaks out. The name then looks like com.almenia.android:id/tv_record_countdown, and the
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
