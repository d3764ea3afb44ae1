package com.base.cmd.connect.export;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertArrayEquals;

import com.almenia.standin.ExportPeer;
import com.base.cmd.data.export.FileExportBean;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/** A file exported from the cloud phone through the export socket into a local file. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FileExportSocketManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void initUtils() {
        // As the application does at start-up: FileUtils looks files up through Utils.getApp().
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void exportedFileArrivesWhole() throws Exception {
        byte[] content = new byte[200 * 1024];
        new Random(3).nextBytes(content);
        try (ExportPeer peer = new ExportPeer(content)) {
            File save = new File(tmp.getRoot(), "photo.jpg");
            FileExportBean bean = new FileExportBean();
            bean.id = "export-1";
            bean.name = "photo.jpg";
            bean.size = content.length;
            bean.savePath = save.getPath();

            FileExportSocketManager.getInstance().initSockets(peer.address(), "token", bean);

            long reported = -1;
            while (reported != content.length) {
                JsonObject progress = peer.progress.poll(15, TimeUnit.SECONDS);
                reported = progress.get("exportSize").getAsLong();
            }
            assertArrayEquals(content, Files.readAllBytes(save.toPath()));
            FileExportSocketManager.getInstance().closeSockets("export-1");
        }
    }
}
