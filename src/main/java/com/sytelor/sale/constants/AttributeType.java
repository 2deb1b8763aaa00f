/*
 * Maps attribute type codes 0 to 6 to Chinese labels in three forms: a picker title, an "all"
 * filter label and the bare attribute name. The three methods share one switch layout. In each,
 * TYPE_SORT and any unknown code reach the category text through a shared default branch, so a bad
 * code shows category wording instead of failing. Adding a type means adding a case to all three
 * methods.
 */
package com.sytelor.sale.constants;

public class AttributeType {

    /**
     * For example, getTitle(TYPE_COLOR), that is getTitle(4), returns the colour picker title,
     * while getTitle(7) or getTitle(-1) falls through to the category title.
     */
    public static String getTitle(int type) {
        switch (type) {
            case TYPE_UNIT:
                return "选择单位";
            case TYPE_MODEL:
                return "选择型号";
            case TYPE_BRAND:
                return "选择品牌";
            case TYPE_COLOR:
                return "选择颜色";
            case TYPE_ATTRIBUTE_1:
                return "选择自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "选择自定义属性2";
            case TYPE_SORT:
            default:
                return "选择分类";
        }
    }

    public static String getString(int type) {
        switch (type) {
            case TYPE_UNIT:
                return "全部单位";
            case TYPE_MODEL:
                return "全部型号";
            case TYPE_BRAND:
                return "全部品牌";
            case TYPE_COLOR:
                return "全部颜色";
            case TYPE_ATTRIBUTE_1:
                return "全部自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "全部自定义属性2";
            case TYPE_SORT:
            default:
                return "全部分类";
        }
    }

    public static String getTypeString(int type) {
        switch (type) {
            case TYPE_UNIT:
                return "单位";
            case TYPE_MODEL:
                return "型号";
            case TYPE_BRAND:
                return "品牌";
            case TYPE_COLOR:
                return "颜色";
            case TYPE_ATTRIBUTE_1:
                return "自定义属性1";
            case TYPE_ATTRIBUTE_2:
                return "自定义属性2";
            case TYPE_SORT:
            default:
                return "分类";
        }
    }


    /**
     * These codes must stay distinct compile-time constants because the switch case labels above
     * use them.
     */
    public static final int TYPE_SORT = 0;

    public static final int TYPE_UNIT = 1;

    public static final int TYPE_MODEL = 2;

    public static final int TYPE_BRAND = 3;

    public static final int TYPE_COLOR = 4;

    public static final int TYPE_ATTRIBUTE_1 = 5;

    public static final int TYPE_ATTRIBUTE_2 = 6;


}
