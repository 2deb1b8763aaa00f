package com.sytelor.sale.ui.stock;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sytelor.sale.R;
import com.sytelor.sale.StandIn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh store of its own, filled through the stand-in's HTTP endpoints (goods, warehouses and
 * stock-in/out are other jobs' screens), so the figures depend on one test only; and the gestures
 * the stock and finance tests share.
 */
public final class StockShop {

    public static final String PASSWORD = "123456";

    public final String phone;
    private String token = "";

    /** Registers an account with its own store and default warehouse 默认仓库. */
    public StockShop() {
        phone = StandIn.freshPhone();
        call("GET", "basic/sms/send/free/vericode?phone=" + phone, null);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", StandIn.server().lastCode(phone));
        body.addProperty("pwd", PASSWORD);
        body.addProperty("storeName", "店" + phone);
        token = call("POST", "invoicing/account/register", body.toString()).getAsJsonObject()
                .get("accessToken").getAsString();
    }

    /** A category (skuType 0) or unit (1); its id. */
    public String option(int skuType, String name) {
        call("POST", "invoicing/goods/skuAdd?skuType=" + skuType + "&name=" + enc(name), null);
        return idOf(call("GET", "invoicing/goods/goodsSkuList?skuType=" + skuType, null), name);
    }

    /** A goods item with the given prices; its id. */
    public String goods(String name, String barCode, String categoryId, String market, String supply) {
        call("POST", "invoicing/goods/goodsAdd?name=" + enc(name) + "&barCode=" + barCode
                + "&classificationId=" + categoryId + "&unitId=" + option(1, "件" + name)
                + "&unitWeight=1&marketPrice=" + market + "&supplyPrice=" + supply, null);
        return idOf(call("GET", "invoicing/goods/findGoodsList?goodsName=" + enc(name), null)
                .getAsJsonObject().get("datas"), name);
    }

    /** The warehouse of that name, made unless it is the default one; its id. */
    public String warehouse(String name) {
        if (!name.equals("默认仓库")) {
            call("POST", "invoicing/home/warehouseAddAndUpdate?defaultType=1&name=" + enc(name), null);
        }
        return idOf(call("POST", "invoicing/home/findGoodsList?size=100", null).getAsJsonObject().get("datas"), name);
    }

    /** A stock-in at the goods' supply price; its businessId. */
    public String stockIn(String warehouseId, String goodsId, int num) {
        return save("saveStockRK", warehouseId, goodsId, num, "");
    }

    /** A stock-out at the goods' market price plus the fee, paid by WeChat (2); its businessId. */
    public String stockOut(String warehouseId, String goodsId, int num, String fee, String remark) {
        return save("saveStockCK", warehouseId, goodsId, num, "&payType=2&freightPrice=" + fee + "&remark=" + enc(remark));
    }

    private String save(String path, String warehouseId, String goodsId, int num, String more) {
        String lines = "[{\"id\":\"" + goodsId + "\",\"stockNum\":" + num + "}]";
        return call("GET", "invoicing/home/" + path + "?jxcWarehouseId=" + warehouseId
                + "&stockGoodsModelListJson=" + enc(lines) + more, null).getAsJsonObject().get("businessId").getAsString();
    }

    private static String idOf(JsonElement list, String name) {
        for (JsonElement e : list.getAsJsonArray()) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no " + name);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private JsonElement call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandIn.server().baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Access-Token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            JsonObject reply = new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
            assertEquals(path + ": " + reply.get("message"), 200, reply.get("code").getAsInt());
            return reply.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- on screen ----

    /** The text of the view with the id in each shown row of the list, top to bottom. */
    public static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(StandIn.text(list.getChildAt(i), id));
        }
        return out;
    }

    /** Waits until the shown rows of the list have these texts in the view with the id. */
    public static void awaitRows(RecyclerView list, int id, String... texts) {
        StandIn.await(() -> rows(list, id).equals(Arrays.asList(texts)));
    }

    /** Types in the page's search box and presses the keyboard's search key. */
    public static void search(View page, String text) {
        TextView box = page.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging the content of the refresh layout up by 3000 px. */
    public static void swipeUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 60; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 610, MotionEvent.ACTION_UP, x, y - 3000, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Swipes the list of the refresh layout from its first page of 10 rows to its last, which ends it
     * with all the rows.
     */
    public static void pageToTheEnd(ViewGroup refresh, RecyclerView list, int all) {
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        swipeUp(refresh);
        swipeUp(refresh);
        StandIn.await(() -> list.getAdapter().getItemCount() == all);
        swipeUp(refresh);
        swipeUp(refresh);
        assertEquals("没有更多数据了", footer(refresh));
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /**
     * The request for the list's second page fails once: its first page of 10 rows stays shown, and
     * loading more again brings the rest, up to all.
     */
    public static void failOneLoadMore(SmartRefreshLayout refresh, RecyclerView list, String path, int all) {
        StandIn.await(() -> list.getAdapter().getItemCount() == 10);
        StandIn.server().failNext(path);
        assertTrue(refresh.autoLoadMore());
        StandIn.awaitToast("网络延迟，请稍后重试");
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertTrue(refresh.autoLoadMore());
        StandIn.await(() -> list.getAdapter().getItemCount() == all);
    }

    /** The status line under the list of the refresh layout, "" while hidden. */
    public static String footer(ViewGroup refresh) {
        View footer = refresh.getChildAt(refresh.getChildCount() - 1);
        return footer.getVisibility() == View.VISIBLE ? ((TextView) footer).getText().toString() : "";
    }
}
