package com.almenia.android.ui.function.ai.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.ai.video.AiVideoActivity;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ObjectStorage;
import com.almenia.standin.StorageRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiPicActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    private AiPicActivity open() throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        device.MobileDeviceInfo.DeviceOrderID = 5001;
        // the phone's command port: nothing listens there
        device.MobileDeviceInfo.IP = "127.0.0.1";
        device.MobileDeviceInfo.MessagePort = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiPicActivity.class).putExtra("userMobileDevice", device);
        AiPicActivity activity = Robolectric.buildActivity(AiPicActivity.class, intent).setup().get();
        TextView create = activity.findViewById(R.id.tv_activity_ai_pic_tocreate);
        waitFor("the remaining count on the create button", () -> create.getText().toString().startsWith("今日剩余次数"));
        return activity;
    }

    /** The smaller side, in dp, of the picture the view draws inside its bounds and the window (0 while it draws no picture there). */
    private static float drawnSide(ImageView view) {
        Rect seen = new Rect();
        if (!view.isShown() || !(view.getDrawable() instanceof BitmapDrawable) || !view.getLocalVisibleRect(seen)) return 0;
        RectF drawn = Drawn.picture(view);
        seen.offset(-view.getPaddingLeft(), -view.getPaddingTop());
        if (!drawn.intersect(0, 0, view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(), view.getHeight() - view.getPaddingTop() - view.getPaddingBottom())
                || !drawn.intersect(new RectF(seen))) return 0;
        return Math.min(drawn.width(), drawn.height()) / view.getResources().getDisplayMetrics().density;
    }

    @Test
    public void pictureIsUploadedAndItsVideoTaskSaved() throws Exception {
        StorageRoutes.install(server);
        ObjectStorage storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        // as the app does at its start
        com.renmedor.obs.ObsManager.getInstance().init(RuntimeEnvironment.getApplication(), "");
        try {
            AiPicActivity activity = open();
            assertEquals("今日剩余次数3次", ((TextView) activity.findViewById(R.id.tv_activity_ai_pic_tocreate)).getText().toString());
            File picture = png(dir.newFile("face.png"), 64, 64);
            activity.onActivityResult(913, Activity.RESULT_OK, picked(picture));
            ImageView main = activity.findViewById(R.id.iv_activity_ai_pic_add_pic);
            waitFor("the picked picture shown at a size a user sees", Duration.ofMillis(20), () -> drawnSide(main) >= 96);
            View groupPhotoAdd = activity.findViewById(R.id.iv_hetu_add);
            waitFor("the group-photo add shown", groupPhotoAdd::isShown);
            // a finger on the group photo's word opens its picker, as one on its square does
            View word = Drawn.word(activity.getWindow().getDecorView(), "Add picture");
            assertNotNull("the group photo's word whole on the screen", word);
            Drawn.touch(word);
            ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
            waitFor("the group photo's picker opened from its word", () -> (picker[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
            assertEquals(9130, picker[0].requestCode);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
            Drawn.tap(activity.findViewById(R.id.tv_activity_ai_pic_tocreate));

            Intent[] list = new Intent[1];
            waitFor("the picture list screen started", () -> (list[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(AiVideoActivity.class.getName(), list[0].getComponent().getClassName());
            Object key = server.received("device/SaveAIImageVideo").get(0).data.get("ImageUrl");
            assertTrue(storage.files.containsKey(String.valueOf(key)));
            assertEquals(1, routes.videos.size());
            assertFalse(groupPhotoAdd.isShown());
        } finally {
            System.clearProperty("qiniu.upload.url");
            storage.stop();
        }
    }

    /** The group photo's picture goes to the cut-out service the config names and comes back cut out. */
    @Test
    public void theGroupPhotosPictureIsCutOut() throws Exception {
        AiPicActivity activity = open();
        File picture = png(dir.newFile("friend.png"), 320, 320);
        activity.onActivityResult(9130, Activity.RESULT_OK, picked(picture));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiHeTuActivity.class.getName(), next.getComponent().getClassName());

        AiHeTuActivity groupPhoto = Robolectric.buildActivity(AiHeTuActivity.class, next).setup().get();
        assertTrue(!groupPhoto.isFinishing());
        // the first step's words, and the friend's photo under its word at a size a user makes out
        View screen = groupPhoto.getWindow().getDecorView();
        assertNotNull(Drawn.word(screen, "请选择要进行合照的照片\nAI将自动为您提取人像"));
        assertNotNull(Drawn.word(screen, "Next step"));
        waitFor("the friend's photo shown at a size a user sees", Duration.ofMillis(20), () -> drawnSide(groupPhoto.findViewById(R.id.iv_activity_ai_hetu_add_pic)) >= 96
                && Drawn.word(screen, "Add picture") != null);
        Drawn.tap(groupPhoto.findViewById(R.id.tv_activity_ai_hetu_btn));
        android.widget.TextView tip = groupPhoto.findViewById(R.id.tv_activity_ai_hetu_tip);
        waitFor("the cut-out shown at a size a user sees", Duration.ofMillis(20), () -> drawnSide(groupPhoto.findViewById(R.id.civ_activity_ai_hetu)) >= 96
                && "请框出需要增加的区域".contentEquals(tip.getText()));
        // the add-picture word goes with its square once the picture is cut out
        assertNull(Drawn.word(groupPhoto.getWindow().getDecorView(), "Add picture"));

        // next: the cut-out is placed on the picture between the cut lines; then the photo is made
        Drawn.tap(groupPhoto.findViewById(R.id.tv_activity_ai_hetu_btn));
        waitFor("the cut-out placed on the picture", () -> tip.getText().toString().startsWith("1、")
                && groupPhoto.findViewById(R.id.top_cut).getVisibility() == android.view.View.VISIBLE);
        // the cut-out, as drawn (inside its frame line), fits the composing frame as laid out: one side spans it
        View frame = groupPhoto.findViewById(R.id.fl_activity_ai_hetu_pic);
        Canvas canvas = new Canvas();
        Drawn.frame();
        groupPhoto.findViewById(R.id.stv_ai_hetu_pic).draw(canvas);
        ShadowCanvas.RectPaintHistoryEvent cut = shadowOf(canvas).getLastDrawnRect();
        float fit = Math.max((cut.right - cut.left) / frame.getWidth(), (cut.bottom - cut.top) / frame.getHeight());
        assertTrue("the cut-out " + cut.rect + " placed in the frame " + frame.getWidth() + "x" + frame.getHeight(), Math.abs(fit - 1) < 0.01);
        Drawn.tap(groupPhoto.findViewById(R.id.tv_activity_ai_hetu_btn));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), groupPhoto.isFinishing());
    }

    /** The music panel opened on the screen lists the tracks the service serves. */
    @Test
    public void musicPanelListsTheServedTracks() throws Exception {
        AiPicActivity activity = open();
        Drawn.tap(activity.findViewById(R.id.ll_activity_ai_pic_audio_local_select));
        RecyclerView music = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pp_ai_audio);
        assertEquals(routes.music.size(), music.getAdapter().getItemCount());
        for (int i = 0; i < routes.music.size(); i++) {
            assertEquals(routes.music.get(i).get("Name"), ((TextView) Drawn.row(music, i).findViewById(R.id.tv_ai_main_item_nick)).getText().toString());
        }
    }

    @Test
    public void createWithoutAPictureIsRefused() throws Exception {
        AiPicActivity activity = open();
        assertFalse(activity.findViewById(R.id.iv_hetu_add).isShown());
        Drawn.tap(activity.findViewById(R.id.tv_activity_ai_pic_tocreate));
        assertEquals("请选添加图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/SaveAIImageVideo").isEmpty());
    }
}
