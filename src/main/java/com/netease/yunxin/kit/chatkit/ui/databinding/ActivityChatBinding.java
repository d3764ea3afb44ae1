/*
 * Binds the chat activity layout to typed fields, so callers can reach its six named views without
 * looking them up. The layout is either inflated and then handed to bind, or an existing view tree
 * is passed to bind directly. bind finds each required view, stopping at the first one it cannot
 * find, and builds the binding through the private constructor. Every field is final, so a
 * returned binding always holds the views found at bind time.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final RecyclerView chatRecyclerview;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // while leaving the attach to the step below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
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

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView btnPhoto, @NonNull RecyclerView chatRecyclerview, @NonNull EditText etInput,
      @NonNull LinearLayout llChat, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoto = btnPhoto;
    this.chatRecyclerview = chatRecyclerview;
    this.etInput = etInput;
    this.llChat = llChat;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id still holding the
    // view it was looking for, which skips the return. For example, if btn_back is found but
    // btn_photo is not, id equals R.id.btn_photo when control reaches the throw.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.chat_recyclerview;
      RecyclerView chatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerview == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityChatBinding((LinearLayout) rootView, btnBack, btnPhoto,
          chatRecyclerview, etInput, llChat, tvUserName);
    }
    // This is reached only through a break, and the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
