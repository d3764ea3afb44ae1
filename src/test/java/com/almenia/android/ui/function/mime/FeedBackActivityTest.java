package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
}
