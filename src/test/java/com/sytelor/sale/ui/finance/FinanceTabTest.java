package com.sytelor.sale.ui.finance;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.finance.weight.OutboundOrderDetailActivity;
import com.sytelor.sale.ui.finance.weight.WarehouseReceiptDetailActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.stock.StockShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sytelor.sale.StandIn.text;
import static com.sytelor.sale.ui.stock.StockShop.awaitRows;
import static com.sytelor.sale.ui.stock.StockShop.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J40, J41, J42: the finance tab and the receipt and order its rows open. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTabTest {

    private StockShop shop;
    private String home;
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        shop = new StockShop();
        // The warehouse given for 默认仓库 receives every stock move below that names no other
        // warehouse; the order screen later shows it by that name.
        home = shop.warehouse("默认仓库");
    }

    /** Eleven stock-ins of 梨, 1 to 11 pieces: one page of the flow and one row more. */
    private void elevenStockIns() {
        String pear = shop.goods("梨", "694003", shop.option(0, "水果"), "4", "2");
        // Each stock-in is its own row, newest first, so the first page runs from 11 down to 2
        // pieces and the extra row shows 入库数量：1.
        for (int i = 1; i <= 11; i++) {
            shop.stockIn(home, pear, i);
        }
    }

    private void openTab() {
        main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_finance);
        tab = main.getSupportFragmentManager().findFragmentByTag("finance").getView();
        list = tab.findViewById(R.id.list_finance);
    }

    /** apple in 5 x 6 and out 2 x 10 + fee 1 at home, then cola in 4 x 3 in 二号仓. */
    private void openTradedTab() {
        String apple = shop.goods("苹果", "694001", shop.option(0, "水果"), "10", "6");
        String cola = shop.goods("可乐", "694002", shop.option(0, "饮料"), "5", "3");
        shop.stockIn(home, apple, 5);
        shop.stockOut(home, apple, 2, "1", "少放冰");
        // Only the cola goes to 二号仓, which is what lets the warehouse filter leave a single row
        // later.
        shop.stockIn(shop.warehouse("二号仓"), cola, 4);
        openTab();
        // Newest first: the cola stock-in, the apple stock-out, then the apple stock-in.
        awaitRows(list, R.id.tv_name, "可乐", "苹果", "苹果");
    }

    /**
     * Polls until all three labels match at the same time, each ending in (元); if they never do,
     * StandIn.await fails the test.
     */
    private void awaitTotals(String in, String out, String gross) {
        StandIn.await(() -> text(tab, R.id.tv_warehousing_volume).equals(in + "(元)")
                && text(tab, R.id.tv_outgoing_amount).equals(out + "(元)")
                && text(tab, R.id.tv_gross_profit).equals(gross + "(元)"));
    }

    @Test
    public void financeShowsTotalsAndMovementsWithFilters() {
        openTradedTab();
        // 42.00 is 5 × 6 + 4 × 3 in, 21.00 is 2 × 10 plus the fee of 1 out, and 9.00 is 21 − 2 ×
        // 6, the amount out less the cost of the two apples.
        awaitTotals("42.00", "21.00", "9.00");
        assertEquals(asList("入库", "出库", "入库"), rows(list, R.id.tv_label));
        assertEquals(asList("入库数量：4", "出库数量：2", "入库数量：5"), rows(list, R.id.tv_num));
        assertTrue(rows(list, R.id.tv_type).get(1).startsWith("出库单号：CK"));

        // Entry 2 of the warehouse popup is 二号仓. With only the cola stock-in there, the totals
        // become 4 × 3 = 12.00 in and nothing out.
        StandIn.filter(tab, R.id.tv_stock, 2);
        awaitRows(list, R.id.tv_name, "可乐");
        awaitTotals("12.00", "0.00", "0.00");
        assertEquals("二号仓", text(tab, R.id.tv_stock));

        StandIn.filter(tab, R.id.tv_stock, 0);
        awaitRows(list, R.id.tv_name, "可乐", "苹果", "苹果");
        // Category entry 1 keeps only the two apple rows, yet the totals stay at the full 42.00,
        // 21.00 and 9.00: this filter narrows the rows but not the totals.
        StandIn.filter(tab, R.id.tv_sort, 1);
        awaitRows(list, R.id.tv_name, "苹果", "苹果");
        awaitTotals("42.00", "21.00", "9.00");

        StandIn.filter(tab, R.id.tv_sort, 0);
        awaitRows(list, R.id.tv_name, "可乐", "苹果", "苹果");
        StockShop.search(tab, "可");
        awaitRows(list, R.id.tv_name, "可乐");
        // A search that matches nothing hides the whole refresh layout instead of showing an empty
        // list.
        StockShop.search(tab, "没有的东西");
        View content = tab.findViewById(R.id.smart_refresh);
        StandIn.await(() -> content.getVisibility() == View.GONE);
    }

    @Test
    public void stockInRowOpensItsReceipt() {
        openTradedTab();
        // The receipt number is the text after the 入库单号： label on the cola row, and the receipt
        // screen must show that same number.
        String number = text(list.getChildAt(0), R.id.tv_type).substring("入库单号：".length());
        StandIn.click(list.getChildAt(0));

        View receipt = StandIn.next(main, WarehouseReceiptDetailActivity.class).getWindow().getDecorView();
        StandIn.await(() -> text(receipt, R.id.tv_warehouse_receipt).equals(number));
        // Only the leading yyyy-MM-dd shape of the date is checked, because the time depends on
        // when the test runs.
        assertTrue(text(receipt, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d.*"));
        assertEquals(shop.phone, text(receipt, R.id.tv_experienced_person));
        assertEquals("二号仓", text(receipt, R.id.tv_warehouse));
        RecyclerView goods = receipt.findViewById(R.id.list_goods);
        awaitRows(goods, R.id.tv_name, "可乐");
        assertEquals(asList("入库数量：", "4", "3.00"), asList(text(goods.getChildAt(0), R.id.tv_type),
                text(goods.getChildAt(0), R.id.tv_num), text(goods.getChildAt(0), R.id.tv_price)));
    }

    @Test
    public void stockOutRowOpensItsOrder() {
        openTradedTab();
        String number = text(list.getChildAt(1), R.id.tv_type).substring("出库单号：".length());
        StandIn.click(list.getChildAt(1));

        View order = StandIn.next(main, OutboundOrderDetailActivity.class).getWindow().getDecorView();
        StandIn.await(() -> text(order, R.id.tv_warehouse_receipt).equals(number));
        assertEquals(shop.phone, text(order, R.id.tv_person));
        assertEquals("市场价", text(order, R.id.tv_sale_type));
        assertEquals("默认仓库", text(order, R.id.tv_warehouse));
        assertEquals("￥1.00", text(order, R.id.tv_fee));
        // The take of ￥21.00 is the 2 × 10 sale plus the fee of 1.
        assertEquals("￥21.00", text(order, R.id.tv_take));
        assertEquals("微信", text(order, R.id.tv_count));
        assertEquals("少放冰", text(order, R.id.tv_remark));
        RecyclerView goods = order.findViewById(R.id.list_goods);
        awaitRows(goods, R.id.tv_name, "苹果");
        assertEquals(asList("出库数量：", "2", "10.00"), asList(text(goods.getChildAt(0), R.id.tv_type),
                text(goods.getChildAt(0), R.id.tv_num), text(goods.getChildAt(0), R.id.tv_price)));
    }

    @Test
    public void loadingMoreThroughTheScrollingListStopsAtTheLastPage() {
        elevenStockIns();
        openTab();
        // Loads pages until all 11 rows are in; the oldest stock-in, of one piece, must then be
        // the last row.
        StockShop.pageToTheEnd(tab.findViewById(R.id.smart_refresh), list, 11);
        assertEquals("入库数量：1", text(list.getChildAt(list.getChildCount() - 1), R.id.tv_num));
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndIsAskedForAgain() {
        elevenStockIns();
        openTab();
        // One load-more reply of the finance flow request fails; the rows already shown must stay,
        // and asking again must bring all 11.
        StockShop.failOneLoadMore(tab.findViewById(R.id.smart_refresh), list, "invoicing/stock/getFinanceFlowing", 11);
    }
}
