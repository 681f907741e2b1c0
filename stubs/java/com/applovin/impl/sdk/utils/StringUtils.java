// Stand-in for the ad SDK's string helpers.
package com.applovin.impl.sdk.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;

public class StringUtils {

    /** The text drawn in the given colour. */
    public static SpannedString createListItemDetailSpannedString(String text, int color) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(spannable);
    }
}
