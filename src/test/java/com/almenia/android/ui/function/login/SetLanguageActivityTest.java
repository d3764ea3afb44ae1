package com.almenia.android.ui.function.login;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.data.model.LanguageManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SetLanguageActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void chosenLanguageIsSavedAndApplied() throws Exception {
        LanguageManager.getInstance().init(RuntimeEnvironment.getApplication(), true);
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_activity_set_language_list);
        waitFor("the second language row drawn", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(activity.findViewById(R.id.tv_activity_set_language_to_save));

        assertEquals("English", SharedPreUtil.jsonToClassT(RuntimeEnvironment.getApplication(), "language", String.class));
        assertEquals(Locale.US.getLanguage(), LanguageManager.getInstance().getLocal().getLanguage());
        assertTrue(activity.isFinishing());
    }
}
