package com.sytelor.sale.ui.stock;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38, J39: an item's stock detail and its stock flow. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailFlowTest {

    private StockShop shop;
    private String home;
    private String pear;

    @Before
    public void setUp() {
        shop = new StockShop();
        home = shop.warehouse("默认仓库");
        pear = shop.goods("梨", "693001", shop.option(0, "水果"), "4.5", "2");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signs in, opens the stock tab and taps the only row: the detail screen. */
    private StockDetailActivity openDetail() {
        MainActivity main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_stock);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("stock").getView()
                .findViewById(R.id.list_stock);
        StandIn.await(() -> list.getChildCount() == 1);
        StandIn.click(list.getChildAt(0));
        return StandIn.next(main, StockDetailActivity.class);
    }

    @Test
    public void detailShowsTheStockFiguresAndCurrentPrices() {
        shop.stockIn(home, pear, 6);
        shop.stockOut(home, pear, 2, "0", "");

        StockDetailActivity detail = openDetail();
        assertEquals("梨", text(detail, R.id.tv_name));
        assertEquals("4", text(detail, R.id.tv_cur_num));
        assertEquals("6", text(detail, R.id.tv_in_stock));
        assertEquals("2", text(detail, R.id.tv_out_stock));
        assertEquals("￥12.00", text(detail, R.id.tv_supply_price_count));
        assertEquals("￥9.00", text(detail, R.id.tv_market_value_count));
        StandIn.await(() -> text(detail, R.id.tv_supply_price).equals("￥2"));
        assertEquals("￥4.5", text(detail, R.id.tv_market_value));
    }

    @Test
    public void flowListsMovementsNewestFirstAndOpensTheirOrders() {
        String in = shop.stockIn(home, pear, 3);
        String out = shop.stockOut(home, pear, 1, "0", "");

        StockDetailActivity detail = openDetail();
        StandIn.click(detail, R.id.tv_stock_flow);
        StockFlowActivity flow = StandIn.next(detail, StockFlowActivity.class);
        RecyclerView list = flow.findViewById(R.id.list_flow);
        StandIn.await(() -> list.getChildCount() == 2);
        assertEquals("梨", text(flow, R.id.tv_name));
        assertTrue(StockShop.rows(list, R.id.tv_type).get(0).startsWith("出库单号：CK"));
        assertTrue(StockShop.rows(list, R.id.tv_type).get(1).startsWith("入库单号：RK"));
        assertEquals(Arrays.asList("出库量：1", "入库量：3"), StockShop.rows(list, R.id.tv_num));

        StandIn.click(list.getChildAt(0));
        OutboundOrderDetailActivity order = StandIn.next(flow, OutboundOrderDetailActivity.class);
        assertEquals(out, order.getIntent().getStringExtra("ID"));
        StandIn.click(list.getChildAt(1));
        WarehouseReceiptDetailActivity receipt = StandIn.next(flow, WarehouseReceiptDetailActivity.class);
        assertEquals(in, receipt.getIntent().getStringExtra("ID"));
    }

    @Test
    public void flowLoadsMorePagesUntilTheLast() {
        for (int i = 0; i < 11; i++) {
            shop.stockIn(home, pear, i + 1);
        }
        StockDetailActivity detail = openDetail();
        StandIn.click(detail, R.id.tv_stock_flow);
        StockFlowActivity flow = StandIn.next(detail, StockFlowActivity.class);
        RecyclerView list = flow.findViewById(R.id.list_flow);
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("入库量：11", StockShop.rows(list, R.id.tv_num).get(0));

        ViewGroup refresh = flow.findViewById(R.id.smart_refresh);
        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        assertEquals("没有更多数据了", StockShop.footer(refresh));
        assertEquals(11, list.getAdapter().getItemCount());
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals("入库量：1", ((TextView) last.findViewById(R.id.tv_num)).getText().toString());
    }
}
