package com.sytelor.sale.weight.other;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits, then at most one point and two decimals, no leading zeros ("0.5" and "5."
 * yes, "05", ".5" and "1.234" no), up to MAX_VALUE. Typing that would break this is refused. A
 * deletion is refused only when it would leave a lone ".", which is not a number.
 */
public class EditInputFilter implements InputFilter {

    private static final double MAX_VALUE = 99999999.99;

    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        boolean refused;
        if (start == end) {
            refused = result.equals(".");
        } else {
            refused = !MONEY.matcher(result).matches() || Double.parseDouble(result) > MAX_VALUE;
        }
        // Refusing means putting back what the edit would have replaced.
        return refused ? dest.subSequence(dstart, dend) : null;
    }
}
