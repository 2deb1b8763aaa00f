package com.sytelor.sale.ui.finance;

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
import com.sytelor.sale.ui.stock.StockShop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J40, J41, J42: the finance tab and the receipt and order it opens. */
@RunWith(RobolectricTestRunner.class)
public class FinanceTabTest {

    private StockShop shop;
    private String home;
    private String second;
    private MainActivity main;
    private View tab;
    private RecyclerView list;

    @Before
    public void setUp() {
        shop = new StockShop();
        home = shop.warehouse("默认仓库");
        second = shop.warehouse("二号仓");
    }

    /** apple in 5 x 6 (home), apple out 2 x 10 + fee 1 (home), cola in 4 x 3 (second). */
    private void trade() {
        String apple = shop.goods("苹果", "694001", shop.option(0, "水果"), "10", "6");
        String cola = shop.goods("可乐", "694002", shop.option(0, "饮料"), "5", "3");
        shop.stockIn(home, apple, 5);
        shop.stockOut(home, apple, 2, "1", "少放冰");
        shop.stockIn(second, cola, 4);
    }

    private void openTab() {
        main = StandIn.signIn(shop.phone, StockShop.PASSWORD);
        StandIn.click(main, R.id.tv_finance);
        tab = main.getSupportFragmentManager().findFragmentByTag("finance").getView();
        list = tab.findViewById(R.id.list_finance);
    }

    private List<String> names() {
        return StockShop.rows(list, R.id.tv_name);
    }

    private void awaitNames(String... names) {
        StandIn.await(() -> names().equals(Arrays.asList(names)));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private void awaitTotals(String in, String out, String gross) {
        StandIn.await(() -> text(tab, R.id.tv_warehousing_volume).equals(in + "(元)")
                && text(tab, R.id.tv_outgoing_amount).equals(out + "(元)")
                && text(tab, R.id.tv_gross_profit).equals(gross + "(元)"));
    }

    @Test
    public void financeShowsTotalsAndMovementsWithFilters() {
        trade();
        openTab();
        awaitNames("可乐", "苹果", "苹果");
        awaitTotals("42.00", "21.00", "9.00");
        assertEquals(Arrays.asList("入库", "出库", "入库"), StockShop.rows(list, R.id.tv_label));
        assertEquals(Arrays.asList("入库数量：4", "出库数量：2", "入库数量：5"), StockShop.rows(list, R.id.tv_num));
        assertTrue(StockShop.rows(list, R.id.tv_type).get(1).startsWith("出库单号：CK"));

        StandIn.click(tab.findViewById(R.id.tv_stock));
        StockShop.pick(2);
        awaitNames("可乐");
        awaitTotals("12.00", "0.00", "0.00");
        assertEquals("二号仓", text(tab, R.id.tv_stock));

        StandIn.click(tab.findViewById(R.id.tv_stock));
        StockShop.pick(0);
        StandIn.click(tab.findViewById(R.id.tv_sort));
        StockShop.pick(1);
        awaitNames("苹果", "苹果");
        awaitTotals("42.00", "21.00", "9.00");

        StandIn.click(tab.findViewById(R.id.tv_sort));
        StockShop.pick(0);
        StockShop.search(tab, "可");
        awaitNames("可乐");
        StockShop.search(tab, "没有的东西");
        View content = tab.findViewById(R.id.smart_refresh);
        StandIn.await(() -> content.getVisibility() == View.GONE);
    }

    @Test
    public void stockInRowOpensItsReceipt() {
        trade();
        openTab();
        awaitNames("可乐", "苹果", "苹果");
        String number = text(list.getChildAt(0), R.id.tv_type).substring("入库单号：".length());
        StandIn.click(list.getChildAt(0));

        WarehouseReceiptDetailActivity receipt = StandIn.next(main, WarehouseReceiptDetailActivity.class);
        StandIn.await(() -> text(receipt, R.id.tv_warehouse_receipt).equals(number));
        assertEquals(shop.phone, text(receipt, R.id.tv_experienced_person));
        assertEquals("二号仓", text(receipt, R.id.tv_warehouse));
        assertTrue(text(receipt, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d.*"));
        RecyclerView goods = receipt.findViewById(R.id.list_goods);
        StandIn.await(() -> goods.getChildCount() == 1);
        View row = goods.getChildAt(0);
        assertEquals("可乐", text(row, R.id.tv_name));
        assertEquals("入库数量：", text(row, R.id.tv_type));
        assertEquals("4", text(row, R.id.tv_num));
        assertEquals("3.00", text(row, R.id.tv_price));
    }

    @Test
    public void stockOutRowOpensItsOrder() {
        trade();
        openTab();
        awaitNames("可乐", "苹果", "苹果");
        String number = text(list.getChildAt(1), R.id.tv_type).substring("出库单号：".length());
        StandIn.click(list.getChildAt(1));

        OutboundOrderDetailActivity order = StandIn.next(main, OutboundOrderDetailActivity.class);
        StandIn.await(() -> text(order, R.id.tv_warehouse_receipt).equals(number));
        assertEquals(shop.phone, text(order, R.id.tv_person));
        assertEquals("市场价", text(order, R.id.tv_sale_type));
        assertEquals("默认仓库", text(order, R.id.tv_warehouse));
        assertEquals("￥1.00", text(order, R.id.tv_fee));
        assertEquals("￥21.00", text(order, R.id.tv_take));
        assertEquals("微信", text(order, R.id.tv_count));
        assertEquals("少放冰", text(order, R.id.tv_remark));
        RecyclerView goods = order.findViewById(R.id.list_goods);
        StandIn.await(() -> goods.getChildCount() == 1);
        View row = goods.getChildAt(0);
        assertEquals("苹果", text(row, R.id.tv_name));
        assertEquals("出库数量：", text(row, R.id.tv_type));
        assertEquals("2", text(row, R.id.tv_num));
        assertEquals("10.00", text(row, R.id.tv_price));
    }

    @Test
    public void loadingMoreThroughTheScrollingListStopsAtTheLastPage() {
        String pear = shop.goods("梨", "694003", shop.option(0, "水果"), "4", "2");
        for (int i = 1; i <= 11; i++) {
            shop.stockIn(home, pear, i);
        }
        openTab();
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        ViewGroup refresh = tab.findViewById(R.id.smart_refresh);
        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        StandIn.await(() -> list.getAdapter().getItemCount() == 11);
        StockShop.swipeUp(refresh);
        StockShop.swipeUp(refresh);
        assertEquals("没有更多数据了", StockShop.footer(refresh));
        assertEquals(11, list.getAdapter().getItemCount());
        List<String> nums = StockShop.rows(list, R.id.tv_num);
        assertEquals(Collections.singletonList("入库数量：1"), nums.subList(nums.size() - 1, nums.size()));
    }
}
