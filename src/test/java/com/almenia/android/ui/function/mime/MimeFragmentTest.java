package com.almenia.android.ui.function.mime;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.android.ui.function.privacy.PrivacySetActivity;
import com.almenia.android.ui.main.cloud.CloudProductSelectionController;
import com.almenia.android.ui.function.transfer.YunPhoneTransferActivity;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.buildbean.MimeServiceBean;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.almenia.standin.PurchaseRoutes;
import com.almenia.android.PreManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MimeFragmentTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void theHeaderShowsTheSignedInUserAndTheMenuOpensItsScreens() throws Exception {
        routes.nickNames.put(AccountRoutes.PHONE, "Alice");
        PurchaseRoutes purchase = PurchaseRoutes.install(server);
        signIn();
        loadSysInit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MimeFragment fragment = new MimeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("Alice", ((TextView) host.findViewById(R.id.tv_fragment_mime_name)).getText().toString());
        assertEquals("ID:" + ApiServer.USER_ID, ((TextView) host.findViewById(R.id.tv_fragment_mime_id)).getText().toString());
        RecyclerView msgs = host.findViewById(R.id.mrv_mime_msg_list);
        waitFor("two messages listed", () -> msgs.getAdapter().getItemCount() == 2);
        assertEquals(2, msgs.getAdapter().getItemCount());

        Drawn.tapPastGuard(Drawn.word(host.getWindow().getDecorView(), "Settings"));
        android.content.Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), settings.getComponent().getClassName());
        // the settings' using help opens the service's help page
        SetActivity set = Robolectric.buildActivity(SetActivity.class, settings).setup().get();
        Drawn.tapPastGuard(set.findViewById(R.id.fl_activity_set_using_help));
        assertTrue(shadowOf(set).getNextStartedActivity().getStringExtra("web_url").startsWith(purchase.pageUrls.get(3003L) + "?"));

        RecyclerView common = host.findViewById(R.id.rv_mime_tx_common);
        List<?> items = ((BaseQuickAdapter<?, ?>) common.getAdapter()).getData();
        int transfer = 0;
        while (((MimeServiceBean) items.get(transfer)).type != 15) {
            transfer++;
        }
        Drawn.tap(common, transfer);
        assertEquals(YunPhoneTransferActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the extension services (quick entry 14) and the share reward (more, 8) open the service's pages
        Drawn.tap(host.findViewById(R.id.rv_mime_tx_quick), 2);
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("web_url").startsWith(purchase.pageUrls.get(1012L) + "?"));
        Drawn.tap(host.findViewById(R.id.rv_mime_tx_more), 0);
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("web_url").startsWith(purchase.pageUrls.get(3038L) + "?"));
    }

    @Test
    public void theGuaguaMenuShowsEveryEntryOfBothListsAndOpensTheTappedOne() throws Exception {
        signIn();
        UserManager.getInstance().setLastCloudProduct(CloudProduct.GUAGUA);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the home's product choice, as the home tab restores it
        new ViewModelProvider(host).get(CloudProductSelectionController.class).initialize(ApiServer.USER_ID);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MimeFragment()).commitNow();
        waitFor("the menu's two lists laid out", () -> host.findViewById(R.id.rv_mine_top_left) != null && host.findViewById(R.id.rv_mine_top_right) != null);

        RecyclerView left = host.findViewById(R.id.rv_mine_top_left);
        RecyclerView right = host.findViewById(R.id.rv_mine_top_right);
        waitFor("both menus listed", () -> left.getAdapter().getItemCount() > 1 && right.getAdapter().getItemCount() > 1);
        Drawn.row(left, left.getAdapter().getItemCount() - 1);
        List<?> entries = ((BaseQuickAdapter<?, ?>) right.getAdapter()).getData();
        int privacy = 0;
        while (((MimeServiceBean) entries.get(privacy)).type != 9) {
            privacy++;
        }
        Drawn.row(right, entries.size() - 1);
        Drawn.tap(right, privacy);
        assertEquals(PrivacySetActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
