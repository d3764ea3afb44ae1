/*
 * Gives typed access to the activity_set_language layout: its root LinearLayout, an ImageView, a
 * RecyclerView and a TextView. inflate builds the layout and passes the root to bind. bind can
 * also be called on a view tree built elsewhere; it looks up each child by id and throws, naming
 * the first id it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivitySetLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivitySetLanguageBack;

  @NonNull
  public final RecyclerView rvActivitySetLanguageList;

  @NonNull
  public final TextView tvActivitySetLanguageToSave;

  private ActivitySetLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivitySetLanguageBack,
      @NonNull RecyclerView rvActivitySetLanguageList,
      @NonNull TextView tvActivitySetLanguageToSave) {
    this.rootView = rootView;
    this.ivActivitySetLanguageBack = ivActivitySetLanguageBack;
    this.rvActivitySetLanguageList = rvActivitySetLanguageList;
    this.tvActivitySetLanguageToSave = tvActivitySetLanguageToSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Attaching is then done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was missing.
    // For example, with the ImageView found but no RecyclerView, id holds
    // R.id.rv_activity_set_language_list at the throw.
    missingId: {
      id = R.id.iv_activity_set_language_back;
      ImageView ivActivitySetLanguageBack = ViewBindings.findChildViewById(rootView, R.id.iv_activity_set_language_back);
      if (ivActivitySetLanguageBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_set_language_list;
      RecyclerView rvActivitySetLanguageList = ViewBindings.findChildViewById(rootView, R.id.rv_activity_set_language_list);
      if (rvActivitySetLanguageList == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_language_to_save;
      TextView tvActivitySetLanguageToSave = ViewBindings.findChildViewById(rootView, R.id.tv_activity_set_language_to_save);
      if (tvActivitySetLanguageToSave == null) {
        break missingId;
      }

      return new ActivitySetLanguageBinding((LinearLayout) rootView, ivActivitySetLanguageBack,
          rvActivitySetLanguageList, tvActivitySetLanguageToSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
