package com.almenia.android.ui.function.version;

import com.almenia.cloud.service.FreshRegistry;
import com.almenia.cloud.service.Drawn;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.standin.PurchaseRoutes;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.lib.base.stack.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VersionUpdateDialogTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private PurchaseRoutes purchase;
    private AppCompatActivity activity;

    @Before
    public void installPurchaseRoutes() {
        purchase = PurchaseRoutes.install(server);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityStack.getInstance().addActivity(activity);
    }

    private VersionUpdateDialog show(GetAppVersionRespInfo info, File[] installed) {
        VersionUpdateDialog dialog = new VersionUpdateDialog(activity, info, new VersionUpdateDialogListener() {
            @Override
            public void closeDialog() {
            }

            @Override
            public void installApk(File savePath) {
                installed[0] = savePath;
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void newerVersionDownloadsTheApkAndHandsItToInstall() throws Exception {
        GetAppVersionRespInfo info = HttpManager.getInstance().GetAppVersion().blockingFirst();
        assertTrue(info.AppVersion > AppUtils.getAppVersionCode());
        File[] installed = new File[1];
        VersionUpdateDialog dialog = show(info, installed);
        assertEquals("v3.1.6.0", ((android.widget.TextView) dialog.findViewById(R.id.tv_dlg_version_update_start_versionname))
                .getText().toString().replaceAll(".*(v.*)", "$1"));

        assertTrue("the progress hidden before the download", !dialog.findViewById(R.id.fl_dlg_version_update_loading_status).isShown());
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_version_update_start_toupdate));
        waitFor("the apk handed to install", () -> installed[0] != null);
        assertTrue("the progress hidden once the download is done", !dialog.findViewById(R.id.tv_dlg_version_update_progress).isShown());

        assertTrue(installed[0].length() > 0);
    }

    @Test
    public void aMissingUpdateFileIsNotHandedToInstall() throws Exception {
        GetAppVersionRespInfo info = HttpManager.getInstance().GetAppVersion().blockingFirst();
        info.AppUrl = server.url() + "download/gone.apk";
        File[] installed = new File[1];
        VersionUpdateDialog dialog = show(info, installed);

        View update = dialog.findViewById(R.id.tv_dlg_version_update_start_toupdate);
        Drawn.tap(update);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the update offered again", update::isShown);
        assertNull("the server's error page handed to install", installed[0]);
    }

    @Test
    public void forcedUpdateCannotBeClosed() {
        purchase.updateType = 1;
        GetAppVersionRespInfo info = HttpManager.getInstance().GetAppVersion().blockingFirst();

        VersionUpdateDialog dialog = show(info, new File[1]);

        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_dlg_version_update_start_close).getVisibility());
        assertTrue(!dialog.findViewById(R.id.fl_dlg_version_update_root).isEnabled());
    }
}
