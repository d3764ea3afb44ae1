package com.almenia.android.ui.function.risk;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppRiskRecordActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private void record(long id, String app, int state) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("DetectionID", id);
        d.put("AppName", app);
        d.put("State", state);
        d.put("RiskLevel", 1);
        d.put("DetectionTime", 1767225600L);
        routes.detections.add(d);
    }

    @Test
    public void finishedCheckOpensTheDetailAndOthersTheFailure() throws Exception {
        record(1, "Bank", 4);
        record(2, "Game", 2);
        AppRiskRecordActivity activity = Robolectric.buildActivity(AppRiskRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_activity_risk_record_list);
        waitFor("two records listed", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);

        Drawn.row(list, 0).findViewById(R.id.tv_tv_app_risk_record_info).performClick();
        assertEquals(AppRiskDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Drawn.row(list, 1).findViewById(R.id.tv_tv_app_risk_record_info).performClick();
        assertEquals(AppRiskTestFailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a pull on the list asks for the checks again
        int asked = server.received("device/ApkDetectionList").size();
        Drawn.pull(list);
        waitFor("the records asked for again", () -> server.received("device/ApkDetectionList").size() > asked);
    }

    @Test
    public void anEmptySoftwareResultLeavesTheOtherFindingsListed() throws Exception {
        Map<String, Object> software = new LinkedHashMap<>();
        software.put("DetectionType", 1);
        software.put("DetectionResult", "");
        Map<String, Object> ip = new LinkedHashMap<>();
        ip.put("DetectionType", 4);
        ip.put("DetectionContent", "10.0.0.1");
        routes.detectionDetails.put(7L, Arrays.asList(software, ip));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppRiskDetailListActivity.class).putExtra("DetectionID", 7L);
        AppRiskDetailListActivity activity = Robolectric.buildActivity(AppRiskDetailListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        TextView first = Drawn.row(rows, 0).findViewById(R.id.tv_app_risk_detail_common_info);
        assertEquals("10.0.0.1", first.getText().toString());
    }
}
