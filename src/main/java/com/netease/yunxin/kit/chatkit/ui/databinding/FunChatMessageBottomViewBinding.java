/*
 * Binds the chat input panel layout: a LinearLayout root holding the text inputs, radio buttons
 * for audio, emoji and more, mute and reply views, an emoji picker and a ViewPager2 actions panel.
 * Both inflate overloads pass the inflated root to bind, which resolves twenty-one children by ID
 * in a fixed order and takes the root itself as chatMessageInputRoot; the constructor only stores
 * them. If any lookup returns null, binding stops and a NullPointerException names that resource,
 * so an instance exists only when every field is non-null.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class FunChatMessageBottomViewBinding implements ViewBinding {
  /**
   * Also handed out as chatMessageInputRoot, so both names refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 actionsPanelVp;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references
   * rather than a container, yet findChildViewById finds it by ID like any other child.
   */
  @NonNull
  public final Group chatMessageEditInput;

  /**
   * Not a child found by ID but the root cast to LinearLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout chatMessageInputRoot;

  @NonNull
  public final ImageView chatMsgInputSwitch;

  @NonNull
  public final FrameLayout chatMsgInputSwitchLayout;

  /**
   * One of two EditText fields; chatRichEt and inputEt have separate IDs and are looked up
   * independently.
   */
  @NonNull
  public final EditText chatRichEt;

  @NonNull
  public final FrameLayout chatinputMuteLayout;

  @NonNull
  public final EmojiPickerView emojiPickerView;

  /**
   * inputAudioRb, inputEmojiRb and inputMoreRb are RadioButtons bound one by one; nothing here
   * groups them or sets their checked state.
   */
  @NonNull
  public final RadioButton inputAudioRb;

  @NonNull
  public final TextView inputAudioTv;

  @NonNull
  public final LinearLayout inputBarLayout;

  @NonNull
  public final RadioButton inputEmojiRb;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RoundFrameLayout inputLayout;

  @NonNull
  public final FrameLayout inputLeftLayout;

  @NonNull
  public final FrameLayout inputMoreLayout;

  @NonNull
  public final RadioButton inputMoreRb;

  @NonNull
  public final TextView inputMuteTv;

  @NonNull
  public final FrameLayout inputRightLayout;

  @NonNull
  public final ImageView replyCloseIv;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final RoundFrameLayout replyLayout;

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own LinearLayout root, as bind's
    // cast requires; it is attached afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fun_chat_message_bottom_view, parent, false);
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

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null. The parameter order must match the call in bind exactly, since several parameters share
   * a type.
   */
  private FunChatMessageBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 actionsPanelVp, @NonNull Group chatMessageEditInput,
      @NonNull LinearLayout chatMessageInputRoot, @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout, @NonNull EditText chatRichEt,
      @NonNull FrameLayout chatinputMuteLayout, @NonNull EmojiPickerView emojiPickerView,
      @NonNull RadioButton inputAudioRb, @NonNull TextView inputAudioTv,
      @NonNull LinearLayout inputBarLayout, @NonNull RadioButton inputEmojiRb,
      @NonNull EditText inputEt, @NonNull RoundFrameLayout inputLayout,
      @NonNull FrameLayout inputLeftLayout, @NonNull FrameLayout inputMoreLayout,
      @NonNull RadioButton inputMoreRb, @NonNull TextView inputMuteTv,
      @NonNull FrameLayout inputRightLayout, @NonNull ImageView replyCloseIv,
      @NonNull TextView replyContentTv, @NonNull RoundFrameLayout replyLayout) {
    this.rootView = rootView;
    this.actionsPanelVp = actionsPanelVp;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.chatinputMuteLayout = chatinputMuteLayout;
    this.emojiPickerView = emojiPickerView;
    this.inputAudioRb = inputAudioRb;
    this.inputAudioTv = inputAudioTv;
    this.inputBarLayout = inputBarLayout;
    this.inputEmojiRb = inputEmojiRb;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.inputLeftLayout = inputLeftLayout;
    this.inputMoreLayout = inputMoreLayout;
    this.inputMoreRb = inputMoreRb;
    this.inputMuteTv = inputMuteTv;
    this.inputRightLayout = inputRightLayout;
    this.replyCloseIv = replyCloseIv;
    this.replyContentTv = replyContentTv;
    this.replyLayout = replyLayout;
  }

  @NonNull
  public static FunChatMessageBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets each null lookup jump straight to the error path with id set to the
    // failing view's ID. Lookups run in the order written, so the first absent view in that order
    // is the one reported.
    missingId: {
      id = R.id.actionsPanelVp;
      ViewPager2 actionsPanelVp = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanelVp == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      // The root is reused as chatMessageInputRoot without a lookup or null check, so this step
      // never breaks out; the cast assumes the layout root is a LinearLayout.
      LinearLayout chatMessageInputRoot = (LinearLayout) rootView;

      id = R.id.chatMsgInputSwitch;
      ImageView chatMsgInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitch == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitchLayout;
      FrameLayout chatMsgInputSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichEt;
      EditText chatRichEt = ViewBindings.findChildViewById(rootView, id);
      if (chatRichEt == null) {
        break missingId;
      }

      id = R.id.chatinputMuteLayout;
      FrameLayout chatinputMuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatinputMuteLayout == null) {
        break missingId;
      }

      id = R.id.emojiPickerView;
      EmojiPickerView emojiPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerView == null) {
        break missingId;
      }

      id = R.id.inputAudioRb;
      RadioButton inputAudioRb = ViewBindings.findChildViewById(rootView, id);
      if (inputAudioRb == null) {
        break missingId;
      }

      id = R.id.inputAudioTv;
      TextView inputAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (inputAudioTv == null) {
        break missingId;
      }

      id = R.id.inputBarLayout;
      // Unlike chatMessageInputRoot, inputBarLayout is a distinct LinearLayout found by its own
      // ID.
      LinearLayout inputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.inputEmojiRb;
      RadioButton inputEmojiRb = ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiRb == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // The lookup needs only the ID; a view of another class stored under this ID would throw
      // ClassCastException on assignment to the RoundFrameLayout variable.
      RoundFrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputLeftLayout;
      FrameLayout inputLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLeftLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreLayout;
      FrameLayout inputMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMoreLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreRb;
      RadioButton inputMoreRb = ViewBindings.findChildViewById(rootView, id);
      if (inputMoreRb == null) {
        break missingId;
      }

      id = R.id.inputMuteTv;
      TextView inputMuteTv = ViewBindings.findChildViewById(rootView, id);
      if (inputMuteTv == null) {
        break missingId;
      }

      id = R.id.inputRightLayout;
      FrameLayout inputRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputRightLayout == null) {
        break missingId;
      }

      id = R.id.replyCloseIv;
      ImageView replyCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (replyCloseIv == null) {
        break missingId;
      }

      id = R.id.replyContentTv;
      TextView replyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTv == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      RoundFrameLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the arguments follow the constructor's
      // parameter order, root first.
      return new FunChatMessageBottomViewBinding((LinearLayout) rootView, actionsPanelVp,
          chatMessageEditInput, chatMessageInputRoot, chatMsgInputSwitch, chatMsgInputSwitchLayout,
          chatRichEt, chatinputMuteLayout, emojiPickerView, inputAudioRb, inputAudioTv,
          inputBarLayout, inputEmojiRb, inputEt, inputLayout, inputLeftLayout, inputMoreLayout,
          inputMoreRb, inputMuteTv, inputRightLayout, replyCloseIv, replyContentTv, replyLayout);
    }
    // For example, if replyLayout is absent, the twenty lookups before it succeed, id ends as
    // R.id.replyLayout, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
