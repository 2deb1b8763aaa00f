package com.sytelor.sale.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.SourceData;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;
import com.sytelor.sale.ui.main.weight.MainActivity;
import com.sytelor.sale.ui.main.weight.ManualInputBarcodeActivity;
import com.sytelor.sale.ui.main.weight.MyCaptureManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.robolectric.android.controller.ActivityController;

import stubserver.Data;
import stubserver.Goods;
import stubserver.Movement;
import stubserver.Stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store of its own per test with goods and stock, and the user's hands on the scanner and lists. */
final class StockFixture {

    static final String PASSWORD = "123456";

    final String phone;
    final Data data;
    final Data.Store store;
    final Data.Warehouse warehouse;

    StockFixture(String phone) {
        this.phone = phone;
        data = StandIn.server().data();
        store = StandIn.newStore(phone, PASSWORD, "店铺" + phone);
        warehouse = data.warehouses.first(w -> w.storeId == store.id);
    }

    Data.Warehouse warehouse(String name) {
        Data.Warehouse w = new Data.Warehouse();
        w.storeId = store.id;
        w.name = name;
        return data.warehouses.insert(w);
    }

    Goods goods(String name, String barCode, String supply, String market) {
        Goods g = new Goods();
        g.storeId = store.id;
        g.name = name;
        g.barCode = barCode;
        g.supplyPrice = new BigDecimal(supply);
        g.marketPrice = new BigDecimal(market);
        return data.goods.insert(g);
    }

    void stock(Data.Warehouse w, Goods g, int num) {
        Stock s = new Stock();
        s.storeId = store.id;
        s.warehouseId = w.id;
        s.goodsId = g.id;
        s.num = BigDecimal.valueOf(num);
        data.stock.insert(s);
    }

    String stockOf(Data.Warehouse w, Goods g) {
        Stock s = data.stock.first(r -> r.warehouseId == w.id && r.goodsId == g.id);
        return s == null ? "none" : s.num.toPlainString();
    }

    List<Movement> movements() {
        return data.movements.where(m -> m.storeId == store.id);
    }

    MainActivity signIn() {
        return StandIn.signIn(phone, PASSWORD);
    }

    /** The text of the screen's own view with the id, not of a list row's. */
    static String text(Activity a, int id) {
        return ((TextView) own(a.getWindow().getDecorView(), id)).getText().toString();
    }

    private static View own(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = own(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list_goods)).getAdapter().getItemCount();
    }

    static String rowText(Activity a, int position, int id) {
        return StandIn.text(StandIn.row(a.findViewById(R.id.list_goods), position), id);
    }

    static void clickRow(Activity a, int position, int id) {
        StandIn.click(StandIn.row(a.findViewById(R.id.list_goods), position).findViewById(id));
    }

    /** Clicks the home tile at the position; the scanner opens. */
    static CustomCaptureActivity tile(MainActivity main, int position) {
        StandIn.click(StandIn.row(main.findViewById(R.id.list_function), position));
        return scanner(main);
    }

    /**
     * The scanner the screen started. It asks for the camera, a device that is not here: the request
     * stays unanswered and is taken off the list of started activities.
     */
    static CustomCaptureActivity scanner(Activity from) {
        CustomCaptureActivity scanner = StandIn.next(from, CustomCaptureActivity.class);
        Intent ask = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        return scanner;
    }

    /**
     * The camera decoded the code: the capture manager gets the decoded result as on a phone
     * (CaptureManager's decode callback passes it to returnResult after a beep, which needs a
     * sound device).
     */
    static void decode(CustomCaptureActivity scanner, String code) throws Exception {
        Field field = CustomCaptureActivity.class.getDeclaredField("captureManager");
        field.setAccessible(true);
        SourceData frame = new SourceData(new byte[8 * 8 * 3 / 2], 8, 8, ImageFormat.NV21, 0);
        frame.setCropRect(new Rect(0, 0, 8, 8));
        Method returnResult = MyCaptureManager.class.getDeclaredMethod("returnResult", BarcodeResult.class);
        returnResult.setAccessible(true);
        returnResult.invoke(field.get(scanner), new BarcodeResult(new Result(code, null, null, BarcodeFormat.EAN_13), frame));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens manual input from the scanner, types the code and confirms it (the title bar's right side). */
    static ManualInputBarcodeActivity manual(CustomCaptureActivity scanner, String code) {
        StandIn.click(scanner, R.id.iv_manual_input);
        ManualInputBarcodeActivity manual = StandIn.next(scanner, ManualInputBarcodeActivity.class);
        StandIn.type(manual, R.id.et_barcode, code);
        StandIn.clickTitleRight(manual.getWindow().getDecorView());
        return manual;
    }

    /** The scanner, started for a result from the order screen, finished: the order screen gets its result. */
    static void returned(Activity order, CustomCaptureActivity scanner) {
        assertTrue(scanner.isFinishing());
        StandIn.returnResult(order, scanner);
    }

    /** Taps 添加 on the order screen and the camera decodes the code there: the order gets it. */
    static void scanMore(Activity order, String code) throws Exception {
        StandIn.click(order, R.id.tv_add);
        CustomCaptureActivity scanner = scanner(order);
        decode(scanner, code);
        returned(order, scanner);
    }

    /**
     * A code typed in the scanner that the order screen started: the scanner gets it back and starts
     * the order screen again, which (singleTask, below the scanner in the task) gets it in onNewIntent.
     */
    static void typed(ActivityController<? extends Activity> order, CustomCaptureActivity scanner, String code)
            throws Exception {
        ManualInputBarcodeActivity manual = manual(scanner, code);
        StandIn.returnResult(scanner, manual);
        Intent again = StandIn.await(() -> shadowOf(scanner).getNextStartedActivity());
        assertEquals(order.get().getClass().getName(), again.getComponent().getClassName());
        ActivityInfo info = order.get().getPackageManager().getActivityInfo(again.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        order.newIntent(again);
        returned(order.get(), scanner);
    }
}
