/*
 * Turns the activity_msg_syn_set layout into an object of typed, non-null view references. Either
 * inflate method builds the view tree and passes its root to bind. bind looks up twenty-two
 * descendant views by id in a fixed order and hands them all to the private constructor. The first
 * id that cannot be found ends the lookup and is reported in a NullPointerException, so an
 * instance never exists with a missing view. The object keeps only final references and has no
 * other state.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMsgSynSetBinding implements ViewBinding {
  /**
   * Outermost view of the layout, which bind casts to LinearLayout; it is exposed only through
   * getRoot, while every other view has a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the seven FrameLayout fields that follow is filled from the id of matching name in
   * bind and is never null, because bind throws before construction if any of them is absent.
   */
  @NonNull
  public final FrameLayout flActivityMsgSynSetGoSysNotification;

  @NonNull
  public final FrameLayout flActivityMsgSynSetInputMethod;

  @NonNull
  public final FrameLayout flActivityMsgSynSetPreviewRealtime;

  @NonNull
  public final FrameLayout flActivityMsgSynSetPreviewTen;

  @NonNull
  public final FrameLayout flActivityMsgSynSetPreviewThirty;

  @NonNull
  public final FrameLayout flActivityMsgSynSetTipMusic;

  @NonNull
  public final FrameLayout flActivityMsgSynSetToSelectDevice;

  /**
   * Typed as RelativeLayout even though its neighbours with the iv prefix are ImageView.
   * findChildViewById casts to the declared type at the assignment in bind, so a view of another
   * class under this id ends in ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final RelativeLayout ivActivityMsgSynSetBack;

  @NonNull
  public final ImageView ivActivityMsgSynSetCheck;

  @NonNull
  public final ImageView ivActivityMsgSynSetInputMethodCheck;

  @NonNull
  public final ImageView ivActivityMsgSynSetPreviewRealtime;

  @NonNull
  public final ImageView ivActivityMsgSynSetPreviewTen;

  @NonNull
  public final ImageView ivActivityMsgSynSetPreviewThirty;

  /**
   * These three LinearLayout fields are found by id below the root, so they are separate views
   * from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout llInputmethod;

  @NonNull
  public final LinearLayout llMsySwitch;

  @NonNull
  public final LinearLayout llOpenContainer;

  @NonNull
  public final TextView tipInputmethod;

  @NonNull
  public final TextView tipMsySwitch;

  @NonNull
  public final TextView tvActivityMsgSynSetPreviewRealtime;

  @NonNull
  public final TextView tvActivityMsgSynSetPreviewTen;

  @NonNull
  public final TextView tvActivityMsgSynSetPreviewThirty;

  @NonNull
  public final TextView tvActivityMsgSynSetTipMusicText;

  /**
   * Private so that bind is the only path to an instance; it stores each argument unchanged and
   * relies on bind having checked every one against null.
   */
  private ActivityMsgSynSetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivityMsgSynSetGoSysNotification,
      @NonNull FrameLayout flActivityMsgSynSetInputMethod,
      @NonNull FrameLayout flActivityMsgSynSetPreviewRealtime,
      @NonNull FrameLayout flActivityMsgSynSetPreviewTen,
      @NonNull FrameLayout flActivityMsgSynSetPreviewThirty,
      @NonNull FrameLayout flActivityMsgSynSetTipMusic,
      @NonNull FrameLayout flActivityMsgSynSetToSelectDevice,
      @NonNull RelativeLayout ivActivityMsgSynSetBack, @NonNull ImageView ivActivityMsgSynSetCheck,
      @NonNull ImageView ivActivityMsgSynSetInputMethodCheck,
      @NonNull ImageView ivActivityMsgSynSetPreviewRealtime,
      @NonNull ImageView ivActivityMsgSynSetPreviewTen,
      @NonNull ImageView ivActivityMsgSynSetPreviewThirty, @NonNull LinearLayout llInputmethod,
      @NonNull LinearLayout llMsySwitch, @NonNull LinearLayout llOpenContainer,
      @NonNull TextView tipInputmethod, @NonNull TextView tipMsySwitch,
      @NonNull TextView tvActivityMsgSynSetPreviewRealtime,
      @NonNull TextView tvActivityMsgSynSetPreviewTen,
      @NonNull TextView tvActivityMsgSynSetPreviewThirty,
      @NonNull TextView tvActivityMsgSynSetTipMusicText) {
    this.rootView = rootView;
    this.flActivityMsgSynSetGoSysNotification = flActivityMsgSynSetGoSysNotification;
    this.flActivityMsgSynSetInputMethod = flActivityMsgSynSetInputMethod;
    this.flActivityMsgSynSetPreviewRealtime = flActivityMsgSynSetPreviewRealtime;
    this.flActivityMsgSynSetPreviewTen = flActivityMsgSynSetPreviewTen;
    this.flActivityMsgSynSetPreviewThirty = flActivityMsgSynSetPreviewThirty;
    this.flActivityMsgSynSetTipMusic = flActivityMsgSynSetTipMusic;
    this.flActivityMsgSynSetToSelectDevice = flActivityMsgSynSetToSelectDevice;
    this.ivActivityMsgSynSetBack = ivActivityMsgSynSetBack;
    this.ivActivityMsgSynSetCheck = ivActivityMsgSynSetCheck;
    this.ivActivityMsgSynSetInputMethodCheck = ivActivityMsgSynSetInputMethodCheck;
    this.ivActivityMsgSynSetPreviewRealtime = ivActivityMsgSynSetPreviewRealtime;
    this.ivActivityMsgSynSetPreviewTen = ivActivityMsgSynSetPreviewTen;
    this.ivActivityMsgSynSetPreviewThirty = ivActivityMsgSynSetPreviewThirty;
    this.llInputmethod = llInputmethod;
    this.llMsySwitch = llMsySwitch;
    this.llOpenContainer = llOpenContainer;
    this.tipInputmethod = tipInputmethod;
    this.tipMsySwitch = tipMsySwitch;
    this.tvActivityMsgSynSetPreviewRealtime = tvActivityMsgSynSetPreviewRealtime;
    this.tvActivityMsgSynSetPreviewTen = tvActivityMsgSynSetPreviewTen;
    this.tvActivityMsgSynSetPreviewThirty = tvActivityMsgSynSetPreviewThirty;
    this.tvActivityMsgSynSetTipMusicText = tvActivityMsgSynSetTipMusicText;
  }

  /**
   * Returns the same view passed to bind, declared as LinearLayout so callers get the narrower
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout parameters from a container and is
   * attached nowhere, leaving the caller to place it.
   */
  @NonNull
  public static ActivityMsgSynSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSynSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. A given parent only supplies layout parameters, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_msg_syn_set, parent, false);
    // With attachToParent true the root is appended to the parent before the views are looked up,
    // so bind sees the same subtree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSynSetBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, which is how the code after the block knows what to report.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the single throw
    // below; the block cannot end normally because its last statement is a return.
    missingId: {
      // Lookups run in the order of the fields. ViewBindings.findChildViewById searches the
      // descendants of rootView and returns null when the id is not among them, and also when
      // rootView is not a ViewGroup.
      id = R.id.fl_activity_msg_syn_set_go_sys_notification;
      FrameLayout flActivityMsgSynSetGoSysNotification = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetGoSysNotification == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_input_method;
      FrameLayout flActivityMsgSynSetInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetInputMethod == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_preview_realtime;
      FrameLayout flActivityMsgSynSetPreviewRealtime = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetPreviewRealtime == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_preview_ten;
      FrameLayout flActivityMsgSynSetPreviewTen = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetPreviewTen == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_preview_thirty;
      FrameLayout flActivityMsgSynSetPreviewThirty = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetPreviewThirty == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_tip_music;
      FrameLayout flActivityMsgSynSetTipMusic = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetTipMusic == null) {
        break missingId;
      }

      id = R.id.fl_activity_msg_syn_set_to_select_device;
      FrameLayout flActivityMsgSynSetToSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (flActivityMsgSynSetToSelectDevice == null) {
        break missingId;
      }

      // Ordering example: if the layout lacked only iv_activity_msg_syn_set_back, the seven
      // FrameLayout checks above pass and this one breaks out. The exception then names this id,
      // and no later view is looked up.
      id = R.id.iv_activity_msg_syn_set_back;
      RelativeLayout ivActivityMsgSynSetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_set_check;
      ImageView ivActivityMsgSynSetCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetCheck == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_set_input_method_check;
      ImageView ivActivityMsgSynSetInputMethodCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetInputMethodCheck == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_set_preview_realtime;
      ImageView ivActivityMsgSynSetPreviewRealtime = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetPreviewRealtime == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_set_preview_ten;
      ImageView ivActivityMsgSynSetPreviewTen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetPreviewTen == null) {
        break missingId;
      }

      id = R.id.iv_activity_msg_syn_set_preview_thirty;
      ImageView ivActivityMsgSynSetPreviewThirty = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMsgSynSetPreviewThirty == null) {
        break missingId;
      }

      id = R.id.ll_inputmethod;
      LinearLayout llInputmethod = ViewBindings.findChildViewById(rootView, id);
      if (llInputmethod == null) {
        break missingId;
      }

      id = R.id.ll_msy_switch;
      LinearLayout llMsySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llMsySwitch == null) {
        break missingId;
      }

      id = R.id.ll_open_container;
      LinearLayout llOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOpenContainer == null) {
        break missingId;
      }

      id = R.id.tip_inputmethod;
      TextView tipInputmethod = ViewBindings.findChildViewById(rootView, id);
      if (tipInputmethod == null) {
        break missingId;
      }

      id = R.id.tip_msy_switch;
      TextView tipMsySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tipMsySwitch == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_set_preview_realtime;
      TextView tvActivityMsgSynSetPreviewRealtime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynSetPreviewRealtime == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_set_preview_ten;
      TextView tvActivityMsgSynSetPreviewTen = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynSetPreviewTen == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_set_preview_thirty;
      TextView tvActivityMsgSynSetPreviewThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynSetPreviewThirty == null) {
        break missingId;
      }

      id = R.id.tv_activity_msg_syn_set_tip_music_text;
      TextView tvActivityMsgSynSetTipMusicText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityMsgSynSetTipMusicText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast of rootView to
      // LinearLayout throws ClassCastException if the layout's root is of another type.
      return new ActivityMsgSynSetBinding((LinearLayout) rootView,
          flActivityMsgSynSetGoSysNotification, flActivityMsgSynSetInputMethod,
          flActivityMsgSynSetPreviewRealtime, flActivityMsgSynSetPreviewTen,
          flActivityMsgSynSetPreviewThirty, flActivityMsgSynSetTipMusic,
          flActivityMsgSynSetToSelectDevice, ivActivityMsgSynSetBack, ivActivityMsgSynSetCheck,
          ivActivityMsgSynSetInputMethodCheck, ivActivityMsgSynSetPreviewRealtime,
          ivActivityMsgSynSetPreviewTen, ivActivityMsgSynSetPreviewThirty, llInputmethod,
          llMsySwitch, llOpenContainer, tipInputmethod, tipMsySwitch, tvActivityMsgSynSetPreviewRealtime,
          tvActivityMsgSynSetPreviewTen, tvActivityMsgSynSetPreviewThirty, tvActivityMsgSynSetTipMusicText);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, ending for
    // example in id/fl_activity_msg_syn_set_tip_music, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate either get a complete
    // binding or an exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
