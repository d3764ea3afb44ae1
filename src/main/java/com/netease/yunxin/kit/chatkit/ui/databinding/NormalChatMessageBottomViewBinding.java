/*
 * Holds the views of the normal_chat_message_bottom_view layout, a ConstraintLayout root whose
 * children make up the message input area. These are text inputs, input bar and side containers,
 * an emoji picker, an action list and pager, a record view, a voice tip, an input switch and a
 * reply bar. inflate builds the layout and calls bind, which looks up eighteen children by id in a
 * fixed order and casts the root for the nineteenth field. A holder is returned only when every
 * lookup succeeds; the first failure stops bind and its id is reported in an exception.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Found by id like the other children; bind attaches no adapter or layout manager, so the list
   * shows nothing until the caller sets them.
   */
  @NonNull public final RecyclerView chatMessageActionContainer;

  /**
   * The ViewPager2 also gets no adapter here, so paging starts only once the caller supplies one.
   */
  @NonNull public final ViewPager2 chatMessageActionsPanel;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout XML.
   */
  @NonNull public final Group chatMessageEditInput;

  /**
   * findChildViewById returns the found view cast to EmojiPickerView, so a view with this id but
   * another class fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull public final EmojiPickerView chatMessageEmojiView;

  @NonNull public final LinearLayout chatMessageInputBarLayout;

  @NonNull public final FrameLayout chatMessageInputContainer;

  /**
   * One of two required EditText fields; bind tells chatMessageInputEt and chatRichEt apart only
   * by their ids.
   */
  @NonNull public final EditText chatMessageInputEt;

  @NonNull public final RoundFrameLayout chatMessageInputLayout;

  @NonNull public final FrameLayout chatMessageInputLeftContainer;

  @NonNull public final FrameLayout chatMessageInputRightContainer;

  /**
   * The root itself, assigned by cast in bind, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull public final ConstraintLayout chatMessageInputRoot;

  @NonNull public final RecordView chatMessageRecordView;

  @NonNull public final TextView chatMessageVoiceInTip;

  @NonNull public final ImageView chatMsgInputSwitch;

  @NonNull public final FrameLayout chatMsgInputSwitchLayout;

  @NonNull public final EditText chatRichEt;

  /**
   * The reply bar, its close icon and its text are required like every other child, even when no
   * reply is shown.
   */
  @NonNull public final ImageView ivReplyClose;

  @NonNull public final LinearLayout llyReply;

  @NonNull public final TextView tvReplyContent;

  /**
   * Private, so holders come only from bind; the arguments follow the field order, with the root
   * first.
   */
  private NormalChatMessageBottomViewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatMessageActionContainer,
      @NonNull ViewPager2 chatMessageActionsPanel,
      @NonNull Group chatMessageEditInput,
      @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull LinearLayout chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer,
      @NonNull EditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull FrameLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot,
      @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip,
      @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout,
      @NonNull EditText chatRichEt,
      @NonNull ImageView ivReplyClose,
      @NonNull LinearLayout llyReply,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes give no layout params until the view is added
    // with params elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root. Attaching happens next, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId:
    {
      // Lookups run in this order, which fixes which id is named when several children are
      // missing: with both the emoji view and the record view absent, the emoji view is reported.
      id = R.id.chat_message_action_container;
      RecyclerView chatMessageActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayout chatMessageInputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      FrameLayout chatMessageInputRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // The root is cast after ten successful lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only when those ten children exist.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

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

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = ViewBindings.findChildViewById(rootView, id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; since several share a type, for example the
      // four FrameLayouts, a swapped pair would still compile.
      return new NormalChatMessageBottomViewBinding(
          (ConstraintLayout) rootView,
          chatMessageActionContainer,
          chatMessageActionsPanel,
          chatMessageEditInput,
          chatMessageEmojiView,
          chatMessageInputBarLayout,
          chatMessageInputContainer,
          chatMessageInputEt,
          chatMessageInputLayout,
          chatMessageInputLeftContainer,
          chatMessageInputRightContainer,
          chatMessageInputRoot,
          chatMessageRecordView,
          chatMessageVoiceInTip,
          chatMsgInputSwitch,
          chatMsgInputSwitchLayout,
          chatRichEt,
          ivReplyClose,
          llyReply,
          tvReplyContent);
    }
    // Resources.getResourceName turns the stored id into its full name, for example one ending in
    // id/tvReplyContent when only that last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
