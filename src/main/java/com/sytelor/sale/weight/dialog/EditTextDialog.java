/*
 * Looks up the title and input views once in the constructor and routes the two buttons to an
 * ETDListener. setTitle and setHint write straight into those views. Unlike the sibling dialogs, a
 * confirmed value does not close this dialog.
 */
package com.sytelor.sale.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.sytelor.sale.R;
import com.sytelor.sale.util.ToastyHelper;

/**
 * One-line input. Confirm hands the trimmed text to the listener (an empty one only shows the
 * hint as a toast); the caller closes the dialog. The field starts empty on every show.
 */
public class EditTextDialog extends Dialog {

    private TextView tvTitle;
    private EditText etContent;
    private ETDListener mListener;

    public EditTextDialog(Context context, ETDListener listener) {
        super(context, R.style.custom_dialog);
        mListener = listener;
        setContentView(R.layout.dialog_edit_text);
        Window window = getWindow();
        if (window != null) {
            // The window takes 80% of the screen width, and its height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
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
                // Trimming makes input that is only spaces count as empty.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    CharSequence hint = etContent.getHint();
                    // Falls back to a generic prompt when no hint was set.
                    ToastyHelper.normal(hint == null ? "请输入内容" : hint.toString());
                    // Returning here keeps the dialog open and leaves the listener untold.
                    return;
                }
                if (mListener != null) {
                    mListener.onConfirm(content);
                }
            }
        });
    }

    @Override
    public void show() {
        // Clearing the field before showing means a reused dialog never shows the previous entry.
        etContent.setText("");
        super.show();
    }

    /**
     * Overriding Dialog.setTitle sends the title to the layout's own view instead of the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setHint(String hint) {
        etContent.setHint(hint);
    }

    public interface ETDListener {
        void onConfirm(String content);

        void onCancel();
    }
}
