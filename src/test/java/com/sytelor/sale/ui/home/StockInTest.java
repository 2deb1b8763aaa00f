/*
 * Drives stock-in end to end against the stub server. A fixture builds a store, goods and
 * warehouses and signs in; the first home tile opens the scanner, and a decoded or typed barcode
 * opens the receipt screen. Each test reads the receipt's views, then checks what the server
 * recorded through the fixture's stock and movement queries. Rows are priced at the goods' cost,
 * not the sale price, and the home stock-in figure only changes after its refresh button is
 * pressed.
 */
package com.sytelor.sale.ui.home;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.home.weight.WarehouseReceiptActivity;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Data;
import stubserver.Goods;
import stubserver.Movement;

import static com.sytelor.sale.ui.home.StockFixture.clickRow;
import static com.sytelor.sale.ui.home.StockFixture.rowText;
import static com.sytelor.sale.ui.home.StockFixture.rows;
import static com.sytelor.sale.ui.home.StockFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15, J16: stock-in by barcode from the home tile. */
@RunWith(RobolectricTestRunner.class)
public class StockInTest {

    @Test
    public void scannedGoodsGoInToTheChosenWarehouse() throws Exception {
        // Each test signs up a phone of its own, so its store, goods and movements do not mix with
        // those of other tests.
        StockFixture f = new StockFixture("13766600101");
        Goods cola = f.goods("可乐", "6900000101011", "2.50", "3.00");
        Data.Warehouse second = f.warehouse("二号仓");
        MainActivity main = f.signIn();

        CustomCaptureActivity scanner = StockFixture.tile(main, 0);
        // The scanner reached from the home tile carries OPEN_TYPE 1; the receipt's own add button
        // opens it with 3 instead.
        assertEquals(1, scanner.getIntent().getIntExtra("OPEN_TYPE", 0));
        StockFixture.decode(scanner, cola.barCode);
        WarehouseReceiptActivity receipt = StandIn.next(scanner, WarehouseReceiptActivity.class);
        StandIn.await(() -> rows(receipt) == 1);
        assertTrue(text(receipt, R.id.tv_order_num).startsWith("RK"));
        assertEquals(f.phone, text(receipt, R.id.tv_manager));
        assertEquals("默认仓库", text(receipt, R.id.tv_stock));
        assertEquals("可乐", rowText(receipt, 0, R.id.tv_name));
        // Both totals start from one unit at cost: 1 × 2.50 shows as 2.5.
        assertEquals("1", text(receipt, R.id.tv_num));
        assertEquals("2.5", text(receipt, R.id.tv_count_price));

        clickRow(receipt, 0, R.id.iv_add);
        clickRow(receipt, 0, R.id.iv_add);
        // Quantity goes 1 → 2 → 3 → 2, and the footer follows: 2 units × 2.50 cost = 5.0.
        clickRow(receipt, 0, R.id.iv_reduce);
        assertEquals("2", rowText(receipt, 0, R.id.tv_num));
        assertEquals("2", text(receipt, R.id.tv_num));
        assertEquals("5.0", text(receipt, R.id.tv_count_price));
        // Picks the entry after the default warehouse, so the goods must land away from the
        // default.
        StandIn.choose(receipt.findViewById(R.id.ll_stock), R.id.list_stock, 1);
        assertEquals("二号仓", text(receipt, R.id.tv_stock));

        // The number is read before confirming because the screen finishes on success, and the
        // recorded movement must carry the same number.
        String number = text(receipt, R.id.tv_order_num);
        StandIn.click(receipt, R.id.tv_confirm);
        StandIn.awaitToast("入库成功");
        assertTrue(receipt.isFinishing());
        assertEquals("2", f.stockOf(second, cola));
        // "none" means the default warehouse has no stock record for the goods at all, not a zero
        // count.
        assertEquals("none", f.stockOf(f.warehouse, cola));
        Movement in = f.movements().get(0);
        assertEquals(Movement.IN, in.stockType);
        assertEquals(number, in.stockOrder);
        // BigDecimal compareTo ignores scale, so 5.00 and 5.0 both pass where equals would not.
        assertEquals(0, new BigDecimal("5.00").compareTo(in.amount));
        assertEquals(0, new BigDecimal("2.50").compareTo(in.lines.get(0).price));

        // The home figures read the movement.
        StandIn.click(main, R.id.iv_refresh);
        // The figure is awaited because the refresh reloads asynchronously; it shows two decimals,
        // unlike the receipt.
        StandIn.await(() -> "5.00".equals(text(main, R.id.tv_warehousing_money)));
    }

    @Test
    public void moreCodesScannedOrTypedJoinTheReceipt() throws Exception {
        StockFixture f = new StockFixture("13766600102");
        Goods cola = f.goods("可乐", "6900000102011", "2.00", "3.00");
        Goods tea = f.goods("绿茶", "6900000102028", "1.00", "2.00");
        Goods milk = f.goods("牛奶", "6900000102035", "4.00", "5.00");
        MainActivity main = f.signIn();

        CustomCaptureActivity scanner = StockFixture.tile(main, 0);
        // Typing the code by hand leads to the same receipt as a camera scan; the controller is
        // kept so the receipt can take back later scanner results.
        StockFixture.manual(scanner, cola.barCode);
        ActivityController<WarehouseReceiptActivity> receipt = StandIn.open(scanner, WarehouseReceiptActivity.class);
        StandIn.await(() -> rows(receipt.get()) == 1);

        StandIn.click(receipt.get(), R.id.tv_add);
        scanner = StockFixture.scanner(receipt.get());
        // The add button reopens the scanner with OPEN_TYPE 3, so the code comes back to this
        // receipt rather than opening a new one.
        assertEquals(3, scanner.getIntent().getIntExtra("OPEN_TYPE", 0));
        StockFixture.decode(scanner, tea.barCode);
        StockFixture.returned(receipt.get(), scanner);
        StandIn.await(() -> rows(receipt.get()) == 2);

        StandIn.click(receipt.get(), R.id.tv_add);
        // An unknown code typed from the receipt only raises a toast; milk is expected at row 2
        // below, so this code must add no row.
        StockFixture.typed(receipt, StockFixture.scanner(receipt.get()), "6900000102999");
        StandIn.awaitToast("找不到条码对应商品");

        StandIn.click(receipt.get(), R.id.tv_add);
        StockFixture.typed(receipt, StockFixture.scanner(receipt.get()), milk.barCode);
        StandIn.await(() -> rows(receipt.get()) == 3);
        assertEquals("牛奶", rowText(receipt.get(), 2, R.id.tv_name));
        assertEquals("3", text(receipt.get(), R.id.tv_num));
        // Three rows at one unit each: 2.00 + 1.00 + 4.00 cost = 7.0.
        assertEquals("7.0", text(receipt.get(), R.id.tv_count_price));

        StandIn.click(receipt.get(), R.id.tv_confirm);
        StandIn.awaitToast("入库成功");
        for (Goods g : new Goods[]{cola, tea, milk}) {
            assertEquals("1", f.stockOf(f.warehouse, g));
        }
        // One movement holds all three goods as separate lines.
        assertEquals(3, f.movements().get(0).lines.size());
    }

    @Test
    public void stockInChecks() throws Exception {
        StockFixture f = new StockFixture("13766600103");
        Goods cola = f.goods("可乐", "6900000103011", "2.00", "3.00");
        MainActivity main = f.signIn();

        // An unknown barcode: no receipt.
        CustomCaptureActivity scanner = StockFixture.tile(main, 0);
        // A code matching no goods still opens the receipt, which shows a toast and finishes
        // itself.
        StockFixture.decode(scanner, "6900000103999");
        WarehouseReceiptActivity unknown = StandIn.next(scanner, WarehouseReceiptActivity.class);
        StandIn.awaitToast("没有相关入库商品");
        assertTrue(unknown.isFinishing());

        // "-" at 1 removes the row once confirmed: nothing to save.
        scanner = StockFixture.tile(main, 0);
        StockFixture.decode(scanner, cola.barCode);
        WarehouseReceiptActivity receipt = StandIn.next(scanner, WarehouseReceiptActivity.class);
        StandIn.await(() -> rows(receipt) == 1);
        clickRow(receipt, 0, R.id.iv_reduce);
        assertEquals(1, rows(receipt));
        StandIn.clickDialog(R.id.tv_confirm);
        assertEquals(0, rows(receipt));
        // With the row gone both totals fall to zero.
        assertEquals("0", text(receipt, R.id.tv_num));
        assertEquals("0.0", text(receipt, R.id.tv_count_price));
        StandIn.click(receipt, R.id.tv_confirm);
        StandIn.awaitToast("请先添加需入库的商品");
        // Confirming an empty receipt is refused and nothing is recorded.
        assertTrue(f.movements().isEmpty());

        // A store without warehouses.
        StockFixture bare = new StockFixture("13766600104");
        Goods juice = bare.goods("果汁", "6900000104011", "2.00", "3.00");
        // Deletes every warehouse of the second store straight from the stub data, so the store
        // has none when the receipt opens.
        bare.data.warehouses.removeWhere(w -> w.storeId == bare.store.id);
        scanner = StockFixture.tile(bare.signIn(), 0);
        StockFixture.decode(scanner, juice.barCode);
        WarehouseReceiptActivity none = StandIn.next(scanner, WarehouseReceiptActivity.class);
        StandIn.awaitToast("请先创建仓库");
        assertTrue(none.isFinishing());
    }

    @Test
    public void goodsScannedAfterTheReceiptFailedToLoadAreNotSubmitted() throws Exception {
        StockFixture f = new StockFixture(StandIn.freshPhone());
        Goods cola = f.goods("可乐", "6900000104011", "2.00", "3.00");
        CustomCaptureActivity scanner = StockFixture.tile(f.signIn(), 0);
        // The stock-in order request fails once, while the receipt is loading.
        StandIn.server().failNext("invoicing/home/getStockOrderIn");
        StockFixture.decode(scanner, cola.barCode);
        WarehouseReceiptActivity receipt = StandIn.next(scanner, WarehouseReceiptActivity.class);
        StandIn.awaitToast("网络延迟，请稍后重试");

        // A row can still be added after the failure, but confirming is refused with a
        // load-failure toast and no movement is recorded.
        StockFixture.scanMore(receipt, cola.barCode);
        StandIn.await(() -> rows(receipt) == 1);
        StandIn.click(receipt, R.id.tv_confirm);
        StandIn.awaitToast("入库单加载失败");
        assertTrue(f.movements().isEmpty());
    }
}
