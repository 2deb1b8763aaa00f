/*
 * Checks the stock tab of the main screen under Robolectric: its per-goods rows and totals, the
 * category and warehouse filters, the search box, scanned barcodes and paging. Each test gets a
 * new store from StockShop with one category, 水果, made in setUp, and openTab signs in, switches to
 * the tab and keeps the tab's view and its list for the assertions.
 */
package com.sytelor.sale.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sytelor.sale.StandIn.text;
import static com.sytelor.sale.ui.stock.StockShop.awaitRows;
import static com.sytelor.sale.ui.stock.StockShop.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J36, J37: the stock tab. */
@RunWith(RobolectricTestRunner.class)
public class StockTabTest {

    private StockShop shop;
    private String fruit;
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        shop = new StockShop();
        fruit = shop.option(0, "水果");
    }

    private void openTab() {
        main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_stock);
        tab = main.getSupportFragmentManager().findFragmentByTag("stock").getView();
        list = tab.findViewById(R.id.list_stock);
    }

    @Test
    public void listShowsEachGoodsStockWithTotalsAndFilters() {
        String home = shop.warehouse("默认仓库");
        String apple = shop.goods("苹果", "690001", fruit, "10", "6");
        String cola = shop.goods("可乐", "690002", shop.option(0, "饮料"), "5", "3");
        // Apple gets 5 in and 2 out at the default warehouse; cola gets 4 in at 二号仓 only.
        shop.stockIn(home, apple, 5);
        shop.stockOut(home, apple, 2, "1", "");
        shop.stockIn(shop.warehouse("二号仓"), cola, 4);

        openTab();
        awaitRows(list, R.id.tv_name, "可乐", "苹果");
        // Rows run 可乐 then 苹果, the later goods first; apple's stock is 5 - 2 = 3.
        assertEquals(asList("4", "3"), rows(list, R.id.tv_stock_num));
        assertEquals(asList("4", "5"), rows(list, R.id.tv_in_stock));
        assertEquals(asList("0", "2"), rows(list, R.id.tv_out_stock));
        // A row's amount is stock times supply price: 4 × ￥3 = ￥12.00 and 3 × ￥6 = ￥18.00, which
        // sum to the ￥30.00 total over 7 items.
        assertEquals(asList("￥12.00", "￥18.00"), rows(list, R.id.tv_price));
        assertEquals("库存总数：7", text(tab, R.id.tv_stock_num));
        assertEquals("库存总额：￥30.00", text(tab, R.id.tv_stock_count));

        // Option 1 of the category filter is 水果, so only apple remains and the totals shrink to
        // its figures.
        StandIn.filter(tab, R.id.tv_sort, 1);
        awaitRows(list, R.id.tv_name, "苹果");
        assertEquals("水果", text(tab, R.id.tv_sort));
        assertEquals("库存总数：3", text(tab, R.id.tv_stock_num));
        assertEquals("库存总额：￥18.00", text(tab, R.id.tv_stock_count));

        // Fruit never went into the second warehouse.
        StandIn.filter(tab, R.id.tv_stock, 2);
        View content = tab.findViewById(R.id.smart_refresh);
        // With no goods matching both filters, the refresh layout holding the list is hidden
        // instead of showing an empty list, and the total drops to 0.
        StandIn.await(() -> content.getVisibility() == View.GONE);
        assertEquals("二号仓", text(tab, R.id.tv_stock));
        assertEquals("库存总数：0", text(tab, R.id.tv_stock_num));

        // Resetting the category while 二号仓 stays selected shows cola alone, at 4 × ￥3 = ￥12.00.
        StandIn.filter(tab, R.id.tv_sort, 0);
        awaitRows(list, R.id.tv_name, "可乐");
        assertEquals("全部分类", text(tab, R.id.tv_sort));
        assertEquals("库存总额：￥12.00", text(tab, R.id.tv_stock_count));

        StandIn.filter(tab, R.id.tv_stock, 0);
        awaitRows(list, R.id.tv_name, "可乐", "苹果");
        // The spaces around 苹 do not stop the search from matching 苹果.
        StockShop.search(tab, " 苹 ");
        awaitRows(list, R.id.tv_name, "苹果");
    }

    @Test
    public void scannedCodeSearchesTheStock() {
        // Neither goods is ever stocked in, yet both still get a row on the tab.
        shop.goods("梨", "691001", fruit, "4", "2");
        shop.goods("桃", "691002", fruit, "8", "5");

        openTab();
        awaitRows(list, R.id.tv_name, "桃", "梨");
        StandIn.click(tab.findViewById(R.id.iv_scan));
        // StandIn.scan answers the scan request with this code; the request must target
        // CustomCaptureActivity, and the code then fills the search box and narrows the list to 梨.
        Intent scan = StandIn.scan(main, "691001");
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        awaitRows(list, R.id.tv_name, "梨");
        assertEquals("691001", text(tab, R.id.et_search));

        // A cancelled scan leaves the search as it is.
        StandIn.click(tab.findViewById(R.id.iv_scan));
        // Answers the pending scan request with RESULT_CANCELED and no data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        awaitRows(list, R.id.tv_name, "梨");
        assertEquals("691001", text(tab, R.id.et_search));
    }

    @Test
    public void loadingMoreStopsAtTheLastPage() {
        for (int i = 1; i <= 12; i++) {
            // Twelve goods with distinct barcodes 6920011 to 6920022 make two pages, 10 rows then
            // 2.
            shop.goods("货" + i, "69200" + (10 + i), fruit, "2", "1");
        }
        openTab();
        StockShop.pageToTheEnd(tab.findViewById(R.id.smart_refresh), list, 12);
        // The first goods made ends the list.
        assertEquals("货1", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_name));
    }
}
