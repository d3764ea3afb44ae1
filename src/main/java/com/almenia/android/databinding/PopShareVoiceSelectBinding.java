/*
 * Binds the pop_share_voice_select layout, a FrameLayout root with four CustomTextView children
 * found by ID. Inflation and binding of an existing view both pass through bind. bind returns a
 * binding only when all four are present, and otherwise throws NullPointerException naming the
 * first ID it could not find. The four fields are final and set once by the private constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class PopShareVoiceSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView tvShareVoiceBoth;

  @NonNull
  public final CustomTextView tvShareVoiceCloud;

  @NonNull
  public final CustomTextView tvShareVoiceMute;

  @NonNull
  public final CustomTextView tvShareVoiceTalk;

  @NonNull
  public static PopShareVoiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached from any container and its XML
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareVoiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it shapes the root's layout params. The add below runs only if
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_share_voice_select, parent, false);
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

  private PopShareVoiceSelectBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView tvShareVoiceBoth, @NonNull CustomTextView tvShareVoiceCloud,
      @NonNull CustomTextView tvShareVoiceMute, @NonNull CustomTextView tvShareVoiceTalk) {
    this.rootView = rootView;
    this.tvShareVoiceBoth = tvShareVoiceBoth;
    this.tvShareVoiceCloud = tvShareVoiceCloud;
    this.tvShareVoiceMute = tvShareVoiceMute;
    this.tvShareVoiceTalk = tvShareVoiceTalk;
  }

  @NonNull
  public static PopShareVoiceSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (both, cloud, mute, talk) and stop at the first null. If mute is
    // absent, id still holds R.id.tv_share_voice_mute and talk is never searched.
    missingId: {
      id = R.id.tv_share_voice_both;
      CustomTextView tvShareVoiceBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVoiceBoth == null) {
        break missingId;
      }

      id = R.id.tv_share_voice_cloud;
      CustomTextView tvShareVoiceCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVoiceCloud == null) {
        break missingId;
      }

      id = R.id.tv_share_voice_mute;
      CustomTextView tvShareVoiceMute = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVoiceMute == null) {
        break missingId;
      }

      id = R.id.tv_share_voice_talk;
      CustomTextView tvShareVoiceTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVoiceTalk == null) {
        break missingId;
      }

      return new PopShareVoiceSelectBinding((FrameLayout) rootView, tvShareVoiceBoth,
          tvShareVoiceCloud, tvShareVoiceMute, tvShareVoiceTalk);
    }
    // getResourceName gives the package:id/entry form, so the message shows the ID's name rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
