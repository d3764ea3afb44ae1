package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.ui.function.common.CommonDialog2;
import org.robolectric.shadows.ShadowDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.HomeRoutes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.api.api.HttpManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MimeAcManagerActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void aListedAuthorisationIsOpenedGivenADayAndCancelled() throws Exception {
        signIn();
        // a code the user made on a phone's sheet is listed, unused
        HomeRoutes.install(server);
        HttpManager.getInstance().CreatePhoneAuthorizationCode(5001, 1, 0, 1, 0).blockingFirst();
        MimeAcManagerActivity activity = Robolectric.buildActivity(MimeAcManagerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_mime_ac_manager_list);
        waitFor("the user's authorisations listed", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        TextView made = Drawn.row(list, 1).findViewById(R.id.tv_mime_ac_manager_item_status);
        assertTrue(made.getText().toString(), made.getText().toString().endsWith(activity.getString(R.string.un_use)));
        // a pull on the list asks for the authorisations again
        int asked = server.received("device/GetAuthorizationList").size();
        Drawn.pull(list);
        waitFor("the authorisations asked for again", () -> server.received("device/GetAuthorizationList").size() > asked);
        Drawn.tap(list, 0);

        MimeAcManagerInfoActivity info = Robolectric.buildActivity(MimeAcManagerInfoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Cloud phone 2", ((TextView) info.findViewById(R.id.tv_activity_mime_ac_manager_info_device_name)).getText().toString());
        // a day added from its info screen reaches the service
        long expires = ((Number) routes.authorisations.get(0).get("ExpirateTime")).longValue();
        Drawn.tapPastGuard(info.findViewById(R.id.tv_activity_mime_ac_manager_info_to_addtime));
        MimeAcManagerAddDayActivity addDay = Robolectric.buildActivity(MimeAcManagerAddDayActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        Drawn.tapPastGuard(addDay.findViewById(R.id.tv_activity_mime_ac_manager_ad_to_addtime));
        waitFor("a day added", () -> ((Number) routes.authorisations.get(0).get("ExpirateTime")).longValue() == expires + 86400);
        Drawn.tapPastGuard(info.findViewById(R.id.tv_activity_mime_ac_manager_info_to_cancel_ac));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common2_ok));
        waitFor("the authorisation cancelled", () -> ((Number) routes.authorisations.get(0).get("State")).intValue() == 3);

        assertEquals(3, ((Number) routes.authorisations.get(0).get("State")).intValue());
        TextView status = info.findViewById(R.id.tv_activity_mime_ac_manager_info_status);
        waitFor("the cancelled status shown", () -> info.getString(R.string.has_cancel).equals(status.getText().toString()));
        assertEquals(info.getString(R.string.has_cancel), status.getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.ll_activity_mime_ac_manager_info_bottom).getVisibility());
        assertTrue(!info.findViewById(R.id.tv_activity_mime_ac_manager_info_to_addtime).isShown());
        assertTrue(!info.findViewById(R.id.tv_activity_mime_ac_manager_info_to_cancel_ac).isShown());
    }
}
