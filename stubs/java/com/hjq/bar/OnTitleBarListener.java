// Stand-in for com.hjq.bar OnTitleBarListener (not served by any registry here): only the members this app calls.
package com.hjq.bar;

import android.view.View;

/** Receives clicks on the three parts of a {@link TitleBar}. */
public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
