package com.sytelor.sale.ui.main.view;

import com.sytelor.sale.base.BaseView;

/**
 * <p>Description: 接口 手动输入条形码 <p>
 */

public interface IManualInputBarcodeView extends BaseView {
}
