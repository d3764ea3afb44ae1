package com.lib.base.widget.dialog;

import com.almenia.cloud.service.FreshRegistry;
import com.almenia.cloud.service.Drawn;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lib.base.R;
import com.lib.base.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeNameDialogTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppCompatActivity activity;
    private final List<String> confirmed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private ChangeNameDialog show() {
        ChangeNameDialog dialog = new ChangeNameDialog(activity, "Cloud phone 1", "Rename");
        dialog.setOnNameConfirmListener(confirmed::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void okSendsTheTypedNameAndCancelSendsNothing() {
        ChangeNameDialog dialog = show();
        EditText input = dialog.findViewById(R.id.et_dlg_change_name);
        assertEquals("Cloud phone 1", input.getText().toString());

        input.setText("Office phone");
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_change_name_ok));
        assertEquals("Office phone", confirmed.get(0));
        assertFalse(dialog.isShowing());

        ChangeNameDialog second = show();
        Drawn.tap(second.findViewById(R.id.tv_dlg_change_name_cancel));
        assertEquals(1, confirmed.size());
    }

    @Test
    public void nameIsCutAtTwentyUnitsWideCharsCountingTwo() {
        ChangeNameDialog dialog = show();
        EditText input = dialog.findViewById(R.id.et_dlg_change_name);

        input.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", input.getText().toString());

        input.setText("云手机云手机云手机云手机");
        assertEquals("云手机云手机云手机云", input.getText().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aSelectedCharAtTheLimitIsReplacedByTheOneTyped() {
        ChangeNameDialog dialog = show();
        EditText input = dialog.findViewById(R.id.et_dlg_change_name);
        input.setText("abcdefghijklmnopqrst");

        input.getText().replace(19, 20, "u");
        assertEquals("abcdefghijklmnopqrsu", input.getText().toString());
    }
}
