/*
 * Decides which screens, matched by their fully qualified activity class names, are held in
 * portrait on phone-sized displays, and which requested orientation such a screen should get. The
 * static lookups test a name against one fixed set, and a second check removes two listed names
 * from the managed group. Each instance remembers its last rotation decision, so repeated calls to
 * orientation return the caller's current value unchanged until the decision flips. The very first
 * call on an instance always returns a concrete portrait or unspecified value, because nothing has
 * been decided yet.
 */
package com.almenia.android.ui.main.adaptive;

import android.content.pm.ActivityInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Phone-only portrait/rotation policy.
 */
public final class PhonePortraitPolicy {
    /**
     * Names are compared as exact strings, so a subclass, a renamed class or a name without its
     * package never matches. The set mixes this app's own screens with screens from bundled chat,
     * photo-picking, cropping and other libraries. Names that share a simple class name but sit in
     * different packages are separate entries. The set is built once when the class loads and is
     * never changed by the shown code.
     */
    private static final Set<String> PHONE_PORTRAIT_PAGES = new HashSet<>(Arrays.asList(
            "com.almenia.android.ui.function.toolsbox.OneKeyNewDeviceStoreActivity",
            "com.almenia.android.ui.function.ai.video.PalyVideoActivity",
            "com.almenia.android.ui.function.ai.video.AiVideoActivity",

            "com.almenia.android.ui.function.clone.ClonePhoneActivity",
            "com.almenia.android.ui.function.clone.CloneSelectModelActivity",
            "com.almenia.android.ui.function.clone.CloneCreateModelActivity",

            "com.almenia.android.ui.function.toolsbox.OneKeyNewInfoActivity",
            "com.almenia.android.ui.function.mime.FeedBackActivity",
            "com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity",
            "com.almenia.android.ui.web.WebViewActivity",
            "com.almenia.android.ui.function.toolsbox.OneKeyNewActivity",
            "com.almenia.android.ui.function.mime.NetTestActivity",
            "com.almenia.android.ui.function.mime.LoginLogActivity",
            "com.almenia.android.ui.function.mime.AccountSecurityActivity",
            "com.almenia.android.ui.function.mime.SetActivity",

            "com.almenia.android.ui.function.sharejoin.SharedJoinActivity",
            "com.almenia.android.ui.function.mime.MsgActivity",
            "com.almenia.android.ui.function.mime.AccountManageActivity",
            "com.almenia.android.ui.function.login.ChangePsdActivity",
            "com.almenia.android.ui.function.login.ChangeAccountActivity",
            "com.almenia.android.ui.function.mime.EditNicknameActivity",
            "com.almenia.android.ui.function.mime.EditUserInfoActivity",
            "com.almenia.android.ui.function.login.ForgotPsdActivity",
            "com.almenia.android.ui.function.login.PhoneStopActivity",
            "com.almenia.android.ui.function.login.RegisterActivity",
            "com.almenia.android.ui.function.login.SetLanguageActivity",
            "com.almenia.android.ui.function.login.LoginActivity",

            "com.almenia.android.ui.gui.SplashActivity",


            "com.almenia.android.ui.function.yunphone.restartset.SelectDevicesActivity",
            "com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity",
            "com.almenia.android.ui.function.yunphone.restartset.AllRootActivity",

            "com.almenia.android.ui.function.yunphone.groupmanager.MoveOtherGroupActivity",
            "com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupInfoActivity",
            "com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupManagerActivity",
            "com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity",
            "com.almenia.android.ui.function.yunphone.vpnset.VPNSetEditActivity",

            "com.almenia.android.ui.function.quickdownload.QuickUploadAppActivity",
            "com.almenia.android.ui.function.quickdownload.QuickUploadListActivity",

            "com.almenia.android.ui.function.risk.AppRiskDetailActivity",
            "com.almenia.android.ui.function.risk.AppRiskDetailListActivity",
            "com.almenia.android.ui.function.risk.AppRiskRecordActivity",
            "com.almenia.android.ui.main.MainActivity",

            "com.almenia.android.ui.gui.GuiActivity",

            "com.almenia.android.ui.function.yunphone.BindPhoneActivity",

            "com.almenia.android.ui.function.mime.ImportingPatchesActivity",
            "com.almenia.android.ui.function.mime.PatchImportDeviceListActivity",
            "com.almenia.android.ui.function.scan.ImageSelectActivity",

            "com.almenia.android.ui.function.toolsbox.batch.BatchInstallApkActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchOpenCloseAppActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchSelectAppActivity",

            "com.almenia.android.ui.function.toolsbox.SimCodeListActivity",
            "com.almenia.android.ui.function.toolsbox.OneKeyNewRecordActivity",

            "com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity",
            "com.almenia.android.ui.function.yunphone.apppermission.PermissionListActivity",

            "com.almenia.android.ui.function.mime.ChangeLineActivity",
            "com.almenia.android.ui.function.quickdownload.AppTestActivity",
            "com.almenia.android.ui.function.risk.AppRiskTestFailActivity",
            "com.almenia.android.ui.gui.WelcomeActivity",
            "com.almenia.android.ui.function.mime.SecurityManagementActivity",
            "com.almenia.android.ui.function.privacy.PrivacySetActivity",
            "com.almenia.android.ui.function.privacy.ShakeMarkActivity",
            "com.almenia.android.ui.function.search.AppToolActivity",
            "com.almenia.android.ui.function.search.DownloadToolGuideActivity",
            "com.almenia.android.ui.function.search.VideoAdPlayActivity",
            "com.almenia.android.ui.function.mime.PreviewManagementActivity",
            "com.almenia.android.ui.function.mime.AppMaskActivity",
            "com.almenia.android.ui.function.mime.ResetSafeCodeActivity",
            "com.almenia.android.ui.function.mime.AuthorizationCodeActivity",
            "com.almenia.android.ui.function.yunphone.AcManagerActivity",
            "com.almenia.android.ui.function.mime.MimeAcManagerActivity",
            "com.almenia.android.ui.function.mime.MimeAcManagerInfoActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchResolutionSelectActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchResolutionActivity",
            "com.almenia.android.ui.function.mime.MimeAcManagerAddDayActivity",

            "com.almenia.android.ui.function.toolsbox.MsgSynSetActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchMsgSynDevicesActivity",
            "com.almenia.android.ui.function.toolsbox.batch.MsgSynAppActivity",

            "com.almenia.android.ui.function.yunphone.batch.root.BatchRootActivity",
            "com.almenia.android.ui.function.yunphone.batch.moni.BatchMoniActivity",
            "com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity",
            "com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemSelectDevicesActivity",
            "com.almenia.android.ui.function.yunphone.batch.select.BatchSwitchEnvDevicesActivity",
            "com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity",

            "com.almenia.android.ui.function.quickdownload.QuickInstallActivity",
            "com.almenia.android.ui.function.yunphone.DefaultTwoSystemActivity",
            "com.almenia.android.ui.function.mime.LoginDeviceManagerActivity",
            "com.almenia.android.ui.function.mime.BatchExitCodeActivity",
            "com.almenia.android.ui.main.NewMainActivity",
            "com.almenia.android.ui.function.ai.AiActivity",
            "com.almenia.android.ui.function.ai.buy.AiBuyNewActivity",
            "com.almenia.android.ui.function.ai.buy.AiBuyRecordActivity",

            "com.almenia.android.ui.function.ai.man.AiManActivity",
            "com.almenia.android.ui.function.ai.man.AiManCustomActivity",
            "com.almenia.android.ui.function.ai.pic.AiPicActivity",
            "com.almenia.android.ui.function.ai.pic.AiHeTuActivity",
            "com.almenia.android.ui.function.ai.secetchat.AiSecretChatActivity",

            "com.almenia.android.ui.function.mime.test.ExampleActivity",
            "com.almenia.android.ui.function.mime.PatchesHistoryActivity",
            "com.almenia.android.ui.function.transfer.YunPhoneTransferActivity",
            "com.almenia.android.ui.function.transfer.TransferRecordActivity",
            "com.almenia.android.ui.function.transfer.TransferDetailActivity",


            // im
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatAIActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatTeamActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatSettingActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatReaderActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatSearchActivity",
            "com.netease.yunxin.kit.chatkit.ui.page.WatchImageActivity",
            "com.netease.yunxin.kit.chatkit.ui.page.WatchVideoActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatPinActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.ChatForwardActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.CollectionActivity",
            "com.netease.yunxin.kit.chatkit.ui.normal.page.CollectionDetailActivity",

            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatP2PActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatAIActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatTeamActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatPinActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatSettingActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatSearchActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatReaderActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatForwardActivity",
            "com.netease.yunxin.kit.chatkit.ui.fun.page.FunCollectionActivity",

            "com.huantansheng.easyphotos.ui.EasyPhotosActivity",
            "com.huantansheng.easyphotos.ui.PreviewActivity",
            "com.huantansheng.easyphotos.ui.PuzzleActivity",
            "com.huantansheng.easyphotos.ui.PuzzleSelectorActivity",
            "com.yalantis.ucrop.UCropActivity",


            "com.example.guaguayunsdk.ui.home.GgYunHomeActivity",
            "com.example.guaguayunsdk.web.GuaGuaWebViewActivity",
            "com.example.guaguayunsdk.ui.mine.AboutActivity",
            "com.example.guaguayunsdk.ui.hyunphone.GGPhoneGroupManagerActivity",
            "com.example.guaguayunsdk.ui.hyunphone.MoveOtherGroupActivity",
            "com.example.guaguayunsdk.ui.hyunphone.GGPhoneGroupInfoActivity",
            "com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity",

            "com.evvario.policy.ContractInfoActivity",


            "com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.MessageReplyDetailActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIForwardChatActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.MessageReceiptDetailActivity",
            "com.tencent.qcloud.tuikit.tuichat.classicui.component.camera.CameraActivity",
            "com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIForwardSelectActivity",
            "com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity",
            "com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIForwardSelectMinimalistActivity",
            "com.tencent.qcloud.tuikit.tuiconversation.minimalistui.page.TUIFoldedConversationMinimalistActivity",
            "com.tencent.qcloud.tuicore.component.activities.SelectionActivity",
            "com.tencent.qcloud.tuicore.component.activities.ImageSelectActivity"
            ));

    /**
     * Three states: null means no decision has been made on this instance yet, while true or false
     * holds the last result from orientation. Because the field is per instance and not static,
     * separate instances track their decisions independently.
     */
    private Boolean rotationAllowed;

    /**
     * Only membership in the fixed set is tested. A null name gives false, because
     * HashSet.contains(null) returns false when no null entry was added.
     */
    public static boolean includes(String className) {
        return PHONE_PORTRAIT_PAGES.contains(className);
    }

    /**
     * Narrower than includes. A name must be in the set and must not be either of the two info
     * screens excluded below, even though both are listed in the set. For example, the app's
     * YunPhoneInfoActivity name makes includes return true and manages return false. A null name
     * stops at includes and returns false, so equals is never called on null.
     */
    public static boolean manages(String className) {
        return includes(className)
                && !className.equals("com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity")
                && !className.equals("com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity");
    }

    /**
     * Takes the display's smallest width in dp, whether the device is in tabletop posture, whether
     * the screen is in multi-window mode, and the orientation value the caller already has, which
     * is returned unchanged when nothing needs to change. The null check in the condition below
     * must come before the comparison: rotationAllowed == rotate unboxes the Boolean, and unboxing
     * a null would throw a NullPointerException.
     */
    public int orientation(int smallestDp, boolean tabletop, boolean multiWindow, int current) {
        // Any one of the three conditions permits rotation. A smallest width of 411 with no
        // tabletop posture and no multi-window gives false, which means portrait. A width of 600,
        // or any width while in multi-window mode, gives true.
        boolean rotate = smallestDp >= 600 || tabletop || multiWindow;
        // Only change the orientation when the rotation decision changes.
        if (rotationAllowed != null && rotationAllowed == rotate) return current;
        // The decision is stored before returning. The next call with the same outcome then takes
        // the early return and hands back the caller's current value instead of requesting the
        // same orientation again.
        rotationAllowed = rotate;
        // Traced case: a new instance called with (411, false, false, current) has a null field,
        // stores false and returns SCREEN_ORIENTATION_PORTRAIT. A second identical call returns
        // current. Entering multi-window then flips the decision to true, so the call returns
        // SCREEN_ORIENTATION_UNSPECIFIED, which leaves the orientation to the system. Leaving
        // multi-window flips it back to false and returns portrait again.
        return rotate ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
