/*
 * Checks stock-out by barcode: the second home tile opens the scanner, a code opens the outbound
 * order, and confirming leads to a success screen from which the detail or another stock-out can
 * be opened. Rows are priced at the goods' sale price and each quantity is limited by the stock
 * the row shows; the order adds an optional other fee and a pay way. After each confirm the stub
 * server's stock and movement records are checked. Two tests make the server refuse a request once
 * and check that the order then refuses to submit.
 */
package com.sytelor.sale.ui.home;

import android.content.Intent;
import android.widget.ImageView;

import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.home.weight.OutboundDetailActivity;
import com.sytelor.sale.ui.home.weight.OutboundOrderActivity;
import com.sytelor.sale.ui.home.weight.OutboundSuccessActivity;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.Goods;
import stubserver.Movement;

import static com.sytelor.sale.ui.home.StockFixture.clickRow;
import static com.sytelor.sale.ui.home.StockFixture.rowText;
import static com.sytelor.sale.ui.home.StockFixture.rows;
import static com.sytelor.sale.ui.home.StockFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J17-J19: stock-out by barcode from the home tile, its success screen and detail. */
@RunWith(RobolectricTestRunner.class)
public class StockOutTest {

    /** Home tile 2, the camera decodes the code: the outbound order with the goods at 1. */
    private static OutboundOrderActivity scanOut(MainActivity main, String code) throws Exception {
        // Tile index 1 is the second tile; its scanner carries OPEN_TYPE 2, and the order is
        // returned only once its first row has loaded.
        CustomCaptureActivity scanner = StockFixture.tile(main, 1);
        assertEquals(2, scanner.getIntent().getIntExtra("OPEN_TYPE", 0));
        StockFixture.decode(scanner, code);
        OutboundOrderActivity order = StandIn.next(scanner, OutboundOrderActivity.class);
        StandIn.await(() -> rows(order) == 1);
        return order;
    }

    @Test
    public void stockOutTakesQuantitiesWithPayWayFeeAndRemark() throws Exception {
        StockFixture f = new StockFixture("13766600201");
        Goods cola = f.goods("可乐", "6900000201011", "2.00", "3.00");
        // Puts 2 units of cola in the default warehouse, which caps the quantity at 2.
        f.stock(f.warehouse, cola, 2);
        MainActivity main = f.signIn();

        OutboundOrderActivity order = scanOut(main, cola.barCode);
        assertTrue(text(order, R.id.tv_order_num).startsWith("CK"));
        assertEquals("默认仓库", text(order, R.id.tv_stock));
        assertEquals("库存：2", rowText(order, 0, R.id.tv_stock));
        // Two presses try 1 → 2 → 3; the second is refused with a stock toast, so the quantity
        // stays at the 2 units stocked.
        clickRow(order, 0, R.id.iv_add);
        clickRow(order, 0, R.id.iv_add);
        StandIn.awaitToast("商品库存不足");
        assertEquals("2", rowText(order, 0, R.id.tv_num));
        // The order prices at the sale price: 2 × 3.00 = 6.0.
        assertEquals("6.0", text(order, R.id.tv_count_price));

        // Chooses the second pay way in the menu; the movement below records it as payType 2.
        StandIn.choose(order.findViewById(R.id.ll_pay_way), R.id.list_menu, 1);
        assertEquals("微信", text(order, R.id.tv_pay_way));
        StandIn.type(order, R.id.et_other_fee, "1.5");
        // The fee label adds the other fee to the goods: 6.0 + 1.5 = 7.5.
        assertEquals("￥7.5", text(order, R.id.tv_fee));
        StandIn.type(order, R.id.et_remark, "送货上门");
        String number = text(order, R.id.tv_order_num);
        StandIn.click(order, R.id.tv_confirm);

        OutboundSuccessActivity success = StandIn.next(order, OutboundSuccessActivity.class);
        assertEquals(number, text(success, R.id.tv_num));
        // Stock falls from 2 to 0, and the success screen shows the same order number the order
        // had.
        assertEquals("0", f.stockOf(f.warehouse, cola));
        Movement out = f.movements().get(0);
        assertEquals(2, out.payType);
        assertEquals(0, new BigDecimal("1.5").compareTo(out.freightPrice));
        assertEquals(0, new BigDecimal("7.5").compareTo(out.amount));
        assertEquals("送货上门", out.remark);

        // The home figures read the movement: sales 6 + fee 1.5, less the goods' cost 4.
        StandIn.click(main, R.id.iv_refresh);
        StandIn.await(() -> "7.50".equals(text(main, R.id.tv_out_of_stock_money)));
        // One stock-out is counted.
        assertEquals("1", text(main, R.id.tv_out_count));
        assertEquals("3.50", text(main, R.id.tv_gross_profit));
    }

    @Test
    public void moreCodesScannedOrTypedJoinTheOrder() throws Exception {
        StockFixture f = new StockFixture("13766600202");
        Goods cola = f.goods("可乐", "6900000202011", "2.00", "3.00");
        Goods tea = f.goods("绿茶", "6900000202028", "1.00", "2.00");
        Goods milk = f.goods("牛奶", "6900000202035", "4.00", "5.00");
        for (Goods g : new Goods[]{cola, tea, milk}) {
            // Five units of each goods, so one of each can go out.
            f.stock(f.warehouse, g, 5);
        }
        MainActivity main = f.signIn();

        CustomCaptureActivity scanner = StockFixture.tile(main, 1);
        StockFixture.manual(scanner, cola.barCode);
        ActivityController<OutboundOrderActivity> order = StandIn.open(scanner, OutboundOrderActivity.class);
        StandIn.await(() -> rows(order.get()) == 1);

        StandIn.click(order.get(), R.id.tv_add);
        scanner = StockFixture.scanner(order.get());
        // The order's add button opens the scanner with OPEN_TYPE 4, so the code comes back to
        // this order.
        assertEquals(4, scanner.getIntent().getIntExtra("OPEN_TYPE", 0));
        StockFixture.decode(scanner, tea.barCode);
        StockFixture.returned(order.get(), scanner);
        StandIn.await(() -> rows(order.get()) == 2);

        StandIn.click(order.get(), R.id.tv_add);
        StockFixture.typed(order, StockFixture.scanner(order.get()), "6900000202999");
        // The unknown code adds no row, so milk is still the third row below.
        StandIn.awaitToast("找不到条码对应商品");

        StandIn.click(order.get(), R.id.tv_add);
        StockFixture.typed(order, StockFixture.scanner(order.get()), milk.barCode);
        StandIn.await(() -> rows(order.get()) == 3);
        assertEquals("库存：5", rowText(order.get(), 2, R.id.tv_stock));
        assertEquals("3", text(order.get(), R.id.tv_num));
        // One unit of each at sale price: 3.00 + 2.00 + 5.00 = 10.0.
        assertEquals("10.0", text(order.get(), R.id.tv_count_price));

        StandIn.click(order.get(), R.id.tv_confirm);
        StandIn.next(order.get(), OutboundSuccessActivity.class);
        for (Goods g : new Goods[]{cola, tea, milk}) {
            // Each stock drops from 5 to 4.
            assertEquals("4", f.stockOf(f.warehouse, g));
        }
        assertEquals(3, f.movements().get(0).lines.size());
    }

    @Test
    public void successShowsTheDetailAndStartsAnotherStockOut() throws Exception {
        StockFixture f = new StockFixture("13766600203");
        Goods cola = f.goods("可乐", "6900000203011", "2.00", "3.00");
        // Three units, so after this stock-out of one the next order shows 2 left.
        f.stock(f.warehouse, cola, 3);
        MainActivity main = f.signIn();
        OutboundOrderActivity order = scanOut(main, cola.barCode);
        StandIn.type(order, R.id.et_other_fee, "2");
        StandIn.type(order, R.id.et_remark, "老客户");
        StandIn.click(order, R.id.tv_confirm);
        OutboundSuccessActivity success = StandIn.next(order, OutboundSuccessActivity.class);
        // The success screen's intent is kept so the screen can be built again after it has gone
        // on to the detail.
        Intent shown = success.getIntent();

        StandIn.click(success, R.id.tv_see);
        OutboundDetailActivity detail = StandIn.next(success, OutboundDetailActivity.class);
        StandIn.await(() -> text(detail, R.id.tv_order_num).startsWith("CK"));
        assertEquals(text(success, R.id.tv_num), text(detail, R.id.tv_order_num));
        assertEquals("可乐", rowText(detail, 0, R.id.tv_name));
        assertEquals("1", rowText(detail, 0, R.id.tv_num));
        // The detail lists the row at its sale price with two decimals, unlike the order screen.
        assertEquals("3.00", rowText(detail, 0, R.id.tv_price));
        assertEquals("2.00", text(detail, R.id.tv_other_fee));
        // The actual price adds the other fee: 3.00 + 2.00 = 5.00.
        assertEquals("5.00", text(detail, R.id.tv_actual_price));
        // No pay way was chosen, so the detail shows the one the order starts with.
        assertEquals("现金", text(detail, R.id.tv_pay_way));
        assertEquals("老客户", text(detail, R.id.tv_remark));

        // Rebuilt from the kept intent, so the again button is tried on a screen that has not
        // already opened the detail.
        success = Robolectric.buildActivity(OutboundSuccessActivity.class, shown).setup().get();
        StandIn.click(success, R.id.tv_again);
        // The again button finishes the success screen and opens the scanner with the same
        // OPEN_TYPE 2 as the home tile.
        assertTrue(success.isFinishing());
        CustomCaptureActivity scanner = StockFixture.scanner(success);
        assertEquals(2, scanner.getIntent().getIntExtra("OPEN_TYPE", 0));
        StockFixture.decode(scanner, cola.barCode);
        OutboundOrderActivity again = StandIn.next(scanner, OutboundOrderActivity.class);
        // The stock shown is 3 − 1 = 2, read fresh after the first stock-out.
        StandIn.await(() -> "库存：2".equals(rowText(again, 0, R.id.tv_stock)));
    }

    @Test
    public void stockOutChecks() throws Exception {
        StockFixture f = new StockFixture("13766600204");
        Goods cola = f.goods("可乐", "6900000204011", "2.00", "3.00");
        // Goods with no stock record at all, so its row shows 0.
        Goods empty = f.goods("空货", "6900000204028", "1.00", "2.00");
        Data.Warehouse second = f.warehouse("二号仓");
        // Only the second warehouse holds cola, while the order draws from the default warehouse.
        f.stock(second, cola, 2);
        MainActivity main = f.signIn();

        // Nothing in stock: "+" is refused.
        OutboundOrderActivity order = scanOut(main, empty.barCode);
        assertEquals("库存：0", rowText(order, 0, R.id.tv_stock));
        clickRow(order, 0, R.id.iv_add);
        StandIn.awaitToast("商品库存不足");
        // The quantity stays at the 1 a scan starts with.
        assertEquals("1", rowText(order, 0, R.id.tv_num));

        // The stock is in the other warehouse: taking it from the default one is refused.
        order = scanOut(main, cola.barCode);
        // The row shows 2 although the default warehouse holds none, so the screen lets the
        // quantity reach 2; only the confirm is refused.
        assertEquals("库存：2", rowText(order, 0, R.id.tv_stock));
        clickRow(order, 0, R.id.iv_add);
        // Clears the toast from the first case so the wait below can only match a toast raised by
        // this confirm.
        ShadowToast.reset();
        StandIn.click(order, R.id.tv_confirm);
        StandIn.awaitToast("商品库存不足");
        // The refused confirm leaves both warehouses unchanged and records no movement.
        assertEquals("2", f.stockOf(second, cola));
        assertEquals("none", f.stockOf(f.warehouse, cola));
        assertTrue(f.movements().isEmpty());

        // The other fee takes money only.
        StandIn.type(order, R.id.et_other_fee, "1.234");
        // A fee with three decimals adds nothing: the label stays at the goods' 2 × 3.00 = 6.0.
        assertEquals("￥6.0", text(order, R.id.tv_fee));

        // Rows removed after confirming: nothing to save.
        clickRow(order, 0, R.id.iv_delete);
        StandIn.clickDialog(R.id.tv_confirm);
        assertEquals(0, rows(order));
        // Totals fall to zero once the row is gone.
        assertEquals("0", text(order, R.id.tv_num));
        StandIn.click(order, R.id.tv_confirm);
        StandIn.awaitToast("请先添加需出库的商品");
        assertTrue(f.movements().isEmpty());
    }

    @Test
    public void aRowWithoutPhotosShowsNoPhotoOfTheRowBefore() throws Exception {
        StockFixture f = new StockFixture(StandIn.freshPhone());
        Goods cola = f.goods("可乐", "6900000206011", "2.00", "3.00");
        Goods tea = f.goods("绿茶", "6900000206028", "1.00", "2.00");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Writes a 4×3 JPEG in memory so the stub server has a real image to return as cola's
        // photo.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        cola.photos = f.data.storeUpload("image/jpeg", jpeg.toByteArray());
        OutboundOrderActivity order = scanOut(f.signIn(), cola.barCode);
        // Waits until the photo has loaded into the first row before that row is removed.
        StandIn.await(() -> ((ImageView) StandIn.row(order.findViewById(R.id.list_goods), 0)
                .findViewById(R.id.iv_image)).getDrawable() != null);

        clickRow(order, 0, R.id.iv_delete);
        StandIn.clickDialog(R.id.tv_confirm);
        // Tea has no photo and takes row 0 again, where cola's image was shown.
        StockFixture.scanMore(order, tea.barCode);
        StandIn.await(() -> rows(order) == 1);
        assertEquals("绿茶", rowText(order, 0, R.id.tv_name));
        // The row's image view must be empty, not left showing cola's photo.
        assertNull(((ImageView) StandIn.row(order.findViewById(R.id.list_goods), 0).findViewById(R.id.iv_image)).getDrawable());
    }

    @Test
    public void goodsScannedAfterTheOrderFailedToLoadAreNotSubmitted() throws Exception {
        StockFixture f = new StockFixture(StandIn.freshPhone());
        Goods cola = f.goods("可乐", "6900000207011", "2.00", "3.00");
        f.stock(f.warehouse, cola, 2);
        MainActivity main = f.signIn();
        CustomCaptureActivity scanner = StockFixture.tile(main, 1);
        // The stock-out order request fails once, while the order screen is loading.
        StandIn.server().failNext("invoicing/home/getStockOrderOut");
        StockFixture.decode(scanner, cola.barCode);
        OutboundOrderActivity order = StandIn.next(scanner, OutboundOrderActivity.class);
        StandIn.awaitToast("网络延迟，请稍后重试");

        // Scanning more still adds a row, yet confirming is refused and no movement is recorded.
        StockFixture.scanMore(order, cola.barCode);
        StandIn.await(() -> rows(order) == 1);
        StandIn.click(order, R.id.tv_confirm);
        StandIn.awaitToast("出库单加载失败");
        assertTrue(f.movements().isEmpty());
    }
}
