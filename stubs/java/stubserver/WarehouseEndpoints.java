// Stands in for the app's backend server: the store's warehouses.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * invoicing/home/findGoodsList, warehouseDetail, warehouseAddAndUpdate and deleteWarehouse
 * (IHomeApi). JSON names follow the getters the app calls on WarehouseListBean, WarehouseBean and
 * WarehouseDetailBean. Every call works on the session's store; the storeId the app sends is not
 * needed. defaultType 0 marks the store's default warehouse, 1 any other; at most one per store.
 */
public final class WarehouseEndpoints {

    private WarehouseEndpoints() {
    }

    public static void register(Server server) {
        server.route("POST", "invoicing/home/findGoodsList", WarehouseEndpoints::list);
        server.route("GET", "invoicing/home/warehouseDetail", WarehouseEndpoints::detail);
        server.route("POST", "invoicing/home/warehouseAddAndUpdate", WarehouseEndpoints::save);
        server.route("GET", "invoicing/home/deleteWarehouse", WarehouseEndpoints::delete);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** WarehouseBean / WarehouseDetailBean: the same fields serve both. */
    static Map<String, Object> view(Data.Warehouse w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("storeId", w.storeId);
        m.put("name", w.name);
        m.put("number", w.number);
        m.put("address", w.address);
        m.put("userName", w.userName);
        m.put("telephone", w.telephone);
        m.put("remarks", w.remarks);
        m.put("defaultType", w.defaultType);
        m.put("createTime", w.createTime);
        return m;
    }

    /** The store's warehouses, the default one first, then in the order they were made. */
    static List<Data.Warehouse> warehousesOf(Data data, long storeId) {
        List<Data.Warehouse> out = new ArrayList<>();
        List<Data.Warehouse> all = data.warehouses.where(w -> w.storeId == storeId);
        for (Data.Warehouse w : all) {
            if (w.defaultType == 0) {
                out.add(w);
            }
        }
        for (Data.Warehouse w : all) {
            if (w.defaultType != 0) {
                out.add(w);
            }
        }
        return out;
    }

    /** A warehouse of the session's store, or code 400 "仓库不存在". */
    static Data.Warehouse own(Request req, long id) {
        Data.Warehouse w = req.data().warehouses.get(id);
        if (w == null || w.storeId != req.storeId()) {
            throw ApiError.bad("仓库不存在");
        }
        return w;
    }

    /**
     * POST invoicing/home/findGoodsList (page from 1, size, storeId): WarehouseListBean
     * {datas: [WarehouseBean], total, page, size}; a page past the end has an empty datas.
     */
    static Object list(Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("size", 10);
        if (size <= 0) {
            size = 10;
        }
        List<Data.Warehouse> all = warehousesOf(req.data(), req.storeId());
        List<Map<String, Object>> rows = new ArrayList<>();
        long from = (long) (page - 1) * size;
        for (long i = from; i < all.size() && i < from + size; i++) {
            rows.add(view(all.get((int) i)));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("datas", rows);
        out.put("total", all.size());
        out.put("page", page);
        out.put("size", size);
        return out;
    }

    /** GET invoicing/home/warehouseDetail (id): WarehouseDetailBean. */
    static Object detail(Request req) {
        return view(own(req, req.longParam("id")));
    }

    /**
     * POST invoicing/home/warehouseAddAndUpdate (storeId, name, number, address, userName,
     * telephone, remarks, defaultType, and id when editing). data = null.
     */
    static Object save(Request req) {
        Data data = req.data();
        long storeId = req.storeId();
        String name = req.param("name", "").trim();
        if (name.isEmpty()) {
            throw ApiError.bad("请输入仓库名称");
        }
        int defaultType = req.intParam("defaultType", 1);
        if (defaultType != 0 && defaultType != 1) {
            throw ApiError.bad("参数 defaultType 有误");
        }
        String idText = req.param("id");
        Data.Warehouse w = blank(idText) ? null : own(req, req.longParam("id"));
        long selfId = w == null ? -1 : w.id;
        if (data.warehouses.first(o -> o.storeId == storeId && o.id != selfId && o.name.equals(name)) != null) {
            throw ApiError.bad("仓库名称已存在");
        }
        boolean created = w == null;
        if (created) {
            w = new Data.Warehouse();
            w.storeId = storeId;
            w.createTime = data.now();
        }
        w.name = name;
        w.number = req.param("number", "").trim();
        w.address = req.param("address", "").trim();
        w.userName = req.param("userName", "").trim();
        w.telephone = req.param("telephone", "").trim();
        w.remarks = req.param("remarks", "").trim();
        w.defaultType = defaultType;
        if (created) {
            data.warehouses.insert(w);
        }
        if (defaultType == 0) {
            long keep = w.id;
            for (Data.Warehouse o : data.warehouses.where(o -> o.storeId == storeId && o.id != keep)) {
                o.defaultType = 1;
            }
        }
        return Reply.ok(null, created ? "新增成功" : "修改成功");
    }

    /**
     * GET invoicing/home/deleteWarehouse (warehouseId). Refused while a stock line of the
     * warehouse holds a non-zero quantity, and for the store's last warehouse. data = null.
     */
    static Object delete(Request req) {
        Data data = req.data();
        Data.Warehouse w = own(req, req.longParam("warehouseId"));
        long id = w.id;
        if (data.stock.first(s -> s.warehouseId == id && s.num != null && s.num.compareTo(BigDecimal.ZERO) != 0) != null) {
            throw ApiError.bad("该仓库还有库存，不能删除");
        }
        if (data.warehouses.where(o -> o.storeId == w.storeId).size() <= 1) {
            throw ApiError.bad("店铺至少需要保留一个仓库");
        }
        data.warehouses.remove(id);
        data.stock.removeWhere(s -> s.warehouseId == id);
        return Reply.ok(null, "删除成功");
    }
}
