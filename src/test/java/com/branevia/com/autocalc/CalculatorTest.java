package com.branevia.com.autocalc;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.Fragment;

import com.branevia.com.autocalc.core.AutoCalcInfiniteException;
import com.branevia.com.autocalc.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.calc.CalcEngine;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CalculatorTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** The calculator page computes what is typed on its pad, and shows its errors. */
    @Test
    public void padComputesWhatIsTyped() {
        JisuanqiMainActivity activity = Robolectric.buildActivity(JisuanqiMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MainFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                fragment = (MainFragment) f;
            }
        }
        press(fragment, "1", "2", "+", "7", "×", "3", "=");
        assertEquals("12+7×3", fragment.getExpression());
        assertEquals("33", fragment.getResult());
        assertEquals("[7 × 3 = 21, 12 + 21 = 33]", fragment.getCalcSteps().toString());
        press(fragment, "C", "5", "÷", "0", "=");
        assertEquals(MainFragment.ERROR_DIVISION_BY_ZERO, fragment.getResult());
    }

    private static void press(MainFragment fragment, String... keys) {
        for (String key : keys) {
            Drawn.tap(fragment.requireView().findViewWithTag(key));
        }
    }

    @Test
    public void bracketsPowersAndSignsFollowPrecedence() throws Exception {
        CalcEngine engine = new CalcEngine();
        assertEquals("27", CalcEngine.format(engine.evaluate("(2+7)×3")));
        assertEquals("-4", CalcEngine.format(engine.evaluate("-2^2")));
        assertEquals("512", CalcEngine.format(engine.evaluate("2^3^2")));
        assertEquals("0.5", CalcEngine.format(engine.evaluate("sin(30)")));
        assertEquals("120", CalcEngine.format(engine.evaluate("5!")));
        assertThrows(IllegalArgumentException.class, () -> engine.evaluate("(1+2"));
    }

    @Test
    public void resultsWithoutFiniteValueAreErrors() {
        CalcEngine engine = new CalcEngine();
        assertThrows(AutoCalcInfiniteException.class, () -> engine.evaluate("10000!"));
        assertThrows(AutoCalcInfiniteException.class, () -> engine.evaluate("ln(0)"));
    }
}
