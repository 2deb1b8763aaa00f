/*
 * Lets the user type a barcode by hand instead of scanning, then routes it according to the
 * OPEN_TYPE extra. For single-item inbound or outbound it opens the matching receipt screen with
 * BAR_CODE and closes CustomCaptureActivity; for the multi-item types it sets BAR_CODE as an OK
 * result. The delete icon removes the character before the cursor.
 */
package com.sytelor.sale.ui.main.weight;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytelor.sale.R;
import com.sytelor.sale.base.AppManager;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.weight.OutboundOrderActivity;
import com.sytelor.sale.ui.home.weight.WarehouseReceiptActivity;
import com.sytelor.sale.ui.main.presenter.impl.ManualInputBarcodePresenterImpl;
import com.sytelor.sale.ui.main.view.IManualInputBarcodeView;

public class ManualInputBarcodeActivity extends BaseActivity<IManualInputBarcodeView, ManualInputBarcodePresenterImpl> implements IManualInputBarcodeView {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_barcode)
    EditText etBarCode;

    /**
     * Inbound is the fallback when the extra is missing.
     */
    private int openType = ScanOpenType.TYPE_WAREHOUSING;


    @Override
    public ManualInputBarcodePresenterImpl initPresenter() {
        return new ManualInputBarcodePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_manual_input_barcode;
    }

    @Override
    public void initViewAndData() {
        openType = getIntent().getIntExtra("OPEN_TYPE", ScanOpenType.TYPE_WAREHOUSING);
        init();
    }


    @Override
    public void onRightClick(View view) {
        // A blank or whitespace-only entry is ignored, and the screen stays open.
        String barCode = etBarCode.getText().toString().trim();
        if (barCode.equals("")) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("BAR_CODE", barCode);
        switch (openType) {
            case ScanOpenType.TYPE_WAREHOUSING: //入库
                intent.setClass(this, WarehouseReceiptActivity.class);
                startActivity(intent);
                // CustomCaptureActivity is closed once the receipt screen has been started.
                AppManager.getInstance().killActivity(CustomCaptureActivity.class);
                break;
            case ScanOpenType.TYPE_OUT_STOCK: //出库
                intent.setClass(this, OutboundOrderActivity.class);
                startActivity(intent);
                AppManager.getInstance().killActivity(CustomCaptureActivity.class);
                break;
            case ScanOpenType.TYPE_MORE_WAREHOUSING:
            case ScanOpenType.TYPE_MORE_OUT_STOCK:
                // Multi-item callers get the code back as a result instead of a new screen; an
                // unmatched type starts nothing.
                setResult(RESULT_OK, intent);
                break;
        }
        // Runs for every non-empty entry, including unmatched types.
        finish();
    }

    @Override
    public void loadError(String message, boolean toast) {

    }

    /**
     * Sends a delete key down and up pair to the field; on an empty field there is nothing to
     * delete.
     */
    private void init() {
        //默认输入焦点
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        etBarCode.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        etBarCode.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    /**
     * 删除最后一个字符
     */
    private void deleteLastOne() {
        // Deletes the character just before the cursor, not necessarily the last one: with "12345"
        // and the cursor at 3, the text becomes "1245". Nothing happens if the trimmed text is
        // blank or the cursor is at 0.
        int cursor = etBarCode.getSelectionStart();
        if (etBarCode.getText().toString().trim().equals("") || cursor == 0) {
            return;
        }
        etBarCode.getText().delete(cursor - 1, cursor);
    }

    @OnClick({R.id.iv_delete})
    public void onClick(View view) {
        deleteLastOne();
    }


    /**
     * 打开Activity
     *
     * @param context
     * @param openType ScanOpenType: 1 单品入库 2 单品出库 3 多品入库 4 多品出库
     */
    public static void openActivity(Context context, int openType) {
        Intent intent = new Intent(context, ManualInputBarcodeActivity.class);
        intent.putExtra("OPEN_TYPE", openType);
        context.startActivity(intent);
    }

    /**
     * Only forwards to super; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }
}
