// Stands in for the app's backend server: one goods item of a store, and the options goods pick from.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names are the keys of invoicing/goods/goodsAdd (GoodsModelImpl) and of GoodsDetailBean.
 * Option ids are ids of {@link Option} rows, 0 = none chosen; prices and the weight keep the
 * number as typed (null = left empty). GoodsEndpoints.detail turns a goods item into the
 * GoodsDetailBean JSON, with the option names resolved.
 */
public class Goods extends Data.Row {
    public long storeId;
    public String name;
    /** "" = no barcode; otherwise unique among the store's goods. */
    public String barCode = "";
    public long createTime;
    public long updateTime;
    /** Comma-joined picture paths as basic/upload/single/jxc-picture answers ("/upload/x.jpg") or full URLs; "" = none. */
    public String photos = "";
    /** Option of skuType 0 (category) and 1 (unit); both required. */
    public long classificationId;
    public long unitId;
    public String skuName = "";
    /** 1 = the model/brand/colour/custom attributes below apply, 0 = only skuName. */
    public int moreAttribute = 1;
    /** Options of skuType 2..6 (model, brand, colour, custom attribute 1, custom attribute 2); 0 = none. */
    public long modelId;
    public long brandId;
    public long colourId;
    public long customKeyFirstId;
    public long customValueSecondId;
    public BigDecimal unitWeight;
    /** Selling price (市场价) and purchase price (供应价); both required. */
    public BigDecimal marketPrice;
    public BigDecimal supplyPrice;
    public BigDecimal memberPrice;
    /** A fourth price with a name of the user's own, e.g. "批发价"; "" / null = none. */
    public String otherPriceKey = "";
    public BigDecimal otherPriceValue;
    public String remark = "";

    /** A category, unit, model, brand, colour or custom attribute value of a store (goodsSkuList). */
    public static class Option extends Data.Row {
        public long storeId;
        /** AttributeType: 0 category, 1 unit, 2 model, 3 brand, 4 colour, 5 custom 1, 6 custom 2. */
        public int skuType;
        public String name;
        public long createTime;
    }

    public static final int TYPE_CLASSIFICATION = 0;
    public static final int TYPE_UNIT = 1;
    public static final int TYPE_MODEL = 2;
    public static final int TYPE_BRAND = 3;
    public static final int TYPE_COLOUR = 4;
    public static final int TYPE_CUSTOM_FIRST = 5;
    public static final int TYPE_CUSTOM_SECOND = 6;
    /** What the app calls each skuType (AttributeType.getTypeString). */
    static final String[] TYPE_NAMES = {"分类", "单位", "型号", "品牌", "颜色", "自定义属性1", "自定义属性2"};

    /** Every store's options, in the order they were added. */
    public static Data.Table<Option> options(Data data) {
        return data.table("goodsOptions");
    }

    /** The option's name, or "" for 0 or an unknown id. */
    public static String optionName(Data data, long optionId) {
        Option o = optionId == 0 ? null : options(data).get(optionId);
        return o == null ? "" : o.name;
    }

    public String classificationName(Data data) {
        return optionName(data, classificationId);
    }

    public String unitName(Data data) {
        return optionName(data, unitId);
    }

    /** The picture paths of photos, in order. */
    public List<String> photoList() {
        List<String> out = new ArrayList<>();
        if (photos != null) {
            for (String p : photos.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** The first picture path, or "" when there is none. */
    public String firstPhoto() {
        List<String> list = photoList();
        return list.isEmpty() ? "" : list.get(0);
    }

    /** A price or weight as the app shows it: the number as typed, "" when empty. */
    public static String text(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }
}
