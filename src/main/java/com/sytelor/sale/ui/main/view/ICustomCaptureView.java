package com.sytelor.sale.ui.main.view;

import com.sytelor.sale.base.BaseView;

/**
 * <p>Description: 自定义相机回调接口  <p>
 */

public interface ICustomCaptureView extends BaseView {
}
