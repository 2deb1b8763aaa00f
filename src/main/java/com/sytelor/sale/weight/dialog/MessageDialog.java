/*
 * A reusable yes/no prompt. The constructor inflates dialog_message, sizes it to 80% of the screen
 * width and wires both buttons. setTip can change the question at any time, including while the
 * dialog is showing.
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
 * Question with cancel / confirm. Either button closes the dialog, then tells the listener.
 */
public class MessageDialog extends Dialog {

    private TextView tvTip;
    private MDListener mListener;

    public MessageDialog(Context context, MDListener listener) {
        super(context, R.style.custom_dialog);
        mListener = listener;
        setContentView(R.layout.dialog_message);
        Window window = getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTip = findViewById(R.id.tv_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss, so the dialog is already closing when it acts;
                // with a null listener the button only closes the dialog.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }

    /**
     * Takes effect immediately, so one instance can be shown again with a different question.
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
    }

    public interface MDListener {
        void onConfirm();

        void onCancel();
    }
}
