// Stands in for the app's backend server: the quantity of one goods item in one warehouse.
package stubserver;

import java.math.BigDecimal;

/**
 * One row per warehouse and goods item, made by the first stock-in or stock-out that touches the
 * pair (StockEndpoints). num never goes below zero: a stock-out that would is refused.
 */
public class Stock extends Data.Row {
    public long storeId;
    public long warehouseId;
    public long goodsId;
    public BigDecimal num = BigDecimal.ZERO;
    /** Epoch millis of the last stock-in or stock-out that changed num. */
    public long updateTime;
}
