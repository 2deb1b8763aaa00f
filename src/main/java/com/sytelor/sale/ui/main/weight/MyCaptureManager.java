/*
 * Changes what a ZXing scan does with its decoded result, based on the open type given at
 * construction. The default and multi-item types keep the library's behaviour of returning the
 * result; the other types open the inbound or outbound receipt screen with the code as BAR_CODE
 * and then close the scanner.
 */
package com.sytelor.sale.ui.main.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.weight.OutboundOrderActivity;
import com.sytelor.sale.ui.home.weight.WarehouseReceiptActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xwc.imageselector.utils.LogUtils;

public class MyCaptureManager extends CaptureManager {
    private Context context;
    private boolean isReturn = true;
    private int openType = ScanOpenType.TYPE_DEFAULT;

    /**
     * isReturn is fixed here from openType, once, and read on every result in returnResult.
     */
    public MyCaptureManager(Activity activity, DecoratedBarcodeView barcodeView,int openType) {
        super(activity, barcodeView);
        this.context = activity;
        this.openType = openType;
        switch (openType) {
            case ScanOpenType.TYPE_DEFAULT:
            case ScanOpenType.TYPE_MORE_WAREHOUSING:
            case ScanOpenType.TYPE_MORE_OUT_STOCK:
                isReturn =true;
                break;
            default: //入库、出库等
                isReturn =false;
                break;

        }
    }


    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (isReturn) {
            super.returnResult(rawResult);
        } else {
            startOtherActivity(rawResult);
        }
    }

    private void startOtherActivity(BarcodeResult rawResult) {
        String barCode = rawResult.getText();
        LogUtils.e("==================" + barCode);
        Intent intent = new Intent();
        switch (openType) {
            case ScanOpenType.TYPE_WAREHOUSING: //入库
                intent.setClass(context, WarehouseReceiptActivity.class);
                break;
            case ScanOpenType.TYPE_OUT_STOCK: //出库
                intent.setClass(context, OutboundOrderActivity.class);
                break;
        }
        intent.putExtra("BAR_CODE", barCode);
        context.startActivity(intent);
        // closeAndFinish closes the scanner after the next screen has been started, instead of
        // returning a result to the caller.
        closeAndFinish();
    }

}
