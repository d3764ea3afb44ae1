package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.almenia.android.widget.VerificationCodeView;
import com.almenia.data.model.UserManager;
import com.evtedex.utils.MD5Util;

import org.robolectric.shadows.ShadowToast;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SecurityManagementActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private SecurityManagementActivity enterCodes(String first, String second) throws Exception {
        signIn();
        SecurityManagementActivity activity = Robolectric.buildActivity(SecurityManagementActivity.class).setup().get();
        tap(activity.findViewById(R.id.iv_open_num_safe_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_num_code).getVisibility());
        VerificationCodeView code1 = activity.findViewById(R.id.vc_code1);
        VerificationCodeView code2 = activity.findViewById(R.id.vc_code2);
        for (int i = 0; i < 4; i++) {
            code1.addContent(first.substring(i, i + 1));
            code2.addContent(second.substring(i, i + 1));
        }
        tap(activity.findViewById(R.id.tv_num_code_save));
        return activity;
    }

    @Test
    public void aDigitSafeCodeIsSavedAsItsHash() throws Exception {
        SecurityManagementActivity activity = enterCodes("2468", "2468");
        waitFor("the digit lock on the user", () -> UserManager.getInstance().getUserInfo().IsOpenDigitLock);

        assertEquals(MD5Util.MD5("2468"), routes.safetyLocks.get(3L).get("SetValue"));
        waitFor("the number pad hidden", () -> activity.findViewById(R.id.ll_num_code).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_num_code).getVisibility());
    }

    @Test
    public void twoDifferentCodesAreRefused() throws Exception {
        SecurityManagementActivity activity = enterCodes("2468", "1357");
        settle();

        assertEquals(activity.getString(R.string.safe_code_error2), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/SetSafetyLock").isEmpty());
    }
}
