package com.almenia.android.ui.function.ai.video;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.standin.StorageRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
            v.put("ImageUrl", "ai/" + id + ".png");
            v.put("State", 2);
            v.put("AiVideoUrl", server.url() + "video/" + id + ".mp4");
            routes.videos.add(v);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiVideoActivity.class).putExtra("DeverOrderId", 800L);
        AiVideoActivity activity = Robolectric.buildActivity(AiVideoActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_ai_video_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals(800.0, server.received("device/GetAIImageVideoList").get(0).data.get("DeviceOrderID"));
        activity.findViewById(R.id.iv_fragment_ai_video_all_check).performClick();
        assertEquals("已选中（2）", ((TextView) activity.findViewById(R.id.tv_fragment_ai_video_check_count)).getText().toString());
    }
}
