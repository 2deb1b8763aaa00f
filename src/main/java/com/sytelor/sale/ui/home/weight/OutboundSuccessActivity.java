/*
 * Shows the order number of a finished stock-out and offers two next steps, started by
 * openActivity with an id and order number as extras. initViewAndData reads those extras into
 * fields and shows the number. The bound onClick either opens the scanner again in stock-out mode
 * or opens the detail screen for the same id, and both paths close this screen.
 */
package com.sytelor.sale.ui.home.weight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.sytelor.sale.R;
import com.sytelor.sale.base.BaseActivity;
import com.sytelor.sale.constants.ScanOpenType;
import com.sytelor.sale.ui.home.presenter.impl.OutboundSuccessPresenterImpl;
import com.sytelor.sale.ui.home.view.IOutboundSuccessView;
import com.sytelor.sale.ui.main.weight.CustomCaptureActivity;

public class OutboundSuccessActivity extends BaseActivity<IOutboundSuccessView, OutboundSuccessPresenterImpl> implements IOutboundSuccessView {

    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Each is overwritten in initViewAndData by getStringExtra, which returns null when the key is
     * absent, so the empty defaults do not survive a launch that omits an extra.
     */
    private String id = "", orderNum = "";


    @Override
    public OutboundSuccessPresenterImpl initPresenter() {
        return new OutboundSuccessPresenterImpl();
    }

    @Override
    public void initViewAndData() {
        id = getIntent().getStringExtra("ID");
        // The keys "ID" and "ORDER_NUM" must match the ones openActivity writes below.
        orderNum = getIntent().getStringExtra("ORDER_NUM");
        tvNum.setText(orderNum);
    }




    @Override
    public void onRightClick(View view) {
        // The right-hand action only closes the screen, with no other state to save.
        finish();
    }

    @OnClick({R.id.tv_again, R.id.tv_see})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_again:
                addAgain();
                break;
            case R.id.tv_see:
                // The id from the launching intent is passed on, so the detail screen shows the
                // order that was just completed.
                OutboundDetailActivity.openActivity(this, id);
                finish();
                break;
        }
    }

    private void addAgain() {
        // The scanner is told through OPEN_TYPE that this scan starts a stock-out, and
        // CustomCaptureActivity draws the camera screen.
        new IntentIntegrator(this)
                .addExtra("OPEN_TYPE", ScanOpenType.TYPE_OUT_STOCK)
                .setCaptureActivity(CustomCaptureActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("对准条形码/二维码进行识别")
                .setCameraId(0)
                .setBeepEnabled(true)
                .setBarcodeImageEnabled(true)
                .initiateScan();
        // This screen closes as soon as the scanner starts, and it has no onActivityResult, so it
        // does not handle the scanned code itself.
        finish();
    }

    public static void openActivity(Context context, String id,String orderNum) {
        Intent intent = new Intent(context, OutboundSuccessActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("ORDER_NUM", orderNum);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_outbound_success;
    }
}
