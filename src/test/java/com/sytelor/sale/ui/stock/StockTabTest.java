package com.sytelor.sale.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J36, J37: the stock tab. */
@RunWith(RobolectricTestRunner.class)
public class StockTabTest {

    private StockShop shop;
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        shop = new StockShop();
    }

    private void openTab() {
        main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_stock);
        tab = main.getSupportFragmentManager().findFragmentByTag("stock").getView();
        list = tab.findViewById(R.id.list_stock);
    }

    private void awaitNames(String... names) {
        StandIn.await(() -> StockShop.rows(list, R.id.tv_name).equals(Arrays.asList(names)));
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachGoodsStockWithTotalsAndFilters() {
        String fruit = shop.option(0, "水果");
        String drink = shop.option(0, "饮料");
        String home = shop.warehouse("默认仓库");
        String second = shop.warehouse("二号仓");
        String apple = shop.goods("苹果", "690001", fruit, "10", "6");
        String cola = shop.goods("可乐", "690002", drink, "5", "3");
        shop.stockIn(home, apple, 5);
        shop.stockOut(home, apple, 2, "1", "");
        shop.stockIn(second, cola, 4);

        openTab();
        awaitNames("可乐", "苹果");
        assertEquals(Arrays.asList("4", "3"), StockShop.rows(list, R.id.tv_stock_num));
        assertEquals(Arrays.asList("4", "5"), StockShop.rows(list, R.id.tv_in_stock));
        assertEquals(Arrays.asList("0", "2"), StockShop.rows(list, R.id.tv_out_stock));
        assertEquals(Arrays.asList("￥12.00", "￥18.00"), StockShop.rows(list, R.id.tv_price));
        assertEquals("库存总数：7", text(R.id.tv_stock_num));
        assertEquals("库存总额：￥30.00", text(R.id.tv_stock_count));

        StandIn.click(tab.findViewById(R.id.tv_sort));
        StockShop.pick(1);
        awaitNames("苹果");
        assertEquals("水果", text(R.id.tv_sort));
        assertEquals("库存总数：3", text(R.id.tv_stock_num));
        assertEquals("库存总额：￥18.00", text(R.id.tv_stock_count));

        // Fruit never went into the second warehouse.
        StandIn.click(tab.findViewById(R.id.tv_stock));
        StockShop.pick(2);
        View content = tab.findViewById(R.id.smart_refresh);
        StandIn.await(() -> content.getVisibility() == View.GONE);
        assertEquals("二号仓", text(R.id.tv_stock));
        assertEquals("库存总数：0", text(R.id.tv_stock_num));

        StandIn.click(tab.findViewById(R.id.tv_sort));
        StockShop.pick(0);
        awaitNames("可乐");
        assertEquals("全部分类", text(R.id.tv_sort));
        assertEquals("库存总额：￥12.00", text(R.id.tv_stock_count));

        StandIn.click(tab.findViewById(R.id.tv_stock));
        StockShop.pick(0);
        awaitNames("可乐", "苹果");
        StockShop.search(tab, " 苹 ");
        awaitNames("苹果");
        assertEquals("库存总数：3", text(R.id.tv_stock_num));
    }

    @Test
    public void scannedCodeSearchesTheStock() {
        String fruit = shop.option(0, "水果");
        shop.goods("梨", "691001", fruit, "4", "2");
        shop.goods("桃", "691002", fruit, "8", "5");

        openTab();
        awaitNames("桃", "梨");
        StandIn.click(tab.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());

        Intent result = new Intent()
                .putExtra(Intents.Scan.RESULT, "691001")
                .putExtra(Intents.Scan.RESULT_FORMAT, "EAN_13");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        awaitNames("梨");
        assertEquals("691001", text(R.id.et_search));

        // A cancelled scan leaves the search as it is.
        StandIn.click(tab.findViewById(R.id.iv_scan));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        awaitNames("梨");
        assertEquals("691001", text(R.id.et_search));
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        String fruit = shop.option(0, "水果");
        for (int i = 1; i <= 12; i++) {
            shop.goods("货" + i, "69200" + (10 + i), fruit, "2", "1");
        }

        openTab();
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        ViewGroup refresh = tab.findViewById(R.id.smart_refresh);
        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        StandIn.await(() -> list.getAdapter().getItemCount() == 12);

        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        assertEquals("没有更多数据了", StockShop.footer(refresh));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(Collections.singletonList("货1"),
                StockShop.rows(list, R.id.tv_name).subList(list.getChildCount() - 1, list.getChildCount()));
    }
}
