package com.almenia.android.ui.payment;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.standin.PurchaseRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativePurchaseDialogTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private PurchaseRoutes purchase;
    private AppCompatActivity activity;

    @Before
    public void installPurchaseRoutes() {
        purchase = PurchaseRoutes.install(server);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private NativePurchaseDialog showQuote() throws InterruptedException {
        NativePurchaseDialog dialog = new NativePurchaseDialog(activity, 301, 31);
        dialog.show();
        View confirm = dialog.findViewById(R.id.tail_purchase_confirm);
        waitFor("the confirm button shown", () -> confirm.getVisibility() == View.VISIBLE);
        return dialog;
    }

    private static String status(NativePurchaseDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tail_purchase_status_text)).getText().toString();
    }

    @Test
    public void alipayPurchaseCreatesTheOrderAndEndsUnpaid() throws Exception {
        ResolveInfo alipayApp = new ResolveInfo();
        alipayApp.activityInfo = new ActivityInfo();
        alipayApp.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipayApp.activityInfo.name = "com.alipay.mobile.quinox.LauncherActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipayApp);
        NativePurchaseDialog dialog = showQuote();

        dialog.findViewById(R.id.tail_purchase_confirm).performClick();
        String failed = activity.getString(R.string.tail_purchase_failed);
        waitFor("the failed payment status", () -> status(dialog).equals(failed));

        assertEquals(failed, status(dialog));
        assertEquals(Integer.valueOf(1), purchase.orders.get("ORDER1"));
    }

    @Test
    public void withoutWeChatNoOrderIsCreated() throws Exception {
        NativePurchaseDialog dialog = showQuote();
        ((RadioGroup) dialog.findViewById(R.id.tail_purchase_channels)).check(R.id.tail_purchase_wechat);

        dialog.findViewById(R.id.tail_purchase_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.tail_purchase_wechat_uninstalled), ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.orders.isEmpty());
    }
}
