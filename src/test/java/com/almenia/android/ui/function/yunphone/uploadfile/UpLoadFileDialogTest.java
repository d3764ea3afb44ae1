package com.almenia.android.ui.function.yunphone.uploadfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.model.UserManager;
import com.almenia.standin.ApiServer;
import com.almenia.standin.ObjectStorage;
import com.almenia.standin.StorageRoutes;
import com.almenia.standin.ToolRoutes;
import com.evtedex.commcon.manager.RealmManager;
import com.renmedor.obs.ObsManager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpLoadFileDialogTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ObjectStorage storage;
    private ToolRoutes tools;
    private final byte[] content = "cloud phone notes".getBytes();

    @Before
    public void startStorage() throws Exception {
        storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        StorageRoutes.install(server);
        tools = ToolRoutes.install(server);
        Files.write(new File(Environment.getExternalStorageDirectory(), "notes.txt").toPath(), content);
        UserManager.getInstance().getUserInfo().UploadTotalSize = 1;
    }

    @After
    public void stopStorage() {
        storage.stop();
        System.clearProperty("qiniu.upload.url");
    }

    /** Opens the upload dialog for device 5001 and taps upload on the picked file's row. */
    private View uploadNotes() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ObsManager.getInstance().init(host.getApplication(), "");
        // the user has given the app all-files access
        int uid = host.getApplicationInfo().uid;
        ShadowEnvironment.addExternalDir("storage");
        shadowOf((AppOpsManager) host.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, host.getPackageName(), AppOpsManager.MODE_ALLOWED);
        UpLoadFileDialog dialog = new UpLoadFileDialog(host, 1001, 5001);
        dialog.show(host.getSupportFragmentManager(), UpLoadFileDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = dialog.getView().findViewById(R.id.rv_fragment_file_list_child_list);
        List<Map<String, Object>> rows = ((FileListChildRvAdapter) files.getAdapter()).getData();
        waitFor("notes.txt among the files", () -> rows.stream().anyMatch(row -> "notes.txt".equals(row.get("fName"))));
        assertTrue("no way up from the top folder", !dialog.getView().findViewById(R.id.iv_fragment_file_list_child_back).isShown());
        int at = rows.indexOf(rows.stream().filter(row -> "notes.txt".equals(row.get("fName"))).findFirst().get());
        files.scrollToPosition(at);
        waitFor("the file row drawn", () -> files.findViewHolderForAdapterPosition(at) != null);
        Thread.sleep(510);
        files.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_fragment_list_child_list_item_upload).performClick();
        return dialog.getView();
    }

    @Test
    public void pickedFileIsStoredReportedAndListedAsFinished() throws Exception {
        // the storage reads one request at a time: while it waits on the body of the test's, the upload waits with its bar up
        Socket held = new Socket(InetAddress.getLoopbackAddress(), URI.create(storage.url()).getPort());
        held.getOutputStream().write("POST / HTTP/1.1\r\nContent-Length: 1\r\n\r\n".getBytes());
        View dialog = uploadNotes();
        waitFor("the upload's progress bar shown", () -> {
            View bar = dialog.findViewById(R.id.progressbar_upload_file_view_percent);
            return bar != null && bar.isShown() && bar.getHeight() > 0;
        });
        held.close();
        waitFor("the finished upload row drawn", () -> dialog.findViewById(R.id.rv_fragment_send_finish_child_list) != null
                && ((RecyclerView) dialog.findViewById(R.id.rv_fragment_send_finish_child_list)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView finished = dialog.findViewById(R.id.rv_fragment_send_finish_child_list);

        assertEquals(1, storage.files.size());
        String key = storage.files.keySet().iterator().next();
        assertArrayEquals(content, storage.files.get(key));
        assertEquals(1, tools.files.size());
        assertEquals("notes.txt", tools.files.get(0).get("FileName"));
        assertEquals(key, tools.files.get(0).get("FilePth"));
        assertEquals((double) content.length, tools.files.get(0).get("FileSize"));
        TextView name = finished.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fragment_send_finish_child_item_name);
        assertEquals(tools.files.get(0).get("FileName"), name.getText().toString());

        // on the send-finish tab, batch mode's bar counts the files picked
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) dialog.findViewById(R.id.magic_indicator_dlg_upload_file_send)).getNavigator();
        assertEquals("Send finish", ((ClipPagerTitleView) tabs.getPagerTitleView(1)).getText());
        Drawn.tap((View) tabs.getPagerTitleView(1));
        Drawn.settle(dialog.findViewById(R.id.vp_dlg_upload_file_send));
        Drawn.tapPastGuard(dialog.findViewById(R.id.tv_dlg_upload_file_batch));
        Drawn.tap(finished, 0);
        assertEquals("Selected file count: 1", ((TextView) dialog.findViewById(R.id.tv_dlg_upload_file_selected_count)).getText().toString());
        Drawn.tapPastGuard(dialog.findViewById(R.id.tv_dlg_upload_file_batch_cancel));

        // installed on the phone, it is listed among the install records
        Thread.sleep(510);
        Drawn.row(finished, 0).findViewById(R.id.tv_fragment_send_finish_child_item_install).performClick();
        waitFor("the install record listed", () -> dialog.findViewById(R.id.rv_fragment_load_record_child_list) != null
                && ((RecyclerView) dialog.findViewById(R.id.rv_fragment_load_record_child_list)).getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.rv_fragment_load_record_child_list)).getAdapter()).getData().size() == 1);
        RecyclerView records = dialog.findViewById(R.id.rv_fragment_load_record_child_list);
        assertTrue(records != null && records.getAdapter() != null);
        java.util.List<?> batches = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) records.getAdapter()).getData();
        assertEquals(1, batches.size());
        com.almenia.data.bean.resp.InstallBatchInfo batch = (com.almenia.data.bean.resp.InstallBatchInfo) batches.get(0);
        assertEquals(tools.files.get(0).get("FileName"), batch.FileName);
        assertEquals(5001, batch.BatchLosgs.get(0).DeviceOrderID);
    }

    @Test
    public void uploadWhoseReportIsRefusedIsMarkedFailed() throws Exception {
        server.route("sys/UploadFileSucess", data -> {
            throw new ApiServer.Failure(1, "busy");
        });
        try {
            uploadNotes();
            waitFor("the upload record marked failed", () -> RealmManager.getInstance().queryAll(UpLoadRealmBean.class).stream().anyMatch(bean -> bean.isFail));
            assertEquals(1, storage.files.size());
        } finally {
            RealmManager.getInstance().deleteAll(UpLoadRealmBean.class);
        }
    }

    @Test
    public void fileOverTheSpaceLeftIsRefused() throws Exception {
        UserManager.getInstance().getUserInfo().UploadFileSize = 1024.0 * 1024 * 1024 - 4;
        View dialog = uploadNotes();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(dialog.getContext().getString(R.string.upload_space_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("sys/CreateSignUrl").isEmpty());
        assertTrue(storage.files.isEmpty());
    }
}
