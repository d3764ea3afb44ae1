package com.evtedex.utils;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.almenia.android.BuildConfig;
import com.almenia.data.bean.req.AIChatUserManageReqInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/** The request signature: MD5 over data, RequestID, TimeStamp and the key picked by r. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUtilTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void requestMapCarriesAVerifiableSign() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        AIChatUserManageReqInfo req = new AIChatUserManageReqInfo();
        req.DeviceOrderID = 42;
        req.AIChatUser = "小助手";

        Map<String, String> map = req.mapJson();
        int r = Integer.parseInt(map.get("r"));
        String expected = md5(map.get("data") + map.get("RequestID") + map.get("TimeStamp") + BuildConfig.sign_key[r]);
        assertEquals(expected, map.get("sign"));
        // Another key gives another sign.
        assertNotEquals(map.get("sign"), SignUtil.sign(map.get("data"), map.get("RequestID"), map.get("TimeStamp"), (r + 1) % 7));
    }
}
