package com.almenia.android.ui.function.quickdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.risk.AppRiskDetailActivity;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.QuickInstallInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.risk.AppRiskDetailListActivity;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppTestActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppTestActivity start(boolean alreadyChecking) {
        QuickInstallInfo app = new QuickInstallInfo();
        app.AppName = "Bank";
        app.Package = "com.bank";
        app.FileMd5 = "md5bank";
        app.DeviceOrderID = 5001;
        Bundle extras = new Bundle();
        extras.putParcelable("QuickInstallInfo", app);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppTestActivity.class).putExtras(extras)
                .putExtra("isCheckRisk", alreadyChecking);
        return Robolectric.buildActivity(AppTestActivity.class, intent).setup().get();
    }

    @Test
    public void checkRunsOnThePhoneAndItsReportOpens() throws Exception {
        AppTestActivity activity = start(false);
        waitFor("the detection sent", () -> !server.received("device/CommandChannel").isEmpty());
        Map<?, ?> command = (Map<?, ?>) server.received("device/CommandChannel").get(0).data.get("Command");
        assertEquals("md5bank", command.get("ApkMd5"));
        assertEquals(5001.0, command.get("DeviceOrderID"));

        // the result is asked for 15 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent[] report = new Intent[1];
        waitFor("the report screen started", () -> (report[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("md5bank", server.received("device/ApkDetectionList").get(0).data.get("FileMd5"));
        assertEquals(AppRiskDetailActivity.class.getName(), report[0].getComponent().getClassName());
        assertEquals(String.valueOf(routes.detections.get(0).get("DetectionID")), report[0].getStringExtra("DetectionID"));
        assertTrue(activity.isFinishing());

        // the report sums up what the check found, and its list shows each finding
        AppRiskDetailActivity detail = Robolectric.buildActivity(AppRiskDetailActivity.class, report[0]).setup().get();
        RecyclerView found = detail.findViewById(R.id.recycler_app_risk_detail_list);
        waitFor("apps found", () -> found.getAdapter().getItemCount() > 0);
        assertEquals(8, found.getAdapter().getItemCount());
        Thread.sleep(510);
        detail.findViewById(R.id.tv_app_risk_detail_to_list).performClick();
        Intent listed = shadowOf(detail).getNextStartedActivity();
        AppRiskDetailListActivity findings = Robolectric.buildActivity(AppRiskDetailListActivity.class, listed).setup().get();
        RecyclerView rows = findings.findViewById(R.id.recycler);
        waitFor("the rows listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aCheckAlreadyRunningIsNotStartedAgain() throws Exception {
        start(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor("the detection list request", () -> !server.received("device/ApkDetectionList").isEmpty());
        assertTrue(server.received("device/CommandChannel").isEmpty());
    }

    @Test
    public void aRunningCheckMarksItsFirstStepDone() throws Exception {
        AppTestActivity activity = start(true);
        // no report yet at 15 s, so the page stays and shows the steps as they pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor("the detection list request", () -> !server.received("device/ApkDetectionList").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("已完成木马监测", ((TextView) activity.findViewById(R.id.tv_test1)).getText().toString());
    }
}
