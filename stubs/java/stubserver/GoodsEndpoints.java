// Stands in for the app's backend server: goods, their categories, units and attributes (IGoodsApi).
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * invoicing/goods/* with the keys GoodsModelImpl sends. Everything is per store (the session's).
 * Answers follow RcyBean (options), GoodsListBean {datas: [GoodsBean]} and GoodsDetailBean; ids
 * and prices go out as strings and empty values as "" (never null: the app sends detail fields
 * back through a Retrofit @QueryMap, which refuses null values).
 */
public final class GoodsEndpoints {

    private GoodsEndpoints() {
    }

    public static void register(Server server) {
        server.route("GET", "invoicing/goods/goodsSkuList", GoodsEndpoints::skuList);
        server.route("POST", "invoicing/goods/skuAdd", GoodsEndpoints::skuAdd);
        server.route("GET", "invoicing/goods/findGoodsList", GoodsEndpoints::goodsList);
        server.route("GET", "invoicing/goods/goodsDetail", GoodsEndpoints::goodsDetail);
        server.route("POST", "invoicing/goods/goodsAdd", GoodsEndpoints::goodsAdd);
        server.route("POST", "invoicing/goods/goodsUpdate", GoodsEndpoints::goodsUpdate);
        server.route("GET", "invoicing/goods/deleteGoods", GoodsEndpoints::deleteGoods);
        server.route("GET", "invoicing/goods/goodsCode", GoodsEndpoints::goodsCode);
    }

    // ---- options ----

    private static int skuType(Request req) {
        int type = req.intParam("skuType");
        if (type < Goods.TYPE_CLASSIFICATION || type > Goods.TYPE_CUSTOM_SECOND) {
            throw ApiError.bad("规格类型有误");
        }
        return type;
    }

    /** GET invoicing/goods/goodsSkuList (skuType 0..6): [RcyBean {id, name}] of the store, oldest first. */
    static Object skuList(Request req) {
        long storeId = req.storeId();
        int type = skuType(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Goods.Option o : Goods.options(req.data()).where(o -> o.storeId == storeId && o.skuType == type)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(o.id));
            m.put("name", o.name);
            out.add(m);
        }
        return out;
    }

    /** POST invoicing/goods/skuAdd (skuType, name): a new option; the same name twice in one type is refused. */
    static Object skuAdd(Request req) {
        long storeId = req.storeId();
        int type = skuType(req);
        String typeName = Goods.TYPE_NAMES[type];
        String name = req.param("name", "").trim();
        if (name.isEmpty()) {
            throw ApiError.bad("请输入" + typeName);
        }
        if (name.length() > 30) {
            throw ApiError.bad(typeName + "名称不能超过30个字");
        }
        Data.Table<Goods.Option> options = Goods.options(req.data());
        if (options.first(o -> o.storeId == storeId && o.skuType == type && o.name.equals(name)) != null) {
            throw ApiError.bad("该" + typeName + "已存在");
        }
        Goods.Option o = new Goods.Option();
        o.storeId = storeId;
        o.skuType = type;
        o.name = name;
        o.createTime = req.data().now();
        options.insert(o);
        return Reply.ok(null, "添加成功");
    }

    // ---- goods ----

    /** The goods item of the session's store, or code 400 "商品不存在". */
    public static Goods require(Request req, long id) {
        Goods g = req.data().goods.get(id);
        if (g == null || g.storeId != req.storeId()) {
            throw ApiError.bad("商品不存在");
        }
        return g;
    }

    private static String idText(long id) {
        return id == 0 ? "" : String.valueOf(id);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * GoodsDetailBean as JSON: every stored field, the option ids with their names (xxxDisPlay),
     * and specs = skuName and, with moreAttribute 1, the attribute names, comma-joined (as the
     * specs screen builds it).
     */
    public static Map<String, Object> detail(Data data, Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(g.id));
        m.put("name", nz(g.name));
        m.put("photos", nz(g.photos));
        m.put("barCode", nz(g.barCode));
        m.put("classificationId", idText(g.classificationId));
        m.put("classificationDisPlay", Goods.optionName(data, g.classificationId));
        m.put("unitId", idText(g.unitId));
        m.put("unitDisPlay", Goods.optionName(data, g.unitId));
        m.put("skuName", nz(g.skuName));
        m.put("moreAttribute", g.moreAttribute);
        long[] ids = {g.modelId, g.brandId, g.colourId, g.customKeyFirstId, g.customValueSecondId};
        String[] keys = {"model", "brand", "colour", "customKeyFirst", "customValueSecond"};
        StringBuilder specs = new StringBuilder(nz(g.skuName));
        for (int i = 0; i < ids.length; i++) {
            String display = Goods.optionName(data, ids[i]);
            m.put(keys[i] + "Id", idText(ids[i]));
            m.put(keys[i] + "DisPlay", display);
            if (g.moreAttribute == 1 && !display.isEmpty()) {
                specs.append(specs.length() == 0 ? "" : ",").append(display);
            }
        }
        m.put("specs", specs.toString());
        m.put("unitWeight", Goods.text(g.unitWeight));
        m.put("marketPrice", Goods.text(g.marketPrice));
        m.put("supplyPrice", Goods.text(g.supplyPrice));
        m.put("memberPrice", Goods.text(g.memberPrice));
        m.put("otherPriceKey", nz(g.otherPriceKey));
        m.put("otherPriceValue", Goods.text(g.otherPriceValue));
        m.put("remark", nz(g.remark));
        return m;
    }

    /**
     * GET invoicing/goods/findGoodsList (page from 1, size, classificationId, goodsName): newest
     * first; classificationId empty or absent = every category; goodsName matches a part of the
     * name or of the barcode (a scanned code lands in the search box), ignoring case.
     * GoodsListBean {datas: [GoodsBean = the GoodsDetailBean fields], page, size, total}.
     */
    static Object goodsList(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        int page = req.intParam("page", 1);
        int size = req.intParam("size", 10);
        if (page < 1 || size < 1) {
            throw ApiError.bad("分页参数有误");
        }
        long classificationId = req.longParam("classificationId", 0);
        String key = req.param("goodsName", "").trim().toLowerCase(Locale.ROOT);
        List<Goods> found = data.goods.where(g -> g.storeId == storeId
                && (classificationId == 0 || g.classificationId == classificationId)
                && (key.isEmpty() || nz(g.name).toLowerCase(Locale.ROOT).contains(key)
                        || nz(g.barCode).toLowerCase(Locale.ROOT).contains(key)));
        found.sort((a, b) -> Long.compare(b.id, a.id));
        List<Map<String, Object>> datas = new ArrayList<>();
        long from = (long) (page - 1) * size;
        for (long i = from; i < found.size() && i < from + size; i++) {
            datas.add(detail(data, found.get((int) i)));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("datas", datas);
        out.put("page", page);
        out.put("size", size);
        out.put("total", found.size());
        return out;
    }

    /** GET invoicing/goods/goodsDetail (id): GoodsDetailBean. */
    static Object goodsDetail(Request req) {
        return detail(req.data(), require(req, req.longParam("id")));
    }

    /** POST invoicing/goods/goodsAdd: the keys of GoodsModelImpl.addGoods; data null. */
    static Object goodsAdd(Request req) {
        Goods g = new Goods();
        g.storeId = req.storeId();
        apply(req, g, true);
        g.createTime = req.data().now();
        g.updateTime = g.createTime;
        req.data().goods.insert(g);
        return Reply.ok(null, "添加成功");
    }

    /** POST invoicing/goods/goodsUpdate (id + the add keys): keys left out keep their value; data null. */
    static Object goodsUpdate(Request req) {
        Goods g = require(req, req.longParam("id"));
        apply(req, g, false);
        g.updateTime = req.data().now();
        return Reply.ok(null, "修改成功");
    }

    /**
     * Reads, checks and only then stores the goods keys. A new item needs every required key;
     * on update an absent key keeps the stored value and a present one (even "") replaces it.
     */
    private static void apply(Request req, Goods g, boolean creating) {
        Data data = req.data();
        String name = text(req, "name", g.name);
        if (name == null || name.isEmpty()) {
            throw ApiError.bad("请输入商品名称");
        }
        long classificationId = option(req, "classificationId", Goods.TYPE_CLASSIFICATION, g.classificationId);
        if (classificationId == 0) {
            throw ApiError.bad("请选择商品分类");
        }
        long unitId = option(req, "unitId", Goods.TYPE_UNIT, g.unitId);
        if (unitId == 0) {
            throw ApiError.bad("请选择商品单位");
        }
        BigDecimal unitWeight = number(req, "unitWeight", "单位重量", g.unitWeight);
        if (unitWeight == null) {
            throw ApiError.bad("请输入单位重量");
        }
        BigDecimal marketPrice = number(req, "marketPrice", "市场价", g.marketPrice);
        if (marketPrice == null) {
            throw ApiError.bad("请输入市场价");
        }
        BigDecimal supplyPrice = number(req, "supplyPrice", "供应价", g.supplyPrice);
        if (supplyPrice == null) {
            throw ApiError.bad("请输入供应价");
        }
        BigDecimal memberPrice = number(req, "memberPrice", "会员价", g.memberPrice);
        String otherPriceKey = text(req, "otherPriceKey", g.otherPriceKey);
        BigDecimal otherPriceValue = number(req, "otherPriceValue", "其他价格", g.otherPriceValue);
        String barCode = text(req, "barCode", g.barCode);
        if (!barCode.isEmpty()) {
            long self = creating ? 0 : g.id;
            long storeId = g.storeId;
            if (data.goods.first(o -> o.storeId == storeId && o.id != self && barCode.equals(o.barCode)) != null) {
                throw ApiError.bad("条形码已被其他商品使用");
            }
        }
        String remark = text(req, "remark", g.remark);
        if (remark.length() > 100) {
            throw ApiError.bad("备注不能超过100个字");
        }
        int moreAttribute = req.intParam("moreAttribute", g.moreAttribute);
        if (moreAttribute != 0 && moreAttribute != 1) {
            throw ApiError.bad("参数 moreAttribute 有误");
        }
        long modelId = option(req, "modelId", Goods.TYPE_MODEL, g.modelId);
        long brandId = option(req, "brandId", Goods.TYPE_BRAND, g.brandId);
        long colourId = option(req, "colourId", Goods.TYPE_COLOUR, g.colourId);
        long customKeyFirstId = option(req, "customKeyFirstId", Goods.TYPE_CUSTOM_FIRST, g.customKeyFirstId);
        long customValueSecondId = option(req, "customValueSecondId", Goods.TYPE_CUSTOM_SECOND, g.customValueSecondId);

        g.name = name;
        g.classificationId = classificationId;
        g.unitId = unitId;
        g.unitWeight = unitWeight;
        g.marketPrice = marketPrice;
        g.supplyPrice = supplyPrice;
        g.memberPrice = memberPrice;
        g.otherPriceKey = otherPriceKey;
        g.otherPriceValue = otherPriceValue;
        g.barCode = barCode;
        g.photos = photos(req, g.photos);
        g.skuName = text(req, "skuName", g.skuName);
        g.moreAttribute = moreAttribute;
        g.modelId = modelId;
        g.brandId = brandId;
        g.colourId = colourId;
        g.customKeyFirstId = customKeyFirstId;
        g.customValueSecondId = customValueSecondId;
        g.remark = remark;
    }

    /** The key trimmed; the current value when the key is absent. */
    private static String text(Request req, String key, String current) {
        String v = req.param(key);
        return v == null ? nz(current) : v.trim();
    }

    /** A number of at least 0; null when sent empty; the current value when absent. */
    private static BigDecimal number(Request req, String key, String label, BigDecimal current) {
        if (req.param(key) == null) {
            return current;
        }
        BigDecimal v = req.decimalParam(key, null);
        if (v != null && v.signum() < 0) {
            throw ApiError.bad(label + "不能为负数");
        }
        return v;
    }

    /** An option id of the store and type; 0 when sent empty; the current id when absent. */
    private static long option(Request req, String key, int type, long current) {
        if (req.param(key) == null) {
            return current;
        }
        long id = req.longParam(key, 0);
        if (id == 0) {
            return 0;
        }
        Goods.Option o = Goods.options(req.data()).get(id);
        if (o == null || o.storeId != req.storeId() || o.skuType != type) {
            throw ApiError.bad("所选" + Goods.TYPE_NAMES[type] + "不存在");
        }
        return id;
    }

    /** photos with blank entries dropped: "a, ,b," becomes "a,b". */
    private static String photos(Request req, String current) {
        String v = req.param("photos");
        if (v == null) {
            return nz(current);
        }
        StringBuilder b = new StringBuilder();
        for (String p : v.split(",")) {
            if (!p.trim().isEmpty()) {
                b.append(b.length() == 0 ? "" : ",").append(p.trim());
            }
        }
        return b.toString();
    }

    /**
     * GET invoicing/goods/deleteGoods (id). Goods that have been stocked (a Stock row exists) stay,
     * so receipts, orders and stock lines never point at a missing item.
     */
    static Object deleteGoods(Request req) {
        Goods g = require(req, req.longParam("id"));
        if (req.data().stock.first(s -> s.goodsId == g.id) != null) {
            throw ApiError.bad("该商品已有出入库记录，不能删除");
        }
        req.data().goods.remove(g.id);
        return Reply.ok(null, "删除成功");
    }

    /**
     * GET invoicing/goods/goodsCode: a 13-digit EAN-13 code in the in-store range (prefix 20, valid
     * check digit) that no goods of the store has; data = the code as a string.
     */
    static Object goodsCode(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        while (true) {
            long n = data.next("goodsCode." + storeId);
            String body = String.format("20%010d", n % 10000000000L);
            String code = body + checkDigit(body);
            if (data.goods.first(g -> g.storeId == storeId && code.equals(g.barCode)) == null) {
                return code;
            }
        }
    }

    /** EAN-13 check digit of the first 12 digits. */
    static int checkDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int d = twelve.charAt(i) - '0';
            sum += i % 2 == 0 ? d : d * 3;
        }
        return (10 - sum % 10) % 10;
    }
}
