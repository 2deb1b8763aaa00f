/*
 * Exercises the signed-in home screen under Robolectric against the StandIn server. Static helpers
 * read the function grid's tile labels, click a tile by label, find bottom-bar tabs and read text
 * as it is displayed; other tests may reuse the public ones. The first test signs in with the seed
 * account and checks the tiles, tab switching with fragment visibility, and the two-press Back
 * exit. The second creates a fresh store, posts stock in and out over HTTP with the app's token,
 * refreshes, and checks the figures and their masking.
 */
package com.sytelor.sale.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.TokenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Goods;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The labels of the home tiles, in order. */
    public static List<String> tiles(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.list_function);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each adapter position is read from its row's tv_name, so the list follows adapter
            // order.
            out.add(StandIn.text(StandIn.row(grid, i), R.id.tv_name));
        }
        return out;
    }

    public static void clickTile(MainActivity main, String label) {
        RecyclerView grid = main.findViewById(R.id.list_function);
        // The position comes from the label's index in tiles(), so it matches the adapter row with
        // that text.
        StandIn.click(StandIn.row(grid, tiles(main).indexOf(label)));
    }

    /** A tab of the bottom bar (the stock and finance pages have views of the same ids). */
    public static View tab(MainActivity main, int id) {
        // The search is scoped to the bar holding tv_home, since a whole-window lookup could
        // return a page view with the same id.
        return ((View) main.findViewById(R.id.tv_home).getParent()).findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // With a transformation method set, the transformed text is what the user sees, which the
        // masked "*****" checks depend on; otherwise the raw text is returned.
        return view.getTransformationMethod() == null ? view.getText().toString()
                : view.getTransformationMethod().getTransformation(view.getText(), view).toString();
    }

    /** A call to the stand-in under the app's own session, as another device of the store would make it. */
    private static void call(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + pathAndQuery).openConnection();
        // The session token makes the server attribute the call to the signed-in user's store.
        c.setRequestProperty("Access-Token", TokenUtil.getAccessToken());
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The body is the failure message, so a non-200 reply shows the server's answer.
            assertTrue(body, body.startsWith("{\"code\":200"));
        }
    }

    @Before
    public void setUp() {
        // The server is fetched before each test so it exists before any sign-in.
        StandIn.server();
    }

    @Test
    public void mainAccountSeesEveryTabAndTileAndBackTwiceExits() throws InterruptedException {
        MainActivity main = StandIn.signIn(Server.SEED_PHONE, Server.SEED_PASSWORD);

        assertEquals(List.of("入库", "出库", "操作员管理", "仓库管理"), tiles(main));
        int[] tabs = {R.id.tv_goods, R.id.tv_stock, R.id.tv_finance, R.id.tv_home};
        String[] tags = {"goods", "stock", "finance", "home"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(View.VISIBLE, tab(main, tabs[i]).getVisibility());
            StandIn.click(tab(main, tabs[i]));
            assertTrue(tags[i], tab(main, tabs[i]).isSelected());
            for (int j = 0; j < tags.length; j++) {
                Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                // Only the fragment tagged for the clicked tab may be visible; others are absent
                // or hidden.
                assertEquals(tags[j], i == j, tab != null && tab.isVisible());
            }
        }

        // A second Back more than 2 s later only warns again; within 2 s it exits.
        for (int press = 0; press < 2; press++) {
            ShadowToast.reset();
            main.onBackPressed();
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            if (press == 0) {
                // 2100 ms passes the 2 s window, so the next press warns again instead of exiting.
                Thread.sleep(2100);
            }
        }
        // This press comes right after the last warning, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void figuresAddUpTheStoresStockRecordsAndHideOnRequest() throws IOException {
        StockFixture f = new StockFixture(StandIn.freshPhone());
        Goods goods = f.goods("毛巾", null, "6", "10");
        long warehouseId = f.warehouse.id;

        MainActivity main = f.signIn();
        // Figures are read only after the signed-in store's id is saved, or the first read could
        // precede loading.
        StandIn.await(() -> String.valueOf(f.store.id).equals(SharedUtil.getString("store_id")));
        assertEquals("0.00", text(main, R.id.tv_warehousing_money));

        // 5 in at 6; 2 out at 10 plus a fee of 3.
        String lines = "&stockGoodsModelListJson=" + URLEncoder.encode("[{\"id\":" + goods.id + ",\"stockNum\":", StandardCharsets.UTF_8);
        // The JSON is built as an encoded prefix plus "5%7D%5D", the encoded form of 5}], closing
        // the line; stock in 5 × 6 = 30.
        call("invoicing/home/saveStockRK?jxcWarehouseId=" + warehouseId + lines + "5%7D%5D");
        // Out: 2 × 10 + freight 3 = 23; profit 23 − 2 × 6 = 11.
        call("invoicing/home/saveStockCK?payType=1&freightPrice=3&jxcWarehouseId=" + warehouseId + lines + "2%7D%5D");
        // The calls bypass the app, so a refresh reloads the figures.
        StandIn.click(main, R.id.iv_refresh);

        StandIn.await(() -> "23.00".equals(text(main, R.id.tv_out_of_stock_money)));
        assertEquals("1", text(main, R.id.tv_out_count));
        assertEquals("11.00", text(main, R.id.tv_gross_profit));
        assertEquals("30.00", text(main, R.id.tv_warehousing_money));

        StandIn.click(main, R.id.tv_show);
        assertEquals("*****", text(main, R.id.tv_out_of_stock_money));
        // The count masks to one star, money values to five.
        assertEquals("*", text(main, R.id.tv_out_count));
        assertEquals("*****", text(main, R.id.tv_gross_profit));
        assertEquals("*****", text(main, R.id.tv_warehousing_money));
        // A second click restores the real figures.
        StandIn.click(main, R.id.tv_show);
        assertEquals("23.00", text(main, R.id.tv_out_of_stock_money));
        assertEquals("30.00", text(main, R.id.tv_warehousing_money));
    }
}
