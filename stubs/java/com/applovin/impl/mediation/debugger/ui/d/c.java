// Stand-in for the ad SDK's debugger list item: a title with a detail drawn in its colour, made
// with the builder c.a(c.b.RIGHT_DETAIL).
package com.applovin.impl.mediation.debugger.ui.d;

import android.graphics.Color;

public class c {

    final CharSequence title;
    final String detail;
    final int detailColor;

    c(CharSequence title, String detail, int detailColor) {
        this.title = title;
        this.detail = detail;
        this.detailColor = detailColor;
    }

    /**
     * RIGHT_DETAIL puts the detail to the right of the title.
     */
    public enum b {
        RIGHT_DETAIL
    }

    public static a a(b style) {
        return new a();
    }

    public static class a {
        private CharSequence title;
        private String detail;
        private int detailColor = Color.BLACK;

        public a a(CharSequence title) {
            this.title = title;
            return this;
        }

        public a b(String detail) {
            this.detail = detail;
            return this;
        }

        public a b(int detailColor) {
            this.detailColor = detailColor;
            return this;
        }

        public c a() {
            return new c(title, detail, detailColor);
        }
    }
}
