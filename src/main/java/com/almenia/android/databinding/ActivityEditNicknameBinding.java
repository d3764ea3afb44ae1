/*
 * Gives typed access to the four views of the activity_edit_nickname layout, an EditText, two
 * ImageViews and a TextView, all under a FrameLayout root. Callers get an instance from inflate,
 * which creates the layout and delegates to bind, or they call bind on a root that already exists.
 * bind fills the fields in order and refuses to build the object if any one of them is missing.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * The fields are final and set once, so a binding stays tied to the single view tree it was built
 * from; inflating again produces a new binding and new views.
 */
public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText evActivityEditNicknameSave;

  @NonNull
  public final ImageView ivActivityEditNicknameBack;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final TextView tvActivityEditNicknameSave;

  private ActivityEditNicknameBinding(@NonNull FrameLayout rootView,
      @NonNull EditText evActivityEditNicknameSave, @NonNull ImageView ivActivityEditNicknameBack,
      @NonNull ImageView ivEditClear, @NonNull TextView tvActivityEditNicknameSave) {
    this.rootView = rootView;
    this.evActivityEditNicknameSave = evActivityEditNicknameSave;
    this.ivActivityEditNicknameBack = ivActivityEditNicknameBack;
    this.ivEditClear = ivEditClear;
    this.tvActivityEditNicknameSave = tvActivityEditNicknameSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflate result so bind receives it. addView then
    // attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in this order: the EditText, both image views, then the save TextView. If
    // iv_edit_clear and tv_activity_edit_nickname_save are both absent, the break after
    // iv_edit_clear leaves id at that value, so the message names iv_edit_clear.
    missingId: {
      id = R.id.ev_activity_edit_nickname_save;
      EditText evActivityEditNicknameSave = ViewBindings.findChildViewById(rootView, id);
      if (evActivityEditNicknameSave == null) {
        break missingId;
      }

      id = R.id.iv_activity_edit_nickname_back;
      ImageView ivActivityEditNicknameBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEditNicknameBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_clear;
      ImageView ivEditClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.tv_activity_edit_nickname_save;
      TextView tvActivityEditNicknameSave = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityEditNicknameSave == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and only now is the root cast to
      // FrameLayout.
      return new ActivityEditNicknameBinding((FrameLayout) rootView, evActivityEditNicknameSave,
          ivActivityEditNicknameBack, ivEditClear, tvActivityEditNicknameSave);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
