/*
 * Drives the stock detail and stock flow screens under Robolectric against a store built through
 * StockShop's HTTP calls, so each test's figures come only from its own stock-ins and stock-outs.
 * setUp makes one goods item, 梨, with market price 4.5 and supply price 2, in the default
 * warehouse. openDetail signs in and taps that item's row on the stock tab, and openFlow goes on
 * from the detail screen to the flow screen, so detail is set before any flow test uses it.
 */
package com.sytelor.sale.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.sale.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.stock.weight.StockDetailActivity;
import com.sytelor.sale.ui.stock.weight.StockFlowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sytelor.sale.StandIn.text;
import static com.sytelor.sale.ui.stock.StockShop.awaitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38, J39: an item's stock detail and its stock flow. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailFlowTest {

    private StockShop shop;
    private String home;
    private String pear;
    /**
     * Set by openDetail and then read by openFlow to tap the flow link and to look up the activity
     * it starts.
     */
    private StockDetailActivity detail;

    @Before
    public void setUp() {
        shop = new StockShop();
        home = shop.warehouse("默认仓库");
        pear = shop.goods("梨", "693001", shop.option(0, "水果"), "4.5", "2");
    }

    /** Signs in, opens the stock tab and taps the only row: the detail screen. */
    private View openDetail() {
        MainActivity main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_stock);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("stock").getView()
                .findViewById(R.id.list_stock);
        // The tap needs the row on screen, and the list fills only after its load finishes, so the
        // test first waits until the list shows exactly one row, 梨.
        awaitRows(list, R.id.tv_name, "梨");
        StandIn.click(list.getChildAt(0));
        detail = StandIn.next(main, StockDetailActivity.class);
        return detail.getWindow().getDecorView();
    }

    private StockFlowActivity openFlow() {
        openDetail();
        StandIn.click(detail, R.id.tv_stock_flow);
        return StandIn.next(detail, StockFlowActivity.class);
    }

    @Test
    public void detailShowsTheStockFiguresAndCurrentPrices() {
        shop.stockIn(home, pear, 6);
        shop.stockOut(home, pear, 2, "0", "");

        View screen = openDetail();
        assertEquals("梨", text(screen, R.id.tv_name));
        // 6 stocked in minus 2 stocked out leaves 4 in stock.
        assertEquals("4", text(screen, R.id.tv_cur_num));
        assertEquals("6", text(screen, R.id.tv_in_stock));
        assertEquals("2", text(screen, R.id.tv_out_stock));
        // The totals follow the movements at the goods' prices: 6 in at supply price ￥2 gives
        // ￥12.00, and 2 out at market price ￥4.5 gives ￥9.00.
        assertEquals("￥12.00", text(screen, R.id.tv_supply_price_count));
        assertEquals("￥9.00", text(screen, R.id.tv_market_value_count));
        // Polled rather than asserted at once, so the check passes as soon as the current supply
        // price appears on screen.
        StandIn.await(() -> text(screen, R.id.tv_supply_price).equals("￥2"));
        assertEquals("￥4.5", text(screen, R.id.tv_market_value));
    }

    @Test
    public void flowListsMovementsNewestFirstAndOpensTheirOrders() {
        String in = shop.stockIn(home, pear, 3);
        String out = shop.stockOut(home, pear, 1, "0", "");

        StockFlowActivity flow = openFlow();
        RecyclerView list = flow.findViewById(R.id.list_flow);
        // Newest first: the stock-out, made after the stock-in, heads the list.
        awaitRows(list, R.id.tv_num, "出库量：1", "入库量：3");
        assertTrue(text(list.getChildAt(0), R.id.tv_type).startsWith("出库单号：CK"));
        assertTrue(text(list.getChildAt(1), R.id.tv_type).startsWith("入库单号：RK"));

        StandIn.click(list.getChildAt(0));
        // Each row opens the order of its own kind, passing the businessId that StockShop returned
        // as the ID extra.
        assertEquals(out, StandIn.next(flow, OutboundOrderDetailActivity.class).getIntent().getStringExtra("ID"));
        StandIn.click(list.getChildAt(1));
        assertEquals(in, StandIn.next(flow, WarehouseReceiptDetailActivity.class).getIntent().getStringExtra("ID"));
    }

    @Test
    public void flowLoadsMorePagesUntilTheLast() {
        // Eleven stock-ins of 1 to 11 units give one row more than a page of 10, so a second page
        // has to be loaded.
        for (int i = 1; i <= 11; i++) {
            shop.stockIn(home, pear, i);
        }
        StockFlowActivity flow = openFlow();
        RecyclerView list = flow.findViewById(R.id.list_flow);
        StockShop.pageToTheEnd(flow.findViewById(R.id.smart_refresh), list, 11);
        // The last row is the oldest movement, the stock-in of 1.
        assertEquals("入库量：1", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_num));
    }

    @Test
    public void aFailedLoadMoreOfTheFlowKeepsTheRowsAndIsAskedForAgain() {
        for (int i = 1; i <= 11; i++) {
            shop.stockIn(home, pear, i);
        }
        StockFlowActivity flow = openFlow();
        // The failed request is the flow's own endpoint; after it the 10 rows stay and a second
        // load-more brings all 11.
        StockShop.failOneLoadMore(flow.findViewById(R.id.smart_refresh), flow.findViewById(R.id.list_flow),
                "invoicing/stock/getStockFlowing", 11);
    }
}
