/*
 * Wires the scanner screen's views to CustomCaptureActivity's fields and click handling, and
 * undoes that wiring in unbind. The constructor looks up the barcode view and the manual-entry
 * button, and fails if a required view is missing or has another type. Clicks on the manual-entry
 * and back buttons go to the activity's onClick through debouncing listeners that drop rapid
 * repeat clicks. unbind clears the fields and listeners and may run only once.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * <p>Description: 自定义扫码界面控件绑定器</p>
 */

public class CustomCaptureActivity_ViewBinding implements Unbinder {
    private CustomCaptureActivity target;

    private View ivManualInputView;
    private View ivBackView;

    public CustomCaptureActivity_ViewBinding(CustomCaptureActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CustomCaptureActivity_ViewBinding(final CustomCaptureActivity target, View source) {
        this.target = target;

        target.dbvCustom = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'dbvCustom'", DecoratedBarcodeView.class);
        View view;
        // One lookup serves both the field and the click listener, and the view is kept so unbind
        // can remove that listener.
        view = Utils.findRequiredView(source, R.id.iv_manual_input, "field 'ivManualInput' and method 'onClick'");
        target.ivManualInput = Utils.castView(view, R.id.iv_manual_input, "field 'ivManualInput'", ImageView.class);
        ivManualInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomCaptureActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dbvCustom = null;
        target.ivManualInput = null;

        ivManualInputView.setOnClickListener(null);
        ivManualInputView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
