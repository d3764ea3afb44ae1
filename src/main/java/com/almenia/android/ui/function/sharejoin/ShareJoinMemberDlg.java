/*
 * Shows the members of a multi-person share session as a full-screen, non-cancelable dialog, or an
 * empty view with an invite button when nobody else is in it. The constructor stores the member
 * list, the control role and the callback. initView binds the views that initData and initListener
 * then use, so it has to run before both. initData drops null entries, splits out the current user
 * and builds one inflated row per member. Clicks reach the caller only through CallBack.onInvite
 * or CallBack.onBack, and the dialog dismisses itself after either.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogContract;
import com.almenia.android.ui.function.common.CommonDialogPresenter;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：多人共享-成员列表弹窗
 */
public class ShareJoinMemberDlg extends MvpDialog<CommonDialogContract.Presenter
    , CommonDialogContract.View> implements CommonDialogContract.View, View.OnClickListener {

  /**
   * UI 相关控件
   */
  private ConstraintLayout clRoot, clMain;
  private ImageView ivBack;
  private LinearLayout llEmpty;
  private View svMembers;
  private LinearLayout llMembers;
  private TextView tvInvite;

  /**
   * Data 相关变量
   */
  private final Context context;
  /**
   * Read only in initData, which orders the rows from a reordered copy rather than changing this
   * list.
   */
  private final List<Member> members;
  /**
   * Chooses where the current user goes in the list and whether that row gets the '我' label.
   */
  private final boolean isMainControl;
  private final CallBack callBack;

  public ShareJoinMemberDlg(@NonNull Context context
      , List<Member> members, CallBack callBack) {
    // Callers that give no role get the main-control layout.
    this(context, members, true, callBack);
  }

  /**
   * @param isMainControl true 主控；false 从控
   */
  public ShareJoinMemberDlg(@NonNull Context context
      , List<Member> members, boolean isMainControl, CallBack callBack) {
    super(context, R.style.fullscreen_dialog);
    this.context = context;
    // A null list is treated as empty, so initData shows the empty view instead of throwing in its
    // loop.
    this.members = members == null ? new ArrayList<>() : members;
    this.isMainControl = isMainControl;
    this.callBack = callBack;
  }

  @Override
  public void dismiss() {
    if (context instanceof Activity) {
      // Undoes the ImmersionBar set up in doSomethingBeforeInitView, and does it before the window
      // goes away; skipped when the context is not an Activity, just as the setup is.
      ImmersionBar.destroy((Activity) context, this);
    }
    super.dismiss();
  }

  @Override
  public void dismissWait() {

  }

  @Override
  public void doSomethingBeforeInitView() {
    super.doSomethingBeforeInitView();
    if (context instanceof Activity) {
      ImmersionBar.with((Activity) context, this)
          .hideBar(BarHide.FLAG_HIDE_BAR)
          .init();
    }

    final Window window = getWindow();
    View decorView = window.getDecorView();
    decorView.setPadding(0, 0, 0, 0);

    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    // A zero dim amount leaves the screen behind undimmed, and MATCH_PARENT on both sides lets the
    // layout root cover the whole screen so that taps outside the panel land on it.
    params.dimAmount = 0.0f;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    // Plain assignment replaces every window flag with this single one instead of adding it to the
    // existing flags.
    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    window.setAttributes(params);

    // With both off, the back key and outside touches do nothing, so onClick is the only way this
    // dialog closes.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dlg_share_join_member;
  }

  @Override
  public CommonDialogContract.Presenter getPresenter() {
    return new CommonDialogPresenter();
  }

  @Override
  public void initData() {
    // 若有其他成员，显示成员列表；若无其他成员，显示空视图及邀请按钮
    long currentUserId = UserManager.getInstance().getUserId();
    Member selfMember = null;
    List<Member> notSelfMembers = new ArrayList<>();
    // If several entries share the current user's id, the last one becomes selfMember and the
    // others are dropped.
    for (Member m : members) {
      if (m != null && m.userId == currentUserId) {
        selfMember = m;
      } else if (m != null) {
        notSelfMembers.add(m);
      }
    }
    // Whether anyone besides the current user is present decides between the list and the empty
    // view with its invite button.
    boolean isMemberNotEmpty = !notSelfMembers.isEmpty();
    llEmpty.setVisibility(isMemberNotEmpty ? View.GONE : View.VISIBLE);
    svMembers.setVisibility(isMemberNotEmpty ? View.VISIBLE : View.GONE);
    tvInvite.setVisibility(isMemberNotEmpty ? View.GONE : View.VISIBLE);

    if (isMemberNotEmpty) {
      // 主控：自己排在首位，不显示'我'
      // 从控：其他成员在前，自己排在末位，并显示'我'
      if (selfMember == null) {
        // The current user can be missing from the list, so a row is built from UserManager, with
        // an empty nickname when no user info or name is available.
        String nickname = UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().UserName != null ? UserManager.getInstance().getUserInfo().UserName : "";
        selfMember = new Member(currentUserId, nickname);
      }
      // This local list shadows the field, so the loop below reads the reordered list.
      List<Member> members = new ArrayList<>();
      // Example with members A(id 5) and B(id 9) and current user 9: main control gives [B, A],
      // and B is labelled 发起人; follower gives [A, B], A is labelled 发起人 and B is labelled 我.
      if (isMainControl) {
        members.add(selfMember);
        members.addAll(notSelfMembers);
      } else {
        members.addAll(notSelfMembers);
        members.add(selfMember);
      }

      LayoutInflater inflater = LayoutInflater.from(context);
      for (int i = 0; i < members.size(); i++) {
        // Passing false with the parent keeps the layout params from the item layout; the row is
        // attached by addView at the end of the loop.
        View itemView = inflater.inflate(R.layout.item_share_join_member, llMembers, false);

        // 背景
        itemView.setBackgroundResource(i == 0 ? R.drawable.bg_share_join_member_item_active : android.R.color.transparent);

        // 昵称、ID
        TextView tvNickname = itemView.findViewById(R.id.tv_share_join_member_nickname);
        TextView tvId = itemView.findViewById(R.id.tv_share_join_member_id);
        TextView tvInviter = itemView.findViewById(R.id.tv_share_join_member_inviter);
        Member member = members.get(i);
        tvNickname.setText(member.nickname == null ? "" : member.nickname);
        tvId.setText("ID: " + member.userId);

        // 发起人、我
        if (i == 0) {
          // Row 0 always gets the active background and the initiator label: the current user
          // under main control, the first other member otherwise.
          tvInviter.setText("发起人");
          tvInviter.setBackgroundResource(R.drawable.bg_share_join_member_inviter);
          tvInviter.setVisibility(View.VISIBLE);
        } else if (member.userId == currentUserId && !isMainControl) {
          // Only reached for rows after the first, and only for followers, so under main control
          // the current user is never labelled 我.
          tvInviter.setText("我");
          tvInviter.setBackgroundResource(R.drawable.bg_share_join_member_self);
          tvInviter.setVisibility(View.VISIBLE);
        } else {
          tvInviter.setVisibility(View.GONE);
        }

        llMembers.addView(itemView);
      }
    }
  }

  @Override
  public void initListener() {
    clRoot.setOnClickListener(this);
    // A clickable main panel consumes taps inside it, and onClick has no branch for its id, so
    // only taps outside the panel reach the root and count as back.
    clMain.setOnClickListener(this);
    ivBack.setOnClickListener(this);
    tvInvite.setOnClickListener(this);
  }

  @Override
  public void initView() {
    clRoot = findViewById(R.id.cl_share_join_member_root);
    clMain = findViewById(R.id.cl_share_join_member_main);
    ivBack = findViewById(R.id.iv_share_join_member_back);
    llEmpty = findViewById(R.id.ll_share_join_member_empty);
    svMembers = findViewById(R.id.sv_share_join_member_list);
    llMembers = findViewById(R.id.ll_share_join_member_list);
    tvInvite = findViewById(R.id.tv_share_join_member_invite);
  }

  @Override
  public void onClick(View v) {
    int vid = v.getId();
    // The callback fires before dismiss, while the dialog is still showing.
    if (vid == R.id.tv_share_join_member_invite) {
      if (callBack != null) {
        callBack.onInvite();
      }
      dismiss();
    }
    else if (vid == R.id.iv_share_join_member_back || vid == R.id.cl_share_join_member_root) {
      // The back icon and a tap outside the panel lead to the same path.
      if (callBack != null) {
        callBack.onBack();
      }
      dismiss();
    }
  }

  @Override
  public CommonDialogContract.View getMvpView() {
    return this;
  }

  @Override
  public void showWait() {

  }

  @Override
  public void setInfo(String s1, String s2) {

  }

  @Override
  public void setCommitCutDown(int time) {

  }

  @Override
  public void showToast(String msg) {

  }

  public interface CallBack {
    void onInvite();
    void onBack();
  }

  public static class Member {
    /**
     * A plain immutable holder; userId is the only field compared, against UserManager's id.
     */
    public final long userId;
    public final String nickname;

    public Member(long userId, String nickname) {
      this.userId = userId;
      this.nickname = nickname;
    }
  }
}
