package com.almenia.android.ui.function.mime;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.android.ui.function.mime.taoxin.TaoxinMimeMenuFragment;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.buildbean.MimeServiceBean;
import com.almenia.standin.ApiServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.SharedPreUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeLineDialogTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private void addLine(String name, int type, boolean open) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("name", name);
        line.put("mType", type);
        line.put("isOpen", open);
        routes.lines.add(line);
    }

    private static void tapItem(RecyclerView list, int position) throws InterruptedException {
        waitFor("row " + position + " drawn", () -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theLineAndRouteChosenFromTheMenuAreKeptForTheUser() throws Exception {
        addLine("Line A", 1, true);
        addLine("Line B", 2, false);
        signIn();
        PreManager.getInstance().init();
        loadSysInit();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaoxinMimeMenuFragment menu = new TaoxinMimeMenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        RecyclerView common = host.findViewById(R.id.rv_mime_tx_common);
        List<?> items = ((BaseQuickAdapter<?, ?>) common.getAdapter()).getData();
        int changeLine = 0;
        while (((MimeServiceBean) items.get(changeLine)).type != 6) {
            changeLine++;
        }
        tapItem(common, changeLine);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(ChangeLineDialog.class, dialog.getClass());

        Drawn.tap(dialog.findViewById(R.id.rv_change_line), 1);
        Drawn.tap(dialog.findViewById(R.id.rv_change_line_op), 2);
        Drawn.tap(dialog.findViewById(R.id.tv_change_line_save));
        shadowOf(Looper.getMainLooper()).idle();

        String user = String.valueOf(ApiServer.USER_ID);
        assertEquals(2, SharedPreUtil.getInt(host, "sp_last_connect_line_type" + user, 0));
        assertEquals("Line B", SharedPreUtil.getString(host, "sp_last_connect_line_type_name" + user, ""));
        assertEquals(2, SharedPreUtil.getInt(host, "sp_last_connect_line_op" + user, 0));
        assertFalse(dialog.isShowing());
    }
}
