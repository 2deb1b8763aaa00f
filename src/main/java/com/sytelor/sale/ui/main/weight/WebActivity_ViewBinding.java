/*
 * Binds the title bar, WebView and progress bar fields of WebActivity to their views by id, and
 * sets them back to null in unbind.
 */
package com.sytelor.sale.ui.main.weight;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytelor.sale.R;
import com.hjq.bar.TitleBar;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // Without a source view, the activity window's decor view is used as the root for the id
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", TitleBar.class);
        target.messageDetailWb = Utils.findRequiredViewAsType(source, R.id.message_detail_wb, "field 'messageDetailWb'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.messageDetailWb = null;
        target.mProgressBar = null;
    }
}
