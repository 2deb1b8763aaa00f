/*
 * Carries one product's detail as a plain serializable record of twenty-seven string fields and
 * one int, each with a matching getter and setter. Strings start empty and the int starts at 1,
 * but setters store any value passed, including null. Only getSpecs turns a stored null back into
 * an empty string; every other getter returns the field as set. toString prints all fields in
 * declaration order.
 */
package com.sytelor.sale.ui.goods.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java derives one from the class shape, so adding, removing
 * or retyping a field makes bytes written by the old shape fail to read back with
 * InvalidClassException.
 */
public class GoodsDetailBean implements Serializable {
    /**
     * Empty-string defaults let a freshly built instance be concatenated or compared without null
     * checks; they hold only until a setter writes null.
     */
    private String barCode = "";
    /**
     * Most attributes come as a DisPlay and Id pair of strings, such as brandDisPlay with brandId;
     * the bean keeps the two independently, so setting one never updates the other.
     */
    private String brandDisPlay = "";
    private String brandId = "";
    private String classificationDisPlay = "";
    private String classificationId = "";
    private String colourDisPlay = "";
    private String colourId = "";
    private String customKeyFirstDisPlay = "";
    private String customKeyFirstId = "";
    private String customValueSecondDisPlay = "";
    private String customValueSecondId = "";
    private String id = "";
    /**
     * Prices are kept as strings, so empty means unset and no parsing or rounding happens here;
     * any arithmetic must parse them first and handle the empty default.
     */
    private String marketPrice = "";
    private String memberPrice = "";
    private String modelDisPlay = "";
    private String modelId = "";
    private String name = "";
    /**
     * otherPriceKey and otherPriceValue form one extra labelled price; the bean does not require
     * them to be both set or both empty.
     */
    private String otherPriceKey = "";
    private String otherPriceValue = "";
    /**
     * photos is a single string; the bean applies no splitting or URL handling to it.
     */
    private String photos = "";
    private String remark = "";
    private String skuName = "";
    private String supplyPrice = "";
    private String unitDisPlay = "";
    private String unitId = "";
    /**
     * unitWeight is also a string, so an empty value and a weight of "0" are different states.
     */
    private String unitWeight = "";
    /**
     * moreAttribute is the only int field and the only default that is not empty; a new instance
     * reports 1 until setMoreAttribute changes it, and being primitive it can never be null.
     */
    private int moreAttribute = 1;
    /**
     * specs can become null through setSpecs, so reads should go through getSpecs rather than the
     * field.
     */
    private String specs = "";

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBrandDisPlay() {
        return brandDisPlay;
    }

    public void setBrandDisPlay(String brandDisPlay) {
        this.brandDisPlay = brandDisPlay;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getClassificationDisPlay() {
        return classificationDisPlay;
    }

    public void setClassificationDisPlay(String classificationDisPlay) {
        this.classificationDisPlay = classificationDisPlay;
    }

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getColourDisPlay() {
        return colourDisPlay;
    }

    public void setColourDisPlay(String colourDisPlay) {
        this.colourDisPlay = colourDisPlay;
    }

    public String getColourId() {
        return colourId;
    }

    public void setColourId(String colourId) {
        this.colourId = colourId;
    }

    public String getCustomKeyFirstDisPlay() {
        return customKeyFirstDisPlay;
    }

    public void setCustomKeyFirstDisPlay(String customKeyFirstDisPlay) {
        this.customKeyFirstDisPlay = customKeyFirstDisPlay;
    }

    public String getCustomKeyFirstId() {
        return customKeyFirstId;
    }

    public void setCustomKeyFirstId(String customKeyFirstId) {
        this.customKeyFirstId = customKeyFirstId;
    }

    public String getCustomValueSecondDisPlay() {
        return customValueSecondDisPlay;
    }

    public void setCustomValueSecondDisPlay(String customValueSecondDisPlay) {
        this.customValueSecondDisPlay = customValueSecondDisPlay;
    }

    public String getCustomValueSecondId() {
        return customValueSecondId;
    }

    public void setCustomValueSecondId(String customValueSecondId) {
        this.customValueSecondId = customValueSecondId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getModelDisPlay() {
        return modelDisPlay;
    }

    public void setModelDisPlay(String modelDisPlay) {
        this.modelDisPlay = modelDisPlay;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getUnitDisPlay() {
        return unitDisPlay;
    }

    public void setUnitDisPlay(String unitDisPlay) {
        this.unitDisPlay = unitDisPlay;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(String unitWeight) {
        this.unitWeight = unitWeight;
    }

    public int getMoreAttribute() {
        return moreAttribute;
    }

    public void setMoreAttribute(int moreAttribute) {
        this.moreAttribute = moreAttribute;
    }

    public String getSpecs() {
        // A null stored value reads back as an empty string, e.g. after setSpecs(null) this
        // returns "", while the field itself stays null.
        return specs == null ? "" : specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Override
    public String toString() {
        // Fields are read directly, not through getters, so a null specs prints as specs='null'
        // here even though getSpecs returns an empty string.
        return "GoodsDetailBean{" +
                "barCode='" + barCode + '\'' +
                ", brandDisPlay='" + brandDisPlay + '\'' +
                ", brandId='" + brandId + '\'' +
                ", classificationDisPlay='" + classificationDisPlay + '\'' +
                ", classificationId='" + classificationId + '\'' +
                ", colourDisPlay='" + colourDisPlay + '\'' +
                ", colourId='" + colourId + '\'' +
                ", customKeyFirstDisPlay='" + customKeyFirstDisPlay + '\'' +
                ", customKeyFirstId='" + customKeyFirstId + '\'' +
                ", customValueSecondDisPlay='" + customValueSecondDisPlay + '\'' +
                ", customValueSecondId='" + customValueSecondId + '\'' +
                ", id='" + id + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", modelDisPlay='" + modelDisPlay + '\'' +
                ", modelId='" + modelId + '\'' +
                ", name='" + name + '\'' +
                ", otherPriceKey='" + otherPriceKey + '\'' +
                ", otherPriceValue='" + otherPriceValue + '\'' +
                ", photos='" + photos + '\'' +
                ", remark='" + remark + '\'' +
                ", skuName='" + skuName + '\'' +
                ", supplyPrice='" + supplyPrice + '\'' +
                ", unitDisPlay='" + unitDisPlay + '\'' +
                ", unitId='" + unitId + '\'' +
                ", unitWeight='" + unitWeight + '\'' +
                ", moreAttribute=" + moreAttribute +
                ", specs='" + specs + '\'' +
                '}';
    }
}
