/*
 * Shows the privacy settings page as a column of ItemPrivacyView rows, each wired to a callback
 * made by PrivacySetPresenter. Rows are appended to root_view in the order they are built, and
 * each TOP-to-BOTTOM run forms one styled group. Which groups appear depends on a cloud feature
 * flag and the build's channel name. The page re-fires the init callback of two rows, on resume
 * and after a result with request code 2000, and releases the presenter on destroy.
 */
package com.almenia.android.ui.function.privacy;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.lib.base.mvp.page.BaseActivity;
import com.almenia.android.R;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.base.ReqCfg;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 安全
 */
public class PrivacySetActivity extends BaseActivity {
    private ViewGroup mRootView;
    private ItemPrivacyView mNoticeMusicItem;
    private ItemPrivacyView mSafeMarkItem;
    private PrivacySetPresenter mPresenter;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PrivacySetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the screen-adaptation design size to 360 x 780 dp each time the layout id is
        // requested.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.activity_privacy_set;
    }

    @Override
    public void initView() {
        mRootView = findViewById(R.id.root_view);

    }

    @Override
    public void initData() {
        mPresenter = new PrivacySetPresenter();
        boolean showAppMask = CloudFeatureUtils.isEnabled(CloudFeature.PRIVACY_APP_MASK_ONLY);
        // Worked cases: with the app-mask-only feature on, only the first group (mask, shake,
        // guard time) is built. With it off and the channel matching one of the two names, only
        // the second group is built. Otherwise both groups are built.
        boolean showChannelModuleFunctions = !showAppMask && (ReqCfg.ChannelName.equalsIgnoreCase("xiaomi") || ReqCfg.ChannelName.equalsIgnoreCase("huawei"));
        if(!showChannelModuleFunctions) {
            // Kept in a field because onActivityResult refreshes this row; it needs mRootView,
            // which initView must already have set.
            mSafeMarkItem = new ItemPrivacyView(mRootView, mPresenter.createAppMaskCallback()).addItem(ItemPrivacyView.PositionState.TOP, //位置
                    ItemPrivacyView.ItemState.FEIGN, R.string.safe_app_mark, R.string.safe_app_mark_tip);//item //状态//标题//提示
            new ItemPrivacyView(mRootView, mPresenter.createShakeCallback()).addItem(ItemPrivacyView.PositionState.MIDDLE, //位置
                    ItemPrivacyView.ItemState.SWITCH, R.string.emergency_camouflage, R.string.emergency_camouflage_tip);//item //状态//标题//提示

            new ItemPrivacyView(mRootView, mPresenter.createGuardTimeCallback()).addItem(ItemPrivacyView.PositionState.BOTTOM, //位置
                    ItemPrivacyView.ItemState.TIME, R.string.time_period_protection, R.string.time_period_protection_tip);//item //状态// 标题  提示
        }

        if(!showAppMask) {
            // Has no controls and no callback, so its -1 init callback does nothing.
            new ItemPrivacyView(mRootView).addItem(ItemPrivacyView.PositionState.TOP, //顶部
                    ItemPrivacyView.ItemState.NONE, R.string.batch_hide, R.string.safe_app_mark_tip2);
            // hideTipText is needed because a tip id of 0 only empties the text and leaves the tip
            // view visible.
            new ItemPrivacyView(mRootView, mPresenter.createSelectHidePhoneCallback())
                    .addItem(ItemPrivacyView.PositionState.BOTTOM,        //位置
                            ItemPrivacyView.ItemState.ARROW, R.string.select_yunphone, 0)
                    .hideTipText();
            new ItemPrivacyView(mRootView, mPresenter.createSyncMsgSwitchCallback()).addItem(ItemPrivacyView.PositionState.TOP, ItemPrivacyView.ItemState.SWITCH,
                    R.string.msg_syn, R.string.sync_msg_tip);
            new ItemPrivacyView(mRootView, mPresenter.createSyncMsgSelectCallback()).addItem(ItemPrivacyView.PositionState.MIDDLE, //中部
                    ItemPrivacyView.ItemState.ARROW, R.string.select_yunphone, R.string.function_only_support_android10_greater_than_t30);
            // Kept in a field so onResume can re-run its init callback.
            mNoticeMusicItem = new ItemPrivacyView(mRootView, mPresenter.createNoticeMusicSelectCallback()).addItem(ItemPrivacyView.PositionState.MIDDLE, //中部
                    ItemPrivacyView.ItemState.ARROW, R.string.notice_tip_music, R.string.notice_tip_music_subtitle);

            new ItemPrivacyView(mRootView, mPresenter.createNoticePermissionCallback()).addItem(ItemPrivacyView.PositionState.BOTTOM, //底部
                    ItemPrivacyView.ItemState.ARROW, R.string.notice_msg_permissions, R.string.notice_msg_permissions_tip);
            new ItemPrivacyView(mRootView, mPresenter.createHidePreviewCallback()).addItem(ItemPrivacyView.PositionState.TOP, //顶部
                    ItemPrivacyView.ItemState.SWITCH, R.string.hide_preview_yunphone, R.string.hide_preview_yunphone_tip); //item///开关//标题//提示
            new ItemPrivacyView(mRootView, mPresenter.createHidePreviewSelectCallback()).addItem(ItemPrivacyView.PositionState.BOTTOM,        //位置
                    ItemPrivacyView.ItemState.ARROW, R.string.select_yunphone, R.string.function_only_support_greater_than_t30); //item//箭头 //标题  提示
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when the second group was not built.
        if (mNoticeMusicItem != null) {
            mNoticeMusicItem.initUIData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 is handled; the result code and data are ignored.
        if (requestCode == 2000) {
            if (mSafeMarkItem != null) {
                mSafeMarkItem.initUIData();
                if (mPresenter.isHadMaskPwd()) {
                    // Sends type 1, the same value a user gets by turning the toggle on, when the
                    // presenter reports that a mask password exists.
                    mSafeMarkItem.callback(1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null until initData runs.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
