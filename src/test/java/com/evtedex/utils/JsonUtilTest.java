package com.evtedex.utils;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.bean.web.WebDataInfo;
import com.evtedex.utils.datastore.AppDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Beans through JSON: the web bridge's generic messages, lists, and the user kept in the settings store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JsonUtilTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void bridgeMessageAndListParseAndBadTextGivesNull() {
        WebDataInfo<WebBackInfo> msg = JsonUtil.parsData("{\"param\":{\"url\":\"https://page.example/a\",\"showClose\":1}}",
                new TypeReference<WebDataInfo<WebBackInfo>>() {});
        assertEquals("https://page.example/a", msg.param.url);
        assertEquals(1, msg.param.showClose);

        List<UserInfo> users = JsonUtil.parseToList("[{\"UserID\":7,\"NickName\":\"a\"},{\"UserID\":8}]", UserInfo.class);
        assertEquals(8L, users.get(1).UserID);
        assertNull(JsonUtil.parsData("{not json", UserInfo.class));
    }

    @Test
    public void savedUserComesBackAndNullRemovesIt() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.UserID = 1001L;
        user.MobilePhone = "13800000000";
        SharedPreUtil.saveClass(ctx, "UserInfo", user);
        UserInfo back = SharedPreUtil.jsonToClassT(ctx, "UserInfo", UserInfo.class);
        assertEquals(1001L, back.UserID);
        assertEquals("13800000000", back.MobilePhone);

        // A flag set through SharedPreUtil is the one other screens read from the store directly.
        SharedPreUtil.put(ctx, "sp_is_check_local_input_method", true);
        assertTrue(AppDataStore.getBoolean("sp_is_check_local_input_method", false));

        SharedPreUtil.saveClass(ctx, "UserInfo", null);
        assertNull(SharedPreUtil.jsonToClassT(ctx, "UserInfo", UserInfo.class));
    }
}
