package com.almenia.android.ui.function.mime;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.data.bean.Event;
import com.lib.base.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MsgActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private boolean tokenFailed;

    @Subscribe
    public void onTokenFail(Event.TokenFail event) {
        tokenFailed = true;
    }

    @Test
    public void siteMessagesAreListedNewestFirst() throws Exception {
        signIn();
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_msg_list);
        waitFor("the second message row drawn", () -> list.findViewHolderForAdapterPosition(1) != null);

        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_activity_msg_list_item_title);
        assertEquals("Maintenance", first.getText().toString());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** The list shows a page of 50, and the next page once scrolled to its end. */
    @Test
    public void moreMessagesThanAPageComeInPages() throws Exception {
        signIn();
        for (int i = 0; i < 53; i++) {
            routes.addMessage("Notice " + i, "Text " + i);
        }
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_msg_list);
        java.util.function.IntSupplier shown = () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        waitFor("the first page of messages", () -> shown.getAsInt() > 0);
        assertEquals(50, shown.getAsInt());

        list.scrollToPosition(49);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        waitFor("the second page of messages", () -> shown.getAsInt() == 55);
        assertTrue(server.received("sys/MsgCenter").stream().anyMatch(r -> Double.valueOf(2).equals(r.data.get("CurrentPage"))));
    }

    @Test
    public void anExpiredTokenIsReportedAsTokenFail() throws Exception {
        signIn();
        routes.token = null;
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildActivity(MsgActivity.class).setup();
            waitFor("the token failure", () -> tokenFailed);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(tokenFailed);
    }
}
