package com.sytelor.sale.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.user.weight.LoginActivity;
import com.sytelor.sale.util.SharedUtil;
import com.sytelor.sale.util.TokenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.Goods;
import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final AtomicLong PHONES = new AtomicLong(150_000_000_00L + System.currentTimeMillis() % 100_000_000L * 10);

    /** A phone number no test has used yet. */
    public static String freshPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** A new account (password 123456) owning a new store with its default warehouse. */
    public static Data.Store freshStore(String phone) {
        Data data = StandIn.server().data();
        return data.createStore(data.createAccount(phone, "123456", ""), "店铺" + phone);
    }

    /** Starts the activity the given one started last, keeping its controller. */
    public static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        Intent intent = StandIn.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The launcher's login screen after tapping login with the phone and password. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.type(login, R.id.et_phone, phone);
        StandIn.type(login, R.id.et_password, password);
        StandIn.click(login, R.id.tv_login);
        return login;
    }

    /** The row view at the position, laying the list out first when needed. */
    public static View row(RecyclerView list, int position) {
        StandIn.await(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The labels of the home tiles, in order. */
    public static List<String> tiles(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.list_function);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(grid, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    public static void clickTile(MainActivity main, String label) {
        RecyclerView grid = main.findViewById(R.id.list_function);
        StandIn.click(row(grid, tiles(main).indexOf(label)));
    }

    /** A tab of the bottom bar (the stock and finance pages have views of the same ids). */
    public static View tab(MainActivity main, int id) {
        return ((View) main.findViewById(R.id.tv_home).getParent()).findViewById(id);
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view.getTransformationMethod() == null ? view.getText().toString()
                : view.getTransformationMethod().getTransformation(view.getText(), view).toString();
    }

    /** A call to the stand-in under the app's own session, as another device of the store would make it. */
    private static void call(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + pathAndQuery).openConnection();
        c.setRequestProperty("Access-Token", TokenUtil.getAccessToken());
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.startsWith("{\"code\":200"));
        }
    }

    @Before
    public void setUp() {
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
                Thread.sleep(2100);
            }
        }
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void figuresAddUpTheStoresStockRecordsAndHideOnRequest() throws IOException {
        String phone = freshPhone();
        Data.Store store = freshStore(phone);
        Goods goods = new Goods();
        goods.storeId = store.id;
        goods.name = "毛巾";
        goods.supplyPrice = new BigDecimal("6");
        goods.marketPrice = new BigDecimal("10");
        StandIn.server().data().goods.insert(goods);
        long warehouseId = StandIn.server().data().defaultWarehouse(store.id).id;

        MainActivity main = StandIn.signIn(phone, "123456");
        StandIn.await(() -> String.valueOf(store.id).equals(SharedUtil.getString("store_id")));
        assertEquals("0.00", text(main, R.id.tv_warehousing_money));

        // 5 in at 6; 2 out at 10 plus a fee of 3.
        String lines = "&stockGoodsModelListJson=" + URLEncoder.encode("[{\"id\":" + goods.id + ",\"stockNum\":", StandardCharsets.UTF_8);
        call("invoicing/home/saveStockRK?jxcWarehouseId=" + warehouseId + lines + "5%7D%5D");
        call("invoicing/home/saveStockCK?payType=1&freightPrice=3&jxcWarehouseId=" + warehouseId + lines + "2%7D%5D");
        StandIn.click(main, R.id.iv_refresh);

        StandIn.await(() -> "23.00".equals(text(main, R.id.tv_out_of_stock_money)));
        assertEquals("1", text(main, R.id.tv_out_count));
        assertEquals("11.00", text(main, R.id.tv_gross_profit));
        assertEquals("30.00", text(main, R.id.tv_warehousing_money));

        StandIn.click(main, R.id.tv_show);
        assertEquals("*****", text(main, R.id.tv_out_of_stock_money));
        assertEquals("*", text(main, R.id.tv_out_count));
        assertEquals("*****", text(main, R.id.tv_gross_profit));
        assertEquals("*****", text(main, R.id.tv_warehousing_money));
        StandIn.click(main, R.id.tv_show);
        assertEquals("23.00", text(main, R.id.tv_out_of_stock_money));
        assertEquals("30.00", text(main, R.id.tv_warehousing_money));
    }
}
