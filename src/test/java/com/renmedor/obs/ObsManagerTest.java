package com.renmedor.obs;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;
import com.almenia.standin.ObjectStorage;
import com.lib.base.application.BaseApplication;
import com.qiniu.android.http.ResponseInfo;
import com.renmedor.obs.task.callback.ObsCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ObsManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ObjectStorage storage;
    private final List<String> events = new ArrayList<>();
    private final List<Double> progress = new ArrayList<>();

    private final ObsCallBack callBack = new ObsCallBack() {
        @Override
        public void start(String mKey) {
        }

        @Override
        public void sucess(String mKey) {
            events.add("success " + mKey);
        }

        @Override
        public void error(String mKey, ResponseInfo responseInfo) {
            events.add("error " + mKey + " " + responseInfo.statusCode);
        }

        @Override
        public void onProgress(String mKey, String speed, double percent, int uploadedSize, int size) {
            progress.add(percent);
        }
    };

    @Before
    public void setUp() throws Exception {
        storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.UserID = 7;
        UserManager.getInstance().setUserInfo(user);
        ObsManager.getInstance().init(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void tearDown() {
        storage.stop();
        System.clearProperty("qiniu.upload.url");
    }

    private void upload(String md5, String token, byte[] content) throws Exception {
        File file = File.createTempFile("obs", ".bin");
        Files.write(file.toPath(), content);
        ObsManager.getInstance().setUpMapListener(md5, 1, callBack);
        ObsManager.getInstance().upload(file, "notes.bin", md5, "key-" + md5, token);
        FeatureTestBase.waitFor("the upload's end reported", () -> !events.isEmpty());
    }

    @Test
    public void uploadSendsTheFileWithProgressThenReportsSuccess() throws Exception {
        byte[] content = new byte[200 * 1024];
        content[5] = 42;
        upload("md5a", "token-a", content);

        assertEquals("success md5a", events.get(0));
        assertArrayEquals(content, storage.files.get("key-md5a"));
        assertEquals("token-a", storage.tokens.get("key-md5a"));
        assertTrue(!progress.isEmpty() && progress.get(0) > 0);
    }

    @Test
    public void uploadNotificationFollowsTheTransfer() throws Exception {
        Intent start = new Intent().putExtra("notification_id", "md5c".hashCode()).putExtra("file_name", "notes.bin");
        Robolectric.buildService(FileUploadService.class, start).create().startCommand(0, 1);

        upload("md5c", "token-c", new byte[64 * 1024]);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification("md5c".hashCode());
        assertEquals("上传完成", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void refusedUploadReportsTheErrorCode() throws Exception {
        upload("md5b", "", new byte[]{1, 2, 3});

        assertEquals("error md5b 401", events.get(0));
        assertTrue(storage.files.isEmpty());
    }
}
