/*
 * Runs a full-screen dialog where the user picks one AI script type and one message expiry time,
 * then reports both through a callback when OK is tapped. The constructor copies the starting
 * selection and the option lists into fields. initView builds two list adapters seeded with that
 * selection, initData fills them, and initListener wires the clicks. Each tap on a list item
 * updates the field, moves the highlight and sends a statistics event through the presenter. The
 * callback fires only on OK, with whatever values the fields hold at that moment.
 */
package com.almenia.android.ui.function.ai.secetchat.dlg;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIScript;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import me.jessyan.autosize.AutoSizeConfig;

public class AiChatTypeDlg extends MvpDialog<AiChatTypeDlgContract.Presenter, AiChatTypeDlgContract.View> implements AiChatTypeDlgContract.View, View.OnClickListener {
    /**
     * Null or empty lists are skipped, so the dialog then shows an empty list instead of failing.
     */
    public AiChatTypeDlg(@NonNull Context context, int ScriptType, List<AIScript> list, int msgExpireSecond, List<Integer> mExpireTimes, AiChatTypeDlgCallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        mContext = context;
        this.ScriptType = ScriptType;
        // 复杂类型的浅拷贝
        if (!Util.isCollectionEmpty(list)) {
            mList.addAll(list);
        }
        // Starting expiry in seconds; it is sent back unchanged if the user presses OK without
        // picking a time.
        this.msgExpireSecond = msgExpireSecond;
        if (!Util.isCollectionEmpty(mExpireTimes)) {
            this.mExpireTimes.addAll(mExpireTimes);
        }
        this.callBack = callBack;
    }

    private AiChatTypeDlgCallBack callBack;
    private Context mContext;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private RecyclerView recyclerView;
    private RecyclerView recyclerExpireTime;
    private AiChatTypeRvAdapter mAdapter;
    private TextView tvCancel;
    private TextView tvOk;
    /**
     * Currently selected script type; it starts as the caller's value and is overwritten by each
     * tap in the type list.
     */
    private int ScriptType = 0;//AI脚本类型
    private int msgExpireSecond = 0;
    private List<AIScript> mList = new ArrayList<>();
    private List<Integer> mExpireTimes = new ArrayList<>();
    private AiChatExpireTimeRvAdapter mTimeAdapter;

    @Override
    public AiChatTypeDlgContract.Presenter getPresenter() {
        // Supplies the presenter whose collectData sends the statistics events from the item
        // clicks.
        return new AiChatTypeDlgPresenter();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        //沉浸式
        ImmersionBar.with((Activity) mContext, this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)//隐藏状态栏
                .statusBarColor(R.color.tran)
                .init();
        int ori = mContext.getResources().getConfiguration().orientation; //获取屏幕方向
        // Swaps the global AutoSize design size so that width is the longer side: 780 by 360 dp in
        // landscape, 360 by 780 dp in portrait.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        Window window = getWindow();
        // Removes the decor padding and sets MATCH_PARENT on both sides so the root layout covers
        // the whole screen; a dimAmount of 0 leaves the screen behind undimmed.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // With cancel disabled, the back key and outside touches do nothing, so only the buttons
        // and the root tap handled in onClick can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_chat_type;
    }

    @Override
    public AiChatTypeDlgContract.View getMvpView() {
        return this;
    }

    /**
     * Uses the adapters created in initView, so it only works after initView has run.
     */
    @Override
    public void initData() {
        mAdapter.setList(mList);
        mTimeAdapter.setList(mExpireTimes);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The panel is given a listener that onClick ignores; this makes the panel take its own
        // taps, so they do not reach flRoot, whose tap closes the dialog.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the type from the tapped AIScript, not from the position, then redraws
                // every row so the old highlight is cleared.
                ScriptType = mAdapter.getItem(position).ScriptType;
                mAdapter.setCurrentType(ScriptType);
                mAdapter.notifyDataSetChanged();
                String eventName = "";
                // Positions 0 to 11 map to role1 to role12; any later position leaves the name
                // empty, and the empty name is still passed to collectData.
                switch (position) {
                    case 0:
                        eventName = "AIwhisper_settings_role1";
                        break;
                    case 1:
                        eventName = "AIwhisper_settings_role2";
                        break;
                    case 2:
                        eventName = "AIwhisper_settings_role3";
                        break;
                    case 3:
                        eventName = "AIwhisper_settings_role4";
                        break;
                    case 4:
                        eventName = "AIwhisper_settings_role5";
                        break;
                    case 5:
                        eventName = "AIwhisper_settings_role6";
                        break;
                    case 6:
                        eventName = "AIwhisper_settings_role7";
                        break;
                    case 7:
                        eventName = "AIwhisper_settings_role8";
                        break;
                    case 8:
                        eventName = "AIwhisper_settings_role9";
                        break;
                    case 9:
                        eventName = "AIwhisper_settings_role10";
                        break;
                    case 10:
                        eventName = "AIwhisper_settings_role11";
                        break;
                    case 11:
                        eventName = "AIwhisper_settings_role12";
                        break;
                }
                mPresenter.collectData(eventName);
            }
        });
        mTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is unboxed into the int field, and the adapter is then redrawn so only
                // the new duration is highlighted.
                msgExpireSecond = mTimeAdapter.getItem(position);
                mTimeAdapter.setCurrentTime(msgExpireSecond);
                mTimeAdapter.notifyDataSetChanged();
                String eventName = "";
                // Only positions 0 to 2 get an event name; any other position sends an empty name.
                switch (position) {
                    case 0:
                        eventName = "AIwhisper_settings_time1";
                        break;
                    case 1:
                        eventName = "AIwhisper_settings_time2";
                        break;
                    case 2:
                        eventName = "AIwhisper_settings_time3";
                        break;
                }

                mPresenter.collectData(eventName);
            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_ai_chat_type_root);
        llMain = findViewById(R.id.ll_dlg_ai_chat_type_main);
        recyclerView = findViewById(R.id.rv_dlg_ai_chat_type);
        recyclerExpireTime = findViewById(R.id.rv_dlg_ai_chat_expire_time);
        tvCancel = findViewById(R.id.tv_dlg_ai_chat_type_cancel);
        tvOk = findViewById(R.id.tv_dlg_ai_chat_type_ok);
        mAdapter = new AiChatTypeRvAdapter();
        // Each adapter is seeded with the constructor's selection before it is attached, so the
        // first binding already highlights it.
        mAdapter.setCurrentType(ScriptType);
        recyclerView.setAdapter(mAdapter);
        mTimeAdapter = new AiChatExpireTimeRvAdapter();
        mTimeAdapter.setCurrentTime(msgExpireSecond);
        recyclerExpireTime.setAdapter(mTimeAdapter);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root background behaves like Cancel: it closes without calling the
        // callback, and the user's picks are discarded.
        if (v.getId() == R.id.fl_dlg_ai_chat_type_root
                || v.getId() == R.id.tv_dlg_ai_chat_type_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_dlg_ai_chat_type_ok) {
            // Reports the selection before dismissing.
            callBack.ok(ScriptType, msgExpireSecond);
            dismiss();
        }
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    /**
     * Receives the chosen script type and expiry seconds; it is called only when OK is tapped.
     */
    public interface AiChatTypeDlgCallBack {
        void ok(int ScriptType, int msgExpireSecond);
    }
}
