/*
 * Update prompt with a title, a tip and two buttons. setCancelVisibility toggles the cancel button
 * together with its divider, and that visibility also decides what confirm does. Call it before
 * showing so that both the layout and confirm's behaviour match.
 */
package com.sytelor.sale.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sytelor.sale.R;

/**
 * New-version notice. Cancel closes it; confirm closes it too unless cancel is hidden (a forced
 * update), in which case it stays up.
 */
public class UpdateVersionDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvTip;
    private TextView tvCancel;
    private View vDivider;
    private UVDListener mListener;

    public UpdateVersionDialog(Context context, UVDListener listener) {
        super(context, R.style.custom_dialog);
        mListener = listener;
        setContentView(R.layout.dialog_update_version);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_title);
        tvTip = findViewById(R.id.tv_tip);
        tvCancel = findViewById(R.id.tv_cancel);
        vDivider = findViewById(R.id.v_divider);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel's visibility works as the forced-update flag. When cancel is hidden,
                // confirm only reports to the listener and the dialog stays up, so confirm can be
                // tapped again.
                if (tvCancel.getVisibility() == View.VISIBLE) {
                    dismiss();
                }
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    /**
     * Sets the layout's title view rather than the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    public void setCancelVisibility(boolean visible) {
        tvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the divider with the cancel button leaves confirm alone without a stray
        // separator.
        vDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface UVDListener {
        void onConfirm();

        void onCancel();
    }
}
