/*
 * View callback for a finished add-operator request; failures arrive through loadError.
 */
package com.sytelor.sale.ui.manage.view;

import com.sytelor.sale.base.BaseView;

public interface IAddOperatorView extends BaseView {

    void addSuccess();

}
