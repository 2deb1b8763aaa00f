// Stands in for the app's backend server: one stock-in receipt or stock-out order.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * invoicing/home/detail sums these per store (AccountEndpoints.homeDetail): inStock = amount of
 * the stock-ins, outStock = amount of the stock-outs, num = number of stock-outs, grossPrice =
 * amount - cost of the stock-outs. StockEndpoints fills them in when it saves an order:
 * <ul>
 * <li>IN: amount = sum of quantity x supply price of the lines; cost stays 0.</li>
 * <li>OUT: amount = sum of quantity x market price of the lines + freightPrice (the "other fee"
 * the app adds to what the customer pays); cost = sum of quantity x supply price, so the gross
 * profit is sales + fee - purchase value of the goods that left.</li>
 * </ul>
 */
public class Movement extends Data.Row {
    public static final int IN = 1;
    public static final int OUT = 2;

    /** priceType: lines priced at the supply price (stock-ins) or at the market price (stock-outs). */
    public static final int PRICE_SUPPLY = 1;
    public static final int PRICE_MARKET = 2;

    /** One goods item of the order, with copies of what the detail screens show of the goods. */
    public static class Line {
        public long goodsId;
        public String goodsName = "";
        public String barCode = "";
        public String photos = "";
        public String classificationId = "";
        public String unitDisPlay = "";
        public BigDecimal num = BigDecimal.ZERO;
        /** Unit price of this order: the supply price for IN, the market price for OUT. */
        public BigDecimal price = BigDecimal.ZERO;
        /** Unit supply price when the order was saved; the cost of an OUT line. */
        public BigDecimal supplyPrice = BigDecimal.ZERO;
    }

    public long storeId;
    public long warehouseId;
    /** IN (1) or OUT (2), as the app's stockType. */
    public int stockType;
    /** Money of the order: purchase total for IN, sales total plus fee for OUT. */
    public BigDecimal amount = BigDecimal.ZERO;
    /** For OUT: what the goods that left had cost; amount - cost is the gross profit. */
    public BigDecimal cost = BigDecimal.ZERO;
    public long createBy;
    public long createTime;

    /** The order number the app got from getStockOrderIn/Out, e.g. RK202401010001. */
    public String stockOrder = "";
    /** The maker as the screens show it (the account's phone). */
    public String createByName = "";
    /** The warehouse's name when the order was saved, for orders of a warehouse deleted since. */
    public String warehouseName = "";
    public int priceType;
    /** 1 cash, 2 WeChat, 3 Alipay, 4 bank card. */
    public int payType;
    /** Sum of quantity x price of the lines, without the fee. */
    public BigDecimal goodsAmount = BigDecimal.ZERO;
    public BigDecimal freightPrice = BigDecimal.ZERO;
    public String remark = "";
    public List<Line> lines = new ArrayList<>();
}
