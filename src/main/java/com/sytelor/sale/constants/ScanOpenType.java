/*
 * Codes 0 to 4 that choose how the scan screen opens: the default mode, or single-item or
 * multi-item stock-in or stock-out.
 */
package com.sytelor.sale.constants;

public class ScanOpenType {
    //    默认
    public final static int TYPE_DEFAULT = 0;

    //    单品入库
    public final static int TYPE_WAREHOUSING = 1;

    //    单品出库
    public final static int TYPE_OUT_STOCK = 2;

    //    多品入库
    public final static int TYPE_MORE_WAREHOUSING = 3;

    //    多品出库
    public final static int TYPE_MORE_OUT_STOCK = 4;
}
