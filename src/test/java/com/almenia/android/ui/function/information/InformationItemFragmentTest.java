package com.almenia.android.ui.function.information;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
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
public class InformationItemFragmentTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** The list of the news page the tab shows. */
    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.rv_information_list && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view of a tab's title. */
    private static TextView title(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = title(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Draws the tab as the screen does, which moves its pager on to the page picked. */
    private static void draw(View view) {
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private static int shown(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void theNewsTabListsTheArticlesMatchingItsKeywordAndAPullClearsIt() throws Exception {
        signIn();
        // the service's news classes come in the settings the app loads at its start
        loadSysInit();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InformationFragment tab = new InformationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView[] list = new RecyclerView[1];
        waitFor("a news page shown with its articles", () -> (list[0] = shownList(tab.getView())) != null && shown(list[0]) > 1);
        assertNotNull("the tab shows a news page", list[0]);
        TextView first = Drawn.row(list[0], 0).findViewById(R.id.iv_information_item_title);
        assertEquals(routes.news.get(0).get("Title"), first.getText().toString());
        int all = shown(list[0]);

        EditText keyword = tab.getView().findViewById(R.id.et_fragment_information_keyword);
        keyword.setText("batches");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("one article listed", () -> shown(list[0]) == 1);

        // a pull on the page clears the search and lists every article again
        Drawn.pull(list[0]);
        waitFor("every article listed again", () -> shown(list[0]) == all);
        assertEquals("", keyword.getText().toString());

        // the second class's tab lists its own article only
        Drawn.tap(title(tab.getView(), "News"));
        com.almenia.android.ui.function.FeatureTestBase.waitFor("the News tab's page shown", java.time.Duration.ofMillis(50),
                () -> { draw(tab.getView()); return shownList(tab.getView()) != null && shownList(tab.getView()) != list[0] && shown(shownList(tab.getView())) > 0; });
        RecyclerView news = shownList(tab.getView());
        assertEquals(1, shown(news));
        assertEquals("A new machine room is open", ((TextView) Drawn.row(news, 0).findViewById(R.id.iv_information_item_title)).getText().toString());
    }
}
