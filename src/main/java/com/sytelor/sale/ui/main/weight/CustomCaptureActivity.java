/*
 * Runs a camera barcode scanner screen. A MyCaptureManager built on the bound DecoratedBarcodeView
 * drives the camera and decoding, and every lifecycle, state-saving and permission callback here
 * is passed on to it. The OPEN_TYPE extra sets openType, which decides whether the manual-entry
 * button shows and what happens to a code typed in by hand. For the two multi-item types, manual
 * entry returns its barcode here. onActivityResult then sends it on to the stock-in or stock-out
 * screen and closes the scanner.
 */
package com.sytelor.sale.ui.main.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.weight.OutboundOrderActivity;
import com.sytelor.sale.ui.home.weight.WarehouseReceiptActivity;
import com.sytelor.sale.ui.main.presenter.impl.CustomCapturePresenterImpl;
import com.sytelor.sale.ui.main.view.ICustomCaptureView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * <p>Description: 使用自定义的扫码活动  <p>
 */
public class CustomCaptureActivity extends BaseActivity<ICustomCaptureView, CustomCapturePresenterImpl> implements ICustomCaptureView {

    /**
     * Created in onCreate; the resume, pause, destroy, save-state and permission callbacks all
     * forward to it.
     */
    private MyCaptureManager captureManager;
    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView dbvCustom;
    @BindView(R.id.iv_manual_input)
    ImageView ivManualInput;

    private int openType = ScanOpenType.TYPE_DEFAULT;
    /**
     * Tags the manual-entry request so that onActivityResult acts only on that result.
     */
    private int REQUEST_CODE = 2001;

    @Override
    public CustomCapturePresenterImpl initPresenter() {
        return new CustomCapturePresenterImpl();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    public void initViewAndData() {
        // A missing extra falls back to TYPE_DEFAULT, which hides the manual-entry button.
        openType = getIntent().getIntExtra("OPEN_TYPE", ScanOpenType.TYPE_DEFAULT);
        if (openType == ScanOpenType.TYPE_DEFAULT) {
            ivManualInput.setVisibility(View.GONE);
        } else {
            ivManualInput.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureManager = new MyCaptureManager(this, dbvCustom, openType);
        // The saved state is passed in so that a re-created scanner can pick up its earlier setup;
        // decode then starts listening for a barcode.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the manager store its state, which onCreate hands back to it through
        // savedInstanceState.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the first chance to consume the key; only keys it declines reach
        // the default handling, such as Back.
        return dbvCustom.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadError(String errMsg, boolean flag) {

    }

    @OnClick({R.id.iv_back, R.id.iv_manual_input})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_manual_input:
                toManualInput();
                break;
        }
    }

    /**
     * 打开手动输入条形码界面
     */
    private void toManualInput() {
        // Only the two multi-item types wait for a result, because this screen must route the
        // returned barcode onward; other types open manual entry with openType and this screen
        // does not hear back.
        if (openType == ScanOpenType.TYPE_MORE_OUT_STOCK || openType == ScanOpenType.TYPE_MORE_WAREHOUSING) {
            // 需要返回手动录入结果
            Intent intent = new Intent(this, ManualInputBarcodeActivity.class);
            intent.putExtra("OPEN_TYPE", openType);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            ManualInputBarcodeActivity.openActivity(this, openType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("=======================================" + data);
        // A cancelled or empty result keeps the scanner open. Type 3 goes on to stock-in with the
        // barcode, and type 4 to stock-out.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // 手动录入的条形码值
            LogUtils.e(data);
            if (openType == ScanOpenType.TYPE_MORE_WAREHOUSING) {
                // 扫码入库
                Intent intent = new Intent(this, WarehouseReceiptActivity.class);
                // The barcode is read from the BAR_CODE extra of the returned data and forwarded
                // under the same key; a missing extra forwards null.
                intent.putExtra("BAR_CODE", data.getStringExtra("BAR_CODE"));
                startActivity(intent);
            } else if (openType == ScanOpenType.TYPE_MORE_OUT_STOCK) {
                // 扫码出库
                Intent intent = new Intent(this, OutboundOrderActivity.class);
                intent.putExtra("BAR_CODE", data.getStringExtra("BAR_CODE"));
                startActivity(intent);
            }
            // Closing the scanner after routing means Back from the next screen does not return to
            // the camera.
            finish();
        }
        // The superclass is called in every case, including results this screen does not act on.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
