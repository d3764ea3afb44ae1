package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.resp.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import com.almenia.cloud.service.FreshRegistry;

import java.time.Duration;

/** Job 17: the home pop-up ad cannot be closed for 5 s unless skippable; a tap opens its page. */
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
}
