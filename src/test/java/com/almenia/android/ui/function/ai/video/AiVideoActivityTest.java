package com.almenia.android.ui.function.ai.video;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.data.cfg.FileCfg;
import com.almenia.standin.StorageRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiVideoActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void videosOfTheDeviceAreListedAndSelectAllCountsThem() throws Exception {
        StorageRoutes.install(server);
        for (long id = 1; id <= 2; id++) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("TaskID", id);
            v.put("DeviceOrderID", 800L);
            v.put("ImageUrl", "ai/" + id + ".png");
            v.put("State", 2);
            v.put("AiVideoUrl", server.url() + "video/" + id + ".mp4");
            routes.videos.add(v);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiVideoActivity.class).putExtra("DeverOrderId", 800L);
        AiVideoActivity activity = Robolectric.buildActivity(AiVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_ai_video_list);
        waitFor("two videos listed", () -> list.getAdapter().getItemCount() == 2);

        assertEquals(800.0, server.received("device/GetAIImageVideoList").get(0).data.get("DeviceOrderID"));
        activity.findViewById(R.id.iv_fragment_ai_video_all_check).performClick();
        assertEquals("已选中（2）", ((TextView) activity.findViewById(R.id.tv_fragment_ai_video_check_count)).getText().toString());
    }

    /**
     * A finished video that is picked is downloaded into the album, and the wait ends in the done dialog;
     * one the storage does not have shows the failure instead.
     */
    @Test
    public void pickedVideoIsDownloaded() throws Exception {
        StorageRoutes.install(server);
        byte[] video = "mp4 frames".getBytes();
        server.route("ai/video/7.mp4", data -> video);
        for (int id = 7; id <= 8; id++) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("TaskID", id);
            v.put("DeviceOrderID", 800L);
            v.put("ImageUrl", "ai/" + id + ".png");
            v.put("State", 3);
            v.put("AiVideoUrl", "ai/video/" + id + ".mp4");
            routes.videos.add(v);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiVideoActivity.class).putExtra("DeverOrderId", 800L);
        AiVideoActivity activity = Robolectric.buildActivity(AiVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_ai_video_list);
        Drawn.tap(Drawn.row(list, 1).findViewById(R.id.iv_fragment_ai_video_item_check));
        Drawn.tap(activity.findViewById(R.id.iv_fragment_ai_video_download));
        TextView count = activity.findViewById(R.id.tv_fragment_ai_video_check_count);
        waitFor("the failure shown and the pick cleared", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()) && "已选中（0）".equals(count.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownCompleDialog);
        assertFalse(new File(FileCfg.IMAGE_TO_VIDEO_PATH + "txy_AI_video_8.mp4").exists());

        waitFor("the first video drawn", () -> list.findViewHolderForAdapterPosition(0) != null);
        Drawn.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fragment_ai_video_item_check));
        activity.findViewById(R.id.iv_fragment_ai_video_download).performClick();

        waitFor("the download-done dialog", () -> ShadowDialog.getLatestDialog() instanceof DownCompleDialog && ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(video, Files.readAllBytes(new File(FileCfg.IMAGE_TO_VIDEO_PATH + "txy_AI_video_7.mp4").toPath()));
    }

    /** A video being made is looked up again, plays once it is finished, and is deleted. */
    @Test
    public void finishedVideoPlaysAndIsDeleted() throws Exception {
        StorageRoutes.install(server);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("TaskID", 1);
        v.put("DeviceOrderID", 800L);
        v.put("ImageUrl", "ai/1.png");
        v.put("State", 1);
        routes.videos.add(v);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiVideoActivity.class).putExtra("DeverOrderId", 800L);
        AiVideoActivity activity = Robolectric.buildActivity(AiVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_ai_video_list);
        waitFor("the first video row drawn", () -> list.findViewHolderForAdapterPosition(0) != null);

        // the video is made: the list looks again after 20 s
        v.put("State", 3);
        v.put("AiVideoUrl", "ai/video/1.mp4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("the first video's state hidden once made", () -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_tv).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_tv).getVisibility());
        Drawn.tap(list, 0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PalyVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("ai/video/1.mp4", play.getStringExtra("VIDEO_URL"));

        Drawn.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fragment_ai_video_item_check));
        activity.findViewById(R.id.iv_fragment_ai_video_del).performClick();
        waitFor("the video list emptied", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(routes.videos.isEmpty());
    }
}
