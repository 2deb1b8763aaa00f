// Stands in for the app's backend server: stock-in, stock-out, stock per warehouse and stock flow.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * invoicing/home/getStockOrderIn|Out, stockAddGoodsRK|CK, saveStockRK|CK, businessDetail (IHomeApi,
 * IStockApi) and invoicing/stock/findStockGoodsList, goodsPrice, getStockFlowing (IStockApi).
 * JSON names follow the beans the app reads: StockOrderBean, StockChooseBean, StockGoodsBean,
 * StockFlowBean, StockFlowDetailBean, StockFlowListBean, StockSearchBean, StockBean.
 * Everything works on the session's store; the storeId the app sends is not needed.
 * <p>
 * StockGoodsBean.num is the available stock (all warehouses of the store) and stockNum the
 * quantity picked. The app reads them differently per screen: the stock-in order keeps the
 * stockNum it gets as the picked quantity, while the stock-out order and both "add goods" answers
 * go through setNum(getStockNum()), which moves stockNum into num and starts the pick at 1. So
 * getStockOrderIn sends stockNum 1 and the other three send stockNum = num = the available stock.
 * <p>
 * A stock-in adds to the chosen warehouse at the lines' supply price; a stock-out takes from it at
 * the lines' market price plus the other fee and is refused ("商品库存不足") when the warehouse
 * holds less than asked. See Movement for the amounts the home and finance figures add up.
 */
public final class StockEndpoints {

    private StockEndpoints() {
    }

    public static void register(Server server) {
        server.route("GET", "invoicing/home/getStockOrderIn", req -> stockOrder(req, Movement.IN));
        server.route("GET", "invoicing/home/getStockOrderOut", req -> stockOrder(req, Movement.OUT));
        server.route("GET", "invoicing/home/stockAddGoodsRK", StockEndpoints::addGoods);
        server.route("GET", "invoicing/home/stockAddGoodsCK", StockEndpoints::addGoods);
        server.route("GET", "invoicing/home/saveStockRK", req -> save(req, Movement.IN));
        server.route("GET", "invoicing/home/saveStockCK", req -> save(req, Movement.OUT));
        server.route("GET", "invoicing/home/businessDetail", StockEndpoints::businessDetail);
        server.route("GET", "invoicing/stock/findStockGoodsList", StockEndpoints::stockGoodsList);
        server.route("GET", "invoicing/stock/goodsPrice", StockEndpoints::goodsPrice);
        server.route("POST", "invoicing/stock/getStockFlowing", StockEndpoints::stockFlowing);
    }

    // ---- formatting ----

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    /** A quantity as the app shows it: "3", "2.5". */
    static String qty(BigDecimal v) {
        return v == null || v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static BigDecimal nz(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A price as a JSON number for the app's Double fields (0 when the goods has none). */
    private static double number(BigDecimal v) {
        return nz(v).doubleValue();
    }

    // ---- shared lookups ----

    /**
     * The warehouse named by the parameter when it is present and not blank, else null; code 400
     * "仓库不存在" when it is not one of the session's store.
     */
    static Data.Warehouse warehouseParam(Request req, String key) {
        String v = req.param(key);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        Data.Warehouse w = req.data().warehouses.get(req.longParam(key));
        if (w == null || w.storeId != req.storeId()) {
            throw ApiError.bad("仓库不存在");
        }
        return w;
    }

    /** The stock row of the pair, or null when nothing ever went in or out there. */
    static Stock stockRow(Data data, long warehouseId, long goodsId) {
        return data.stock.first(s -> s.warehouseId == warehouseId && s.goodsId == goodsId);
    }

    /** Stock of the goods in the warehouse, or in all warehouses of its store when warehouseId is 0. */
    static BigDecimal stockOf(Data data, long goodsId, long warehouseId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Stock s : data.stock.where(s -> s.goodsId == goodsId && (warehouseId == 0 || s.warehouseId == warehouseId))) {
            sum = sum.add(nz(s.num));
        }
        return sum;
    }

    /** The movement named by an id (what saveStockRK/CK answer as businessId) or by its order number. */
    static Movement findMovement(Data data, long storeId, String key) {
        String k = key == null ? "" : key.trim();
        if (k.isEmpty()) {
            throw ApiError.bad("缺少参数 businessId");
        }
        Movement m = null;
        if (k.matches("\\d{1,18}")) {
            m = data.movements.get(Long.parseLong(k));
        }
        if (m == null || m.storeId != storeId) {
            m = data.movements.first(o -> o.storeId == storeId && k.equals(o.stockOrder));
        }
        if (m == null) {
            throw ApiError.bad("单据不存在");
        }
        return m;
    }

    /** The store's movements that pass the test, newest first. */
    static List<Movement> movements(Data data, long storeId, Predicate<Movement> test) {
        List<Movement> out = data.movements.where(m -> m.storeId == storeId && test.test(m));
        out.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id));
        return out;
    }

    /** page (from 1) and size of a list request; size 10 when absent. */
    static int[] paging(Request req) {
        int page = req.intParam("page", 1);
        int size = req.intParam("size", 10);
        if (page < 1 || size < 1) {
            throw ApiError.bad("分页参数有误");
        }
        return new int[]{page, size};
    }

    static <T> List<T> page(List<T> all, int[] paging) {
        long from = (long) (paging[0] - 1) * paging[1];
        List<T> out = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + paging[1]; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    /** A page as StockFlowListBean / StockListBean read it: {datas, page, size, total}. */
    static Map<String, Object> pageInfo(List<?> datas, int[] paging, int total) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("datas", datas);
        out.put("page", paging[0]);
        out.put("size", paging[1]);
        out.put("total", total);
        return out;
    }

    // ---- StockFlowBean ----

    /** StockFlowDetailBean: one goods line. */
    static Map<String, Object> lineView(Movement.Line l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", String.valueOf(l.goodsId));
        m.put("goodsName", l.goodsName);
        m.put("barCode", l.barCode);
        m.put("photos", l.photos);
        m.put("stockNum", qty(l.num));
        m.put("price", Data.money(l.price));
        m.put("unitDisPlay", l.unitDisPlay);
        return m;
    }

    /**
     * StockFlowBean with the given lines: price = realPrice = what the order is worth (the lines,
     * plus the fee for a stock-out), freightPrice = the fee.
     */
    static Map<String, Object> flowView(Data data, Movement mv, List<Movement.Line> lines) {
        Data.Warehouse w = data.warehouses.get(mv.warehouseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("businessId", String.valueOf(mv.id));
        m.put("stockOrder", mv.stockOrder);
        m.put("stockType", mv.stockType);
        m.put("createDate", dateTime(mv.createTime));
        m.put("createBy", mv.createByName);
        m.put("warehouseId", String.valueOf(mv.warehouseId));
        m.put("warehouseName", w != null ? w.name : mv.warehouseName);
        m.put("priceType", mv.priceType);
        m.put("jxcPayType", mv.payType);
        m.put("goodsPrice", Data.money(mv.goodsAmount));
        m.put("freightPrice", Data.money(mv.freightPrice));
        m.put("price", Data.money(mv.amount));
        m.put("realPrice", Data.money(mv.amount));
        m.put("remark", mv.remark);
        List<Map<String, Object>> views = new ArrayList<>();
        for (Movement.Line l : lines) {
            views.add(lineView(l));
        }
        m.put("stockFlowingGoodsModelList", views);
        return m;
    }

    static Map<String, Object> flowView(Data data, Movement mv) {
        return flowView(data, mv, mv.lines);
    }

    // ---- stock-in / stock-out orders ----

    /** A new order number, e.g. RK202401150001 (stock-in) / CK202401150001 (stock-out). */
    static String newOrderNumber(Data data, int type) {
        String prefix = (type == Movement.IN ? "RK" : "CK")
                + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(data.now()));
        return prefix + String.format(Locale.ROOT, "%04d", data.next("stockOrder." + prefix));
    }

    /** StockGoodsBean of a goods item; num = the store's stock of it. */
    private static Map<String, Object> goodsView(Data data, Goods g, boolean pickOne) {
        int available = stockOf(data, g.id, 0).intValue();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("name", nz(g.name));
        m.put("barCode", nz(g.barCode));
        m.put("classificationId", g.classificationId == 0 ? "" : String.valueOf(g.classificationId));
        m.put("photos", nz(g.photos));
        m.put("marketPrice", number(g.marketPrice));
        m.put("supplyPrice", number(g.supplyPrice));
        m.put("memberPrice", Goods.text(g.memberPrice));
        m.put("otherPriceKey", nz(g.otherPriceKey));
        m.put("otherPriceValue", Goods.text(g.otherPriceValue));
        m.put("num", available);
        int picked = pickOne ? 1 : available;
        m.put("stockNum", picked);
        m.put("priceCount", number(nz(g.supplyPrice).multiply(BigDecimal.valueOf(picked))));
        return m;
    }

    /** The store's goods with exactly this barcode (GoodsEndpoints keeps barcodes unique per store). */
    private static List<Goods> goodsByBarCode(Request req) {
        String code = req.param("barCode", "").trim();
        long storeId = req.storeId();
        if (code.isEmpty()) {
            return new ArrayList<>();
        }
        return req.data().goods.where(g -> g.storeId == storeId && code.equals(g.barCode));
    }

    /**
     * GET invoicing/home/getStockOrderIn / getStockOrderOut (storeId, barCode): StockOrderBean
     * {stockOrder, createDate, createBy, jxcWarehouseListModelListSelect: [StockChooseBean
     * {warehouseId, warehouseName, defaultType}], goodsListModelList: [StockGoodsBean]}. An unknown
     * barcode gives an empty goods list: the app itself then says "没有相关入库商品".
     */
    static Object stockOrder(Request req, int type) {
        Data data = req.data();
        long storeId = req.storeId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("stockOrder", newOrderNumber(data, type));
        order.put("createDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(data.now())));
        order.put("createBy", req.account().phone);
        List<Map<String, Object>> choices = new ArrayList<>();
        for (Data.Warehouse w : WarehouseEndpoints.warehousesOf(data, storeId)) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("warehouseId", String.valueOf(w.id));
            c.put("warehouseName", w.name);
            c.put("defaultType", w.defaultType);
            choices.add(c);
        }
        order.put("jxcWarehouseListModelListSelect", choices);
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Goods g : goodsByBarCode(req)) {
            goods.add(goodsView(data, g, type == Movement.IN));
        }
        order.put("goodsListModelList", goods);
        return order;
    }

    /** GET invoicing/home/stockAddGoodsRK / stockAddGoodsCK (barCode): [StockGoodsBean], empty when none. */
    static Object addGoods(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods g : goodsByBarCode(req)) {
            out.add(goodsView(req.data(), g, false));
        }
        return out;
    }

    /** A number from a JSON value (number or numeric string), or null. */
    private static BigDecimal decimal(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            return p.isNumber() || p.isString() ? new BigDecimal(p.getAsString().trim()) : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * The goods lines of stockGoodsModelListJson, the app's List&lt;StockGoodsBean&gt; through Gson:
     * id, stockNum = the quantity, supplyPrice / marketPrice = the prices the screen showed (the
     * goods' own prices when missing). The same goods twice becomes one line.
     */
    private static List<Movement.Line> readLines(Request req, int type) {
        Data data = req.data();
        String emptyMessage = type == Movement.IN ? "请先添加需入库的商品" : "请先添加需出库的商品";
        String json = req.param("stockGoodsModelListJson", "").trim();
        if (json.isEmpty()) {
            throw ApiError.bad(emptyMessage);
        }
        JsonArray array;
        try {
            JsonElement parsed = Server.GSON.fromJson(json, JsonElement.class);
            if (parsed == null || !parsed.isJsonArray()) {
                throw ApiError.bad("商品数据格式有误");
            }
            array = parsed.getAsJsonArray();
        } catch (JsonParseException e) {
            throw ApiError.bad("商品数据格式有误");
        }
        if (array.size() == 0) {
            throw ApiError.bad(emptyMessage);
        }
        Map<Long, Movement.Line> byGoods = new LinkedHashMap<>();
        for (JsonElement e : array) {
            if (!e.isJsonObject()) {
                throw ApiError.bad("商品数据格式有误");
            }
            JsonObject o = e.getAsJsonObject();
            BigDecimal id = decimal(o.get("id"));
            Goods g = id == null ? null : data.goods.get(id.longValue());
            if (g == null || g.storeId != req.storeId()) {
                throw ApiError.bad("商品不存在");
            }
            BigDecimal num = decimal(o.get("stockNum"));
            if (num == null || num.signum() <= 0 || num.stripTrailingZeros().scale() > 0) {
                throw ApiError.bad("商品数量有误");
            }
            BigDecimal supply = decimal(o.get("supplyPrice"));
            BigDecimal market = decimal(o.get("marketPrice"));
            supply = supply == null || supply.signum() < 0 ? nz(g.supplyPrice) : supply;
            market = market == null || market.signum() < 0 ? nz(g.marketPrice) : market;
            Movement.Line l = byGoods.get(g.id);
            if (l == null) {
                l = new Movement.Line();
                l.goodsId = g.id;
                l.goodsName = nz(g.name);
                l.barCode = nz(g.barCode);
                l.photos = nz(g.photos);
                l.classificationId = g.classificationId == 0 ? "" : String.valueOf(g.classificationId);
                l.unitDisPlay = g.unitName(data);
                l.supplyPrice = supply;
                l.price = type == Movement.IN ? supply : market;
                byGoods.put(g.id, l);
            }
            l.num = l.num.add(num);
        }
        return new ArrayList<>(byGoods.values());
    }

    /**
     * GET invoicing/home/saveStockRK (createBy, jxcWarehouseId, payType, stockGoodsModelListJson,
     * stockOrder) and saveStockCK (+ freightPrice, remark): changes the warehouse's stock, records
     * the movement and answers its StockFlowBean (businessId = the movement id). The maker is the
     * signed-in account, whatever createBy says; an order number already saved is refused.
     */
    static Object save(Request req, int type) {
        Data data = req.data();
        long storeId = req.storeId();
        boolean in = type == Movement.IN;
        if (!data.permissionCodes(req.accountId(), storeId).contains(in ? "STOCK-IN" : "STOCK-OUT")) {
            throw ApiError.bad(in ? "没有入库权限" : "没有出库权限");
        }
        Data.Warehouse w = warehouseParam(req, "jxcWarehouseId");
        if (w == null) {
            throw ApiError.bad("请选择仓库");
        }
        List<Movement.Line> lines = readLines(req, type);
        int payType = req.intParam("payType", 1);
        BigDecimal fee = BigDecimal.ZERO;
        String remark = req.param("remark", "").trim();
        if (!in) {
            if (payType < 1 || payType > 4) {
                throw ApiError.bad("请选择付款方式");
            }
            fee = req.decimalParam("freightPrice", BigDecimal.ZERO);
            if (fee.signum() < 0) {
                throw ApiError.bad("其他费用不能为负数");
            }
            if (remark.length() > 200) {
                throw ApiError.bad("备注不能超过200个字");
            }
            for (Movement.Line l : lines) {
                Stock s = stockRow(data, w.id, l.goodsId);
                if (s == null || nz(s.num).compareTo(l.num) < 0) {
                    throw ApiError.bad("商品库存不足");
                }
            }
        }
        String stockOrder = req.param("stockOrder", "").trim();
        if (stockOrder.isEmpty()) {
            stockOrder = newOrderNumber(data, type);
        } else {
            String number = stockOrder;
            if (data.movements.first(m -> m.storeId == storeId && number.equals(m.stockOrder)) != null) {
                throw ApiError.bad("该单据已提交，请勿重复提交");
            }
        }

        long now = data.now();
        Movement m = new Movement();
        m.storeId = storeId;
        m.warehouseId = w.id;
        m.warehouseName = w.name;
        m.stockType = type;
        m.stockOrder = stockOrder;
        m.createBy = req.accountId();
        m.createByName = req.account().phone;
        m.createTime = now;
        m.priceType = in ? Movement.PRICE_SUPPLY : Movement.PRICE_MARKET;
        m.payType = payType;
        m.freightPrice = fee;
        m.remark = remark;
        m.lines = lines;
        BigDecimal goodsAmount = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        for (Movement.Line l : lines) {
            goodsAmount = goodsAmount.add(l.num.multiply(l.price));
            cost = cost.add(l.num.multiply(l.supplyPrice));
            Stock s = stockRow(data, w.id, l.goodsId);
            if (s == null) {
                s = new Stock();
                s.storeId = storeId;
                s.warehouseId = w.id;
                s.goodsId = l.goodsId;
                data.stock.insert(s);
            }
            s.num = in ? nz(s.num).add(l.num) : nz(s.num).subtract(l.num);
            s.updateTime = now;
        }
        m.goodsAmount = goodsAmount;
        m.amount = in ? goodsAmount : goodsAmount.add(fee);
        m.cost = in ? BigDecimal.ZERO : cost;
        data.movements.insert(m);
        return Reply.ok(flowView(data, m), in ? "入库成功" : "出库成功");
    }

    /** GET invoicing/home/businessDetail (businessId = movement id, or its order number): StockFlowBean. */
    static Object businessDetail(Request req) {
        return flowView(req.data(), findMovement(req.data(), req.storeId(), req.param("businessId")));
    }

    // ---- stock list, detail and flow ----

    /**
     * GET invoicing/stock/findStockGoodsList (page, size, storeId, classificationId, warehouseId,
     * goodsName): StockSearchBean {listPageInfoModel: {datas: [StockBean], page, size, total},
     * priceCount = value of the stock at supply price, stockCountNum = pieces in stock}, both over
     * every matching goods item, not just the page. Newest goods first; goodsName matches part of
     * the name or of the barcode (the scan button fills it); with a warehouse only goods that went
     * in or out there, with that warehouse's figures.
     * StockBean: stockNum = current stock, inStock / outStock = pieces ever in / out, inPrice /
     * outPrice = their money (supply / market price), price = stockNum x supply price.
     */
    static Object stockGoodsList(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        int[] paging = paging(req);
        long classificationId = req.longParam("classificationId", 0);
        Data.Warehouse w = warehouseParam(req, "warehouseId");
        long warehouseId = w == null ? 0 : w.id;
        String key = req.param("goodsName", "").trim().toLowerCase(Locale.ROOT);
        List<Goods> found = data.goods.where(g -> g.storeId == storeId
                && (classificationId == 0 || g.classificationId == classificationId)
                && (key.isEmpty() || nz(g.name).toLowerCase(Locale.ROOT).contains(key)
                        || nz(g.barCode).toLowerCase(Locale.ROOT).contains(key))
                && (warehouseId == 0 || stockRow(data, warehouseId, g.id) != null));
        found.sort((a, b) -> Long.compare(b.id, a.id));
        BigDecimal value = BigDecimal.ZERO;
        BigDecimal pieces = BigDecimal.ZERO;
        for (Goods g : found) {
            BigDecimal n = stockOf(data, g.id, warehouseId);
            pieces = pieces.add(n);
            value = value.add(n.multiply(nz(g.supplyPrice)));
        }
        List<Movement> moves = data.movements.where(m -> m.storeId == storeId
                && (warehouseId == 0 || m.warehouseId == warehouseId));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : page(found, paging)) {
            rows.add(stockView(data, g, warehouseId, moves));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("listPageInfoModel", pageInfo(rows, paging, found.size()));
        out.put("priceCount", Data.money(value));
        out.put("stockCountNum", qty(pieces));
        return out;
    }

    /** StockBean of a goods item over the given movements. */
    private static Map<String, Object> stockView(Data data, Goods g, long warehouseId, List<Movement> moves) {
        BigDecimal inNum = BigDecimal.ZERO;
        BigDecimal outNum = BigDecimal.ZERO;
        BigDecimal inMoney = BigDecimal.ZERO;
        BigDecimal outMoney = BigDecimal.ZERO;
        for (Movement m : moves) {
            for (Movement.Line l : m.lines) {
                if (l.goodsId != g.id) {
                    continue;
                }
                if (m.stockType == Movement.IN) {
                    inNum = inNum.add(l.num);
                    inMoney = inMoney.add(l.num.multiply(l.price));
                } else {
                    outNum = outNum.add(l.num);
                    outMoney = outMoney.add(l.num.multiply(l.price));
                }
            }
        }
        BigDecimal n = stockOf(data, g.id, warehouseId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goodsId", String.valueOf(g.id));
        m.put("goodsName", nz(g.name));
        m.put("barCode", nz(g.barCode));
        m.put("photos", nz(g.photos));
        m.put("createDate", dateTime(g.createTime));
        m.put("stockNum", qty(n));
        m.put("inStock", qty(inNum));
        m.put("outStock", qty(outNum));
        m.put("price", Data.money(n.multiply(nz(g.supplyPrice))));
        m.put("inPrice", Data.money(inMoney));
        m.put("outPrice", Data.money(outMoney));
        m.put("supplyPrice", Goods.text(g.supplyPrice));
        m.put("marketPrice", Goods.text(g.marketPrice));
        return m;
    }

    /** GET invoicing/stock/goodsPrice (id): the goods' GoodsDetailBean (the screen reads its prices). */
    static Object goodsPrice(Request req) {
        return GoodsEndpoints.detail(req.data(), GoodsEndpoints.require(req, req.longParam("id")));
    }

    /**
     * POST invoicing/stock/getStockFlowing (goodsId, page, size): StockFlowListBean {datas:
     * [StockFlowBean], page, size, total}, the store's movements of the goods, newest first, each
     * with only that goods' line (the row shows the first line). Works for goods deleted since.
     */
    static Object stockFlowing(Request req) {
        Data data = req.data();
        long goodsId = req.longParam("goodsId");
        int[] paging = paging(req);
        List<Movement> all = movements(data, req.storeId(), m -> {
            for (Movement.Line l : m.lines) {
                if (l.goodsId == goodsId) {
                    return true;
                }
            }
            return false;
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Movement m : page(all, paging)) {
            List<Movement.Line> own = new ArrayList<>();
            for (Movement.Line l : m.lines) {
                if (l.goodsId == goodsId) {
                    own.add(l);
                }
            }
            rows.add(flowView(data, m, own));
        }
        return pageInfo(rows, paging, all.size());
    }
}
