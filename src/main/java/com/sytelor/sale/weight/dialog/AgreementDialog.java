/*
 * Builds a consent dialog entirely in its constructor, so it is ready to show as soon as it
 * exists. The body text carries two tappable spans, and each span opens WebActivity at its own
 * page address. The two buttons dismiss the dialog first and then tell the listener which choice
 * was made. A null listener only closes the dialog.
 */
package com.sytelor.sale.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sytelor.sale.R;
import com.sytelor.sale.constants.HtmlUrlConstants;
import com.sytelor.sale.ui.main.weight.WebActivity;

/**
 * First-start consent. The two agreement names in the text open their pages; the dialog can only
 * be left by agreeing or declining.
 */
public class AgreementDialog extends Dialog {

    private static final String USER_AGREEMENT = "《用户协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";

    private OnClickListener mListener;

    public AgreementDialog(Context context, OnClickListener listener) {
        super(context, R.style.custom_dialog);
        mListener = listener;
        setContentView(R.layout.dialog_agreement);
        // With both back and outside touches ignored, the buttons are the only exit, so a listener
        // always hears exactly one of onConfirm or onCancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window takes 85% of the screen width: on a 1080-pixel-wide screen it is 918
            // pixels wide, and its height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvContent = findViewById(R.id.tv_content);
        String text = "感谢您使用本应用！我们非常重视您的个人信息和隐私保护。使用前请您仔细阅读"
                + USER_AGREEMENT + "和" + PRIVACY_POLICY
                + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述全部条款。";
        SpannableString content = new SpannableString(text);
        // addLink finds each name by searching this same text, so both constants must appear in it
        // verbatim; a missing name would give indexOf -1 and an invalid span range.
        addLink(content, text, USER_AGREEMENT, HtmlUrlConstants.USER_AGREEMENT);
        addLink(content, text, PRIVACY_POLICY, HtmlUrlConstants.PERSONAL_INFORMATION);
        tvContent.setText(content);
        // Without LinkMovementMethod the ClickableSpans are only drawn and never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener acts, for example when it finishes the activity.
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

    private void addLink(SpannableString content, String text, String name, final String url) {
        // Only the first occurrence of the name becomes a link.
        int start = text.indexOf(name);
        // The colour is resolved once, when the span is built, not on every redraw.
        final int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.openActivity(getContext(), url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the primary colour and removes the default underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
