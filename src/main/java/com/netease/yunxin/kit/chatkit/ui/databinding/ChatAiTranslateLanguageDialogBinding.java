/*
 * Binds a language picker dialog layout to typed fields for its close icon, title, list and the
 * frame that holds the list. inflate builds the tree and calls bind, and bind resolves each
 * required view in turn, throwing on the first one that is absent. Because the fields are final
 * and set only by the private constructor, a binding's views never change after it is created.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAiTranslateLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout languageContainer;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static ChatAiTranslateLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiTranslateLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params still apply because it is given to the inflater, even though
    // attaching is left to the code below.
    View root = inflater.inflate(R.layout.chat_ai_translate_language_dialog, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ChatAiTranslateLanguageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout languageContainer,
      @NonNull RecyclerView languageRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.languageContainer = languageContainer;
    this.languageRv = languageRv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ChatAiTranslateLanguageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go closeIv, languageContainer, languageRv, titleTv, and each one overwrites id
    // first. If languageRv is absent, the break leaves id at R.id.languageRv, and titleTv is never
    // searched.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      FrameLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.languageRv;
      RecyclerView languageRv = ViewBindings.findChildViewById(rootView, id);
      if (languageRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ChatAiTranslateLanguageDialogBinding((ConstraintLayout) rootView, closeIv,
          languageContainer, languageRv, titleTv);
    }
    // Reached only via break, this reports the resource name of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
