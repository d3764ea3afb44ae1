package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.ObjectStorage;
import com.almenia.standin.StorageRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedBackActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private FeedBackActivity open(String content, String contact) throws Exception {
        signIn();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_feedback_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_activity_feedback_email)).setText(contact);
        tap(activity.findViewById(R.id.tv_activity_feedback_commit));
        return activity;
    }

    @Test
    public void feedbackIsSentWithItsContact() throws Exception {
        FeedBackActivity activity = open("The screen froze", "me@example.test");
        waitFor("the feedback stored", () -> !routes.feedback.isEmpty());

        assertEquals("The screen froze", routes.feedback.get(0).get("Content"));
        assertEquals("me@example.test", routes.feedback.get(0).get("Title"));
        waitFor("the screen to close", activity::isFinishing);
        assertEquals(activity.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutAContactIsNotSent() throws Exception {
        FeedBackActivity activity = open("The screen froze", "");
        settle();

        assertEquals(activity.getString(R.string.hint_feedback_email_or_tel), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("sys/FeedBack").isEmpty());
    }

    @Test
    public void feedbackWithAPickedPictureIsSent() throws Exception {
        StorageRoutes.install(server);
        ObjectStorage storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        // as the app does at its start
        com.renmedor.obs.ObsManager.getInstance().init(RuntimeEnvironment.getApplication(), "");
        try {
            signIn();
            FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
            Thread.sleep(510);
            Drawn.tap(Drawn.row(activity.findViewById(R.id.rv_activity_feedback), 0).findViewById(R.id.iv_feedback_item_img));
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            // the system photo picker hands back a content address, which the app copies to a file without an extension
            Uri picture = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1000000033");
            shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{1, 2, 3}));
            Intent picked = new Intent();
            picked.setClipData(ClipData.newRawUri("", picture));
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked);
            ((EditText) activity.findViewById(R.id.et_activity_feedback_content)).setText("The screen froze");
            ((EditText) activity.findViewById(R.id.et_activity_feedback_email)).setText("me@example.test");
            tap(activity.findViewById(R.id.tv_activity_feedback_commit));

            waitFor("the feedback stored", () -> !routes.feedback.isEmpty());
            assertEquals("The screen froze", routes.feedback.get(0).get("Content"));
            assertEquals(1, ((java.util.List<?>) routes.feedback.get(0).get("Pics")).size());
            // the picture the feedback names is in the storage by the time the feedback arrives
            assertArrayEquals(new byte[]{1, 2, 3}, storage.files.get(String.valueOf(((java.util.List<?>) routes.feedback.get(0).get("Pics")).get(0))));
        } finally {
            System.clearProperty("qiniu.upload.url");
            storage.stop();
        }
    }
}
