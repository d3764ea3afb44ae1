/*
 * Binds the pp_ai_audio layout, a LinearLayout root holding one MaxHeightRecyclerView looked up by
 * ID. Both inflate methods finish in bind. bind returns the binding when that list is found and
 * otherwise throws an exception naming R.id.rv_pp_ai_audio.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

/**
 * ai的声音
 */
public final class PpAiAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvPpAiAudio;

  @NonNull
  public static PpAiAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAiAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pp_ai_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PpAiAudioBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvPpAiAudio) {
    this.rootView = rootView;
    this.rvPpAiAudio = rvPpAiAudio;
  }

  @NonNull
  public static PpAiAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_pp_ai_audio;
      MaxHeightRecyclerView rvPpAiAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvPpAiAudio == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new PpAiAudioBinding((LinearLayout) rootView, rvPpAiAudio);
    }
    // The ID becomes its package:id/entry resource name, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
