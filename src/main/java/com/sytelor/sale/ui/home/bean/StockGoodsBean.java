/*
 * Holds one goods line for a stock-in or stock-out order. num holds the available stock and
 * stockNum the quantity being moved, which starts at 1. add and reduce step stockNum by one, and
 * setNum resets it to 1. getPriceCount derives its value from supplyPrice and stockNum and does
 * not read the stored priceCount.
 */
package com.sytelor.sale.ui.home.bean;

public class StockGoodsBean {
    /**
     * Available stock; set both by setNum and by setStockNum.
     */
    private int num = 1;
    private String barCode = "";
    private String classificationId = "";
    private String id = "";
    private Double marketPrice = 0.0d;
    private String memberPrice = "";
    private String name = "";
    private String otherPriceKey = "";
    private String otherPriceValue = "";
    private String photos = "";
    /**
     * Quantity chosen for the order; getStockNum returns it, but setStockNum does not write it.
     */
    private Integer stockNum = 1;
    private Double supplyPrice = 0.0d;

    private Double priceCount = 0.0d;

    /**
     * Lowers the chosen quantity by one; nothing here stops it at 1 or at 0.
     */
    public void reduce() {
        stockNum--;
    }

    public void add() {
        stockNum++;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        // Any assignment of num, such as a framework filling the bean through setters, resets the
        // chosen quantity to 1.
        this.num = num;
        stockNum = 1;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtherPriceKey() {
        return otherPriceKey;
    }

    public void setOtherPriceKey(String otherPriceKey) {
        this.otherPriceKey = otherPriceKey;
    }

    public String getOtherPriceValue() {
        return otherPriceValue;
    }

    public void setOtherPriceValue(String otherPriceValue) {
        this.otherPriceValue = otherPriceValue;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    // The incoming stock count is stored as the available stock (num), not the selected quantity
    public void setStockNum(Integer stockNum) {
        // For example, setStockNum(20) leaves stockNum unchanged and makes getNum return 20.
        this.num = stockNum;
    }

    public Double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(Double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public Double getPriceCount() {
        // Computed on every call: a supplyPrice of 2.5 and a stockNum of 3 give 7.5. If
        // setSupplyPrice was given null, the unboxing here throws a NullPointerException.
        return supplyPrice * stockNum;
    }

    public void setPriceCount(Double priceCount) {
        // The stored value is read only by toString; getPriceCount ignores it.
        this.priceCount = priceCount;
    }

    @Override
    public String toString() {
        // Prints the stored priceCount field rather than the value getPriceCount computes.
        return "StockGoodsBean{" +
                "num=" + num +
                ", barCode='" + barCode + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", id='" + id + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", name='" + name + '\'' +
                ", otherPriceKey='" + otherPriceKey + '\'' +
                ", otherPriceValue='" + otherPriceValue + '\'' +
                ", photos='" + photos + '\'' +
                ", stockNum='" + stockNum + '\'' +
                ", supplyPrice=" + supplyPrice +
                ", priceCount=" + priceCount +
                '}';
    }
}
