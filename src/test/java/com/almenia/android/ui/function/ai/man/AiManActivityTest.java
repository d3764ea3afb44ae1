package com.almenia.android.ui.function.ai.man;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.ai.pic.AiPicActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.StartRoutes;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.datastore.AppDataStore;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ChatRoutes;
import com.almenia.standin.CmdPeer;
import com.almenia.android.ui.function.ai.AiActivity;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiManActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** Opened with no extras at all, the screen tells of the missing data as it does for a bundle without the device. */
    @Test
    public void openedWithoutExtrasTellsOfMissingData() {
        Robolectric.buildActivity(AiManActivity.class, new Intent(RuntimeEnvironment.getApplication(), AiManActivity.class)).setup();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boundCompanionShowsWithTodaysMessagesLeft() throws Exception {
        Map<String, Object> mia = new LinkedHashMap<>();
        mia.put("ChatUserID", 31);
        mia.put("NickName", "Mia");
        mia.put("DeviceOrderID", 1000L);
        routes.chat.companions.add(mia);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiManActivity.class).putExtra("userMobileDevice", device);
        AiManActivity activity = Robolectric.buildActivity(AiManActivity.class, intent).setup().get();
        TextView remain = activity.findViewById(R.id.tv_ai_man_chat_remain_num);
        String expected = "今日剩余聊天条数:" + ChatRoutes.REMAIN_NUM + "条";
        waitFor("the remaining count shown", () -> expected.contentEquals(remain.getText()));

        assertEquals(expected, remain.getText().toString());
        assertEquals(1000.0, server.received("device/GetDeviceAIChatUser").get(0).data.get("DeviceOrderID"));
    }

    /**
     * Once the home has loaded the user's settings, the AI hub of a phone of the list
     * shows its four entries and opens the companion and the pictures once the phone has told its
     * version; the companion's own voice offers the service's background music.
     */
    @Test
    public void theHubOpensTheCompanionAndThePicturesOfAPhoneRecentEnough() throws Exception {
        StartRoutes start = StartRoutes.install(server);
        UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        PreManager.getInstance().initModelIDs();
        AppDataStore.put("sp_new_guide_shown_1", true);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor("the home's settings and the models loaded", () -> !server.received("uc/LoginInit").isEmpty()
                && PreManager.getInstance().getModelIdFunction(1, "100102"));
        try (CmdPeer phone = new CmdPeer()) {
            UserMobileDevice device = HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0);
            device.MobileDeviceInfo.MessagePort = phone.port();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiActivity.class).putExtra("userMobileDevice", device);
            AiActivity hub = Robolectric.buildActivity(AiActivity.class, intent).setup().get();
            for (String entry : new String[]{"AI buy", "AI secret chat"}) {
                assertNotNull(entry, Drawn.word(hub.getWindow().getDecorView(), entry));
            }
            for (Class<?> screen : new Class<?>[]{AiManActivity.class, AiPicActivity.class}) {
                String entry = screen == AiManActivity.class ? "AI chat" : "AI picture";
                waitFor(screen.getSimpleName() + " opened", () -> {
                    Drawn.tap(Drawn.word(hub.getWindow().getDecorView(), entry));
                    for (Intent next; (next = shadowOf(hub).getNextStartedActivity()) != null; ) {
                        if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                            return true;
                        }
                    }
                    return false;
                });
            }
        }
        // the player fetches each track: one the service serves gets ready (a second long), one it does not never does
        for (Map<String, Object> track : start.accounts.music) {
            String url = (String) track.get("MusicUrl");
            int status = ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, status == 200 ? 0 : -1));
        }
        AiManCustomActivity voice = Robolectric.buildActivity(AiManCustomActivity.class).setup().get();
        TextView length = voice.findViewById(R.id.tv_activity_ai_man_custom_audio_total_time);
        waitFor("the first track ready", () -> "00:01".contentEquals(length.getText()));
        assertFalse(voice.findViewById(R.id.iv_activity_ai_man_custom_audio_content_del).isShown());
        Drawn.tap(voice.findViewById(R.id.ll_activity_ai_man_custom_audio_local_select));
        RecyclerView music = shadowOf(voice.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pp_ai_audio);
        assertEquals(start.accounts.music.size(), music.getAdapter().getItemCount());
        namesInFull(music);
    }

    /** Each row of a popup's list shows its name in full: the name has the width its text needs. */
    private static void namesInFull(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = Drawn.row(list, i).findViewById(R.id.tv_ai_main_item_nick);
            assertTrue(name.getText() + " in full, " + name.getWidth() + " px", name.length() > 0
                    && name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
        }
    }

    /** An idle companion of the user is offered, another is picked from the drop-down, bound to the device on the screen, and then shown as the device's. */
    @Test
    public void idleCompanionBoundOnTheScreenIsListedAsTheDevices() throws Exception {
        Map<String, Object> leo = new LinkedHashMap<>();
        leo.put("ChatUserID", 42);
        leo.put("NickName", "Leo");
        routes.chat.companions.add(leo);
        Map<String, Object> zoe = new LinkedHashMap<>();
        zoe.put("ChatUserID", 43);
        zoe.put("NickName", "Zoe");
        routes.chat.companions.add(zoe);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiManActivity.class).putExtra("userMobileDevice", device);
        AiManActivity activity = Robolectric.buildActivity(AiManActivity.class, intent).setup().get();
        TextView offered = activity.findViewById(R.id.tv_ai_man_bind_select);
        waitFor("the offered name Leo", () -> "Leo".contentEquals(offered.getText()));
        assertEquals("Leo", offered.getText().toString());

        // the other idle companion is picked from the drop-down under the offer
        Drawn.tap(activity.findViewById(R.id.fl_ai_man_bind_select));
        PopupWindow companions = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull("the companions drop down", companions);
        RecyclerView rows = companions.getContentView().findViewById(R.id.rv_pp_ai_main);
        assertEquals(2, rows.getAdapter().getItemCount());
        namesInFull(rows);
        Drawn.tap(rows, 1);
        assertEquals("Zoe", offered.getText().toString());

        Drawn.tap(activity.findViewById(R.id.iv_ai_man_to_bind));
        TextView nick = activity.findViewById(R.id.iv_ai_man_chat_info_nick);
        waitFor("the nickname Zoe shown", () -> "Zoe".contentEquals(nick.getText()));

        assertEquals("Zoe", nick.getText().toString());
        assertFalse(activity.findViewById(R.id.iv_ai_man_to_bind).isShown());
        assertEquals(6.0, server.received("device/AIChatUserManage").get(0).data.get("OptType"));
        assertEquals(43.0, server.received("device/AIChatUserManage").get(0).data.get("ChatUserID"));
        assertEquals(2, server.received("device/GetDeviceAIChatUser").size());
    }
}
