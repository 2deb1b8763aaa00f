// Stands in for the app's backend server: the finance list and totals over stock-ins and stock-outs.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * invoicing/stock/getFinanceFlowing and financeModelDetail (IStockApi), over the movements
 * StockEndpoints records. Amounts follow Movement: inStock = what the stock-ins were worth at
 * supply price, outStock = what the stock-outs sold for (market price plus the other fee),
 * grossPrice = outStock - the supply value of the goods that went out; the same sums as
 * invoicing/home/detail.
 */
public final class FinanceEndpoints {

    private FinanceEndpoints() {
    }

    public static void register(Server server) {
        server.route("POST", "invoicing/stock/getFinanceFlowing", FinanceEndpoints::financeFlowing);
        server.route("GET", "invoicing/stock/financeModelDetail", FinanceEndpoints::financeDetail);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /**
     * POST invoicing/stock/getFinanceFlowing (storeId, page, size, goodsName, classificationId,
     * warehouseId): StockFlowListBean {datas: [StockFlowBean], page, size, total}, newest first.
     * goodsName matches part of a line's goods name or barcode, or of the order number; with a
     * category or name filter the matching lines come first (the row shows the first line).
     */
    static Object financeFlowing(Request req) {
        Data data = req.data();
        int[] paging = StockEndpoints.paging(req);
        Data.Warehouse w = StockEndpoints.warehouseParam(req, "warehouseId");
        long warehouseId = w == null ? 0 : w.id;
        String category = req.param("classificationId", "").trim();
        String key = lower(req.param("goodsName", "").trim());
        List<Movement> all = StockEndpoints.movements(data, req.storeId(), m -> {
            if (warehouseId != 0 && m.warehouseId != warehouseId) {
                return false;
            }
            if (!key.isEmpty() && lower(m.stockOrder).contains(key)) {
                return category.isEmpty() || !matching(m, category, "").isEmpty();
            }
            return !matching(m, category, key).isEmpty();
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Movement m : StockEndpoints.page(all, paging)) {
            List<Movement.Line> lines = new ArrayList<>(matching(m, category, key));
            for (Movement.Line l : m.lines) {
                if (!lines.contains(l)) {
                    lines.add(l);
                }
            }
            rows.add(StockEndpoints.flowView(data, m, lines));
        }
        return StockEndpoints.pageInfo(rows, paging, all.size());
    }

    /** The lines of the movement in the category (any when "") whose name or barcode contains key (any when ""). */
    private static List<Movement.Line> matching(Movement m, String category, String key) {
        List<Movement.Line> out = new ArrayList<>();
        for (Movement.Line l : m.lines) {
            if (!category.isEmpty() && !category.equals(l.classificationId)) {
                continue;
            }
            if (!key.isEmpty() && !lower(l.goodsName).contains(key) && !lower(l.barCode).contains(key)) {
                continue;
            }
            out.add(l);
        }
        return out;
    }

    /**
     * GET invoicing/stock/financeModelDetail (storeId, warehouseId when one is chosen): FinanceBean
     * {inStock, outStock, grossPrice} of the store or of that warehouse, as "12.50" texts.
     */
    static Object financeDetail(Request req) {
        Data.Warehouse w = StockEndpoints.warehouseParam(req, "warehouseId");
        long warehouseId = w == null ? 0 : w.id;
        long storeId = req.storeId();
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        BigDecimal cost = BigDecimal.ZERO;
        for (Movement m : req.data().movements.where(m -> m.storeId == storeId
                && (warehouseId == 0 || m.warehouseId == warehouseId))) {
            if (m.stockType == Movement.IN) {
                in = in.add(StockEndpoints.nz(m.amount));
            } else if (m.stockType == Movement.OUT) {
                out = out.add(StockEndpoints.nz(m.amount));
                cost = cost.add(StockEndpoints.nz(m.cost));
            }
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("inStock", Data.money(in));
        bean.put("outStock", Data.money(out));
        bean.put("grossPrice", Data.money(out.subtract(cost)));
        return bean;
    }
}
