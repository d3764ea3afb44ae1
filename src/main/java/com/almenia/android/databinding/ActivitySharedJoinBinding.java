/*
 * Gives typed access to the activity_shared_join layout: a root ConstraintLayout and nineteen
 * child views whose ids cover an invite code, a security tip, microphone and speaker entries and a
 * submit control. inflate builds the layout without attaching it, adds it to the parent by hand if
 * asked, and passes the root to bind. bind looks up each child by id in a fixed sequence, stops at
 * the first id with no view, and turns that id into a readable resource name for the exception.
 * Once built, the instance holds only final references and keeps no state of its own.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivitySharedJoinBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. getRoot returns it, so it is
   * the view to place on screen or attach elsewhere.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView despite the btn prefix in its id, so only TextView methods such as
   * setOnClickListener and setText apply without a cast.
   */
  @NonNull
  public final TextView btnActivitySharedJoinSubmit;

  @NonNull
  public final ConstraintLayout clActivitySharedJoinAudio;

  @NonNull
  public final ConstraintLayout clActivitySharedJoinInviteCode;

  @NonNull
  public final ConstraintLayout clActivitySharedJoinSecurityTip;

  /**
   * Its getText returns the Editable holding the field's current content, so reading it gives the
   * text at the moment of the call, not at bind time.
   */
  @NonNull
  public final EditText etActivitySharedJoinInviteCode;

  @NonNull
  public final ImageView ivActivitySharedJoinBack;

  @NonNull
  public final ImageView ivActivitySharedJoinMicrophone;

  @NonNull
  public final ImageView ivActivitySharedJoinSecurityTip;

  @NonNull
  public final ImageView ivActivitySharedJoinSpeaker;

  @NonNull
  public final LinearLayout llActivitySharedJoinMicrophone;

  @NonNull
  public final LinearLayout llActivitySharedJoinSpeaker;

  @NonNull
  public final TextView tvActivitySharedJoinInviteCodeTitle;

  @NonNull
  public final TextView tvActivitySharedJoinMicrophone;

  @NonNull
  public final TextView tvActivitySharedJoinMicrophoneDesc;

  @NonNull
  public final TextView tvActivitySharedJoinSecurityTipContent;

  @NonNull
  public final TextView tvActivitySharedJoinSecurityTipTitle;

  @NonNull
  public final TextView tvActivitySharedJoinSpeaker;

  @NonNull
  public final TextView tvActivitySharedJoinSpeakerDesc;

  /**
   * Typed only as View, so a layout element of any class with this id passes bind.
   */
  @NonNull
  public final View viewActivitySharedJoinAudioDivider;

  private ActivitySharedJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnActivitySharedJoinSubmit,
      @NonNull ConstraintLayout clActivitySharedJoinAudio,
      @NonNull ConstraintLayout clActivitySharedJoinInviteCode,
      @NonNull ConstraintLayout clActivitySharedJoinSecurityTip,
      @NonNull EditText etActivitySharedJoinInviteCode, @NonNull ImageView ivActivitySharedJoinBack,
      @NonNull ImageView ivActivitySharedJoinMicrophone,
      @NonNull ImageView ivActivitySharedJoinSecurityTip,
      @NonNull ImageView ivActivitySharedJoinSpeaker,
      @NonNull LinearLayout llActivitySharedJoinMicrophone,
      @NonNull LinearLayout llActivitySharedJoinSpeaker,
      @NonNull TextView tvActivitySharedJoinInviteCodeTitle,
      @NonNull TextView tvActivitySharedJoinMicrophone,
      @NonNull TextView tvActivitySharedJoinMicrophoneDesc,
      @NonNull TextView tvActivitySharedJoinSecurityTipContent,
      @NonNull TextView tvActivitySharedJoinSecurityTipTitle,
      @NonNull TextView tvActivitySharedJoinSpeaker,
      @NonNull TextView tvActivitySharedJoinSpeakerDesc,
      @NonNull View viewActivitySharedJoinAudioDivider) {
    this.rootView = rootView;
    this.btnActivitySharedJoinSubmit = btnActivitySharedJoinSubmit;
    this.clActivitySharedJoinAudio = clActivitySharedJoinAudio;
    this.clActivitySharedJoinInviteCode = clActivitySharedJoinInviteCode;
    this.clActivitySharedJoinSecurityTip = clActivitySharedJoinSecurityTip;
    this.etActivitySharedJoinInviteCode = etActivitySharedJoinInviteCode;
    this.ivActivitySharedJoinBack = ivActivitySharedJoinBack;
    this.ivActivitySharedJoinMicrophone = ivActivitySharedJoinMicrophone;
    this.ivActivitySharedJoinSecurityTip = ivActivitySharedJoinSecurityTip;
    this.ivActivitySharedJoinSpeaker = ivActivitySharedJoinSpeaker;
    this.llActivitySharedJoinMicrophone = llActivitySharedJoinMicrophone;
    this.llActivitySharedJoinSpeaker = llActivitySharedJoinSpeaker;
    this.tvActivitySharedJoinInviteCodeTitle = tvActivitySharedJoinInviteCodeTitle;
    this.tvActivitySharedJoinMicrophone = tvActivitySharedJoinMicrophone;
    this.tvActivitySharedJoinMicrophoneDesc = tvActivitySharedJoinMicrophoneDesc;
    this.tvActivitySharedJoinSecurityTipContent = tvActivitySharedJoinSecurityTipContent;
    this.tvActivitySharedJoinSecurityTipTitle = tvActivitySharedJoinSecurityTipTitle;
    this.tvActivitySharedJoinSpeaker = tvActivitySharedJoinSpeaker;
    this.tvActivitySharedJoinSpeakerDesc = tvActivitySharedJoinSpeakerDesc;
    this.viewActivitySharedJoinAudioDivider = viewActivitySharedJoinAudioDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declares the narrower ConstraintLayout return type rather than the interface's View, so
    // callers reach ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySharedJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root's layout params are then
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than the
    // parent. If attachToParent is true, the root is added by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_shared_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedJoinBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding exactly the id that
    // failed and skips every later lookup. Only the first missing view is reported, even when
    // several are absent.
    missingId: {
      // Every lookup searches from rootView, not from the ConstraintLayout or LinearLayout
      // containers bound below. A view nested inside one of them is therefore found by the same
      // call.
      id = R.id.btn_activity_shared_join_submit;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but an unrelated class throws ClassCastException here
      // rather than giving null.
      TextView btnActivitySharedJoinSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_activity_shared_join_submit);
      if (btnActivitySharedJoinSubmit == null) {
        break missingId;
      }

      id = R.id.cl_activity_shared_join_audio;
      ConstraintLayout clActivitySharedJoinAudio = ViewBindings.findChildViewById(rootView, R.id.cl_activity_shared_join_audio);
      if (clActivitySharedJoinAudio == null) {
        break missingId;
      }

      id = R.id.cl_activity_shared_join_invite_code;
      ConstraintLayout clActivitySharedJoinInviteCode = ViewBindings.findChildViewById(rootView, R.id.cl_activity_shared_join_invite_code);
      if (clActivitySharedJoinInviteCode == null) {
        break missingId;
      }

      id = R.id.cl_activity_shared_join_security_tip;
      ConstraintLayout clActivitySharedJoinSecurityTip = ViewBindings.findChildViewById(rootView, R.id.cl_activity_shared_join_security_tip);
      if (clActivitySharedJoinSecurityTip == null) {
        break missingId;
      }

      id = R.id.et_activity_shared_join_invite_code;
      EditText etActivitySharedJoinInviteCode = ViewBindings.findChildViewById(rootView, R.id.et_activity_shared_join_invite_code);
      if (etActivitySharedJoinInviteCode == null) {
        break missingId;
      }

      id = R.id.iv_activity_shared_join_back;
      ImageView ivActivitySharedJoinBack = ViewBindings.findChildViewById(rootView, R.id.iv_activity_shared_join_back);
      if (ivActivitySharedJoinBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_shared_join_microphone;
      ImageView ivActivitySharedJoinMicrophone = ViewBindings.findChildViewById(rootView, R.id.iv_activity_shared_join_microphone);
      if (ivActivitySharedJoinMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_activity_shared_join_security_tip;
      ImageView ivActivitySharedJoinSecurityTip = ViewBindings.findChildViewById(rootView, R.id.iv_activity_shared_join_security_tip);
      if (ivActivitySharedJoinSecurityTip == null) {
        break missingId;
      }

      // The order of checks decides what is reported. If both speaker views are missing, this
      // ImageView check breaks first, and the message names iv_activity_shared_join_speaker, not
      // ll_activity_shared_join_speaker.
      id = R.id.iv_activity_shared_join_speaker;
      ImageView ivActivitySharedJoinSpeaker = ViewBindings.findChildViewById(rootView, R.id.iv_activity_shared_join_speaker);
      if (ivActivitySharedJoinSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_activity_shared_join_microphone;
      LinearLayout llActivitySharedJoinMicrophone = ViewBindings.findChildViewById(rootView, R.id.ll_activity_shared_join_microphone);
      if (llActivitySharedJoinMicrophone == null) {
        break missingId;
      }

      id = R.id.ll_activity_shared_join_speaker;
      LinearLayout llActivitySharedJoinSpeaker = ViewBindings.findChildViewById(rootView, R.id.ll_activity_shared_join_speaker);
      if (llActivitySharedJoinSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_invite_code_title;
      TextView tvActivitySharedJoinInviteCodeTitle = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_invite_code_title);
      if (tvActivitySharedJoinInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_microphone;
      TextView tvActivitySharedJoinMicrophone = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_microphone);
      if (tvActivitySharedJoinMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_microphone_desc;
      TextView tvActivitySharedJoinMicrophoneDesc = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_microphone_desc);
      if (tvActivitySharedJoinMicrophoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_security_tip_content;
      TextView tvActivitySharedJoinSecurityTipContent = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_security_tip_content);
      if (tvActivitySharedJoinSecurityTipContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_security_tip_title;
      TextView tvActivitySharedJoinSecurityTipTitle = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_security_tip_title);
      if (tvActivitySharedJoinSecurityTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_speaker;
      TextView tvActivitySharedJoinSpeaker = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_speaker);
      if (tvActivitySharedJoinSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_activity_shared_join_speaker_desc;
      TextView tvActivitySharedJoinSpeakerDesc = ViewBindings.findChildViewById(rootView, R.id.tv_activity_shared_join_speaker_desc);
      if (tvActivitySharedJoinSpeakerDesc == null) {
        break missingId;
      }

      // This is the last lookup. Its View type accepts any class, so only a missing id can stop
      // bind at this step.
      id = R.id.view_activity_shared_join_audio_divider;
      View viewActivitySharedJoinAudioDivider = ViewBindings.findChildViewById(rootView, R.id.view_activity_shared_join_audio_divider);
      if (viewActivitySharedJoinAudioDivider == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout. The argument order must match the constructor's parameter
      // order, since several parameters share a type and a swap would still compile.
      return new ActivitySharedJoinBinding((ConstraintLayout) rootView,
          btnActivitySharedJoinSubmit, clActivitySharedJoinAudio, clActivitySharedJoinInviteCode,
          clActivitySharedJoinSecurityTip, etActivitySharedJoinInviteCode,
          ivActivitySharedJoinBack, ivActivitySharedJoinMicrophone, ivActivitySharedJoinSecurityTip,
          ivActivitySharedJoinSpeaker, llActivitySharedJoinMicrophone, llActivitySharedJoinSpeaker,
          tvActivitySharedJoinInviteCodeTitle, tvActivitySharedJoinMicrophone,
          tvActivitySharedJoinMicrophoneDesc, tvActivitySharedJoinSecurityTipContent,
          tvActivitySharedJoinSecurityTipTitle, tvActivitySharedJoinSpeaker,
          tvActivitySharedJoinSpeakerDesc, viewActivitySharedJoinAudioDivider);
    }
    // getResourceName maps the int id to a package:type/entry string, so the message ends in a
    // name such as id/tv_activity_shared_join_speaker_desc. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
