package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.resp.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.BuildConfig;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.AiFAQDlg;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.StartRoutes;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SignUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.hjq.toast.Toaster;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home pop-up ad cannot be closed for 5 s unless skippable; a tap opens its page; the AI questionnaire. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Ad16DialogTest {

    @org.junit.Before
    public void freshProcess() throws Exception {
        FreshRegistry.reset();
    }

    @Test
    public void closesAfterFiveSecondsAndOpensItsPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdInfo ad = new AdInfo();
        ad.JumpType = 2;
        ad.JumpUrl = "https://page.service.example/sale";
        Ad16Dialog dialog = new Ad16Dialog(activity, ad);
        dialog.show();
        View close = dialog.findViewById(R.id.iv_ad16_close);
        assertEquals(View.GONE, close.getVisibility());
        assertFalse(dialog.findViewById(R.id.fl_ad16_root).isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, close.getVisibility());

        dialog.findViewById(R.id.iv_ad16_logo).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").startsWith(ad.JumpUrl));
        assertFalse(dialog.isShowing());
    }

    /** The AI questionnaire an advert names pops up on the signed-in home, reports the question shown and stays. */
    @Test
    public void theQuestionnaireAnAdvertNamesPopsUpOnTheHome() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        ApiServer server = new ApiServer().start();
        StartRoutes routes = StartRoutes.install(server);
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        System.setProperty("ntr.publicip.url", server.url() + "dyndns/getip");
        System.setProperty("rtcagent.ipapi.url", server.url() + "json");
        for (String host : new String[] {"rtcagent.isp.host", "rtcagent.isp.unicom", "rtcagent.isp.mobile", "isp.probe.host"}) {
            System.setProperty(host, "127.0.0.1");
        }
        try {
            HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
            UserManager.getInstance().init(RuntimeEnvironment.getApplication());
            Toaster.init(RuntimeEnvironment.getApplication());
            UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                    .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("AdID", 30);
            ad.put("AdLocation", 30);
            ad.put("BatchCode", HomeRoutes.QUESTIONNAIRE);
            ad.put("IsSkip", true);
            routes.accounts.ads.put(30, new ArrayList<>(Collections.singletonList(ad)));
            // the AI prompts, as the app loads them at its start
            com.almenia.android.PreManager.getInstance().getAiPrompts();
            FeatureTestBase.waitFor("the AI prompts loaded", () -> !server.received("sys/GetPrompts").isEmpty());

            // the grid home (the card carousel is another job's)
            AppDataStore.with(AppDataStore.DEFAULT_NAMESPACE).put("sp_p_model", 1);
            Robolectric.buildActivity(NewMainActivity.class).setup();
            // the customer-service bubble (a small dialog of its own) may come up after it
            FeatureTestBase.waitFor("the questionnaire", Duration.ofMillis(100), () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AiFAQDlg));
            AiFAQDlg questionnaire = (AiFAQDlg) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AiFAQDlg).findFirst().get();
            RecyclerView questions = questionnaire.findViewById(R.id.rv_dlg_ai_faq_list);
            FeatureTestBase.waitFor("the questions listed", () -> questions.getAdapter().getItemCount() > 0);
            FeatureTestBase.waitFor("the first question's answers asked for", () -> !server.received("uc/QuestionAnswer").isEmpty());
            assertEquals(1.0, server.received("uc/QuestionAnswer").get(0).data.get("QuestionId"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue("the questionnaire closed", questionnaire.isShowing());

            // an answer: the chosen option's reply is drawn below the user's, reached by scrolling
            Drawn.tap((RecyclerView) Drawn.row(questions, 0).findViewById(R.id.rv_item_ai_q1_list), 0);
            Drawn.tap(questionnaire.findViewById(R.id.ctv_dlg_ai_faq_send));
            FeatureTestBase.waitFor("the chosen option added", () -> questions.getAdapter().getItemCount() == 3);
            Drawn.row(questions, 2, row -> ((TextView) row.findViewById(R.id.tv_item_ai_q4_child_item_no_error_ai_fix_content)).getText().toString().startsWith("Thanks"));
        } finally {
            AppDataStore.with(AppDataStore.DEFAULT_NAMESPACE).remove("sp_p_model");
            FeatureTestBase.stop(server);
        }
    }
}
