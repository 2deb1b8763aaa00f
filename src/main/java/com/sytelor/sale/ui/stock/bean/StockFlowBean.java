package com.sytelor.sale.ui.stock.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One stock-in (stockType 1) or stock-out (any other stockType) record with its goods. jxcPayType
 * 1..4 is cash, WeChat, Alipay, bank card; priceType 1 sells at the supply price, else at the market
 * price. Amounts are text, shown as received. The goods list starts empty rather than null.
 */
public class StockFlowBean {
    private String businessId = "";
    private String stockOrder = "";
    private int stockType = 0;
    private String createDate = "";
    private String createBy = "";
    private String warehouseName = "";
    private int priceType = 0;
    private int jxcPayType = 0;
    private String price = "";
    private String realPrice = "";
    private String freightPrice = "";
    private String remark = "";
    private List<StockFlowDetailBean> stockFlowingGoodsModelList = new ArrayList<>();

    public String getBusinessId() {
        return businessId;
    }

    public String getStockOrder() {
        return stockOrder;
    }

    public int getStockType() {
        return stockType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getJxcPayType() {
        return jxcPayType;
    }

    public String getPrice() {
        return price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getRemark() {
        return remark;
    }

    public List<StockFlowDetailBean> getStockFlowingGoodsModelList() {
        return stockFlowingGoodsModelList;
    }
}
