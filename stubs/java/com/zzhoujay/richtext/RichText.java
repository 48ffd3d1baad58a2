/*
 * Stand-in for com.zzhoujay.richtext.RichText (RichText library, not served by any registry):
 * renders HTML into a TextView with android.text.Html. Images are not loaded, so there is no
 * cache for clear/recycle to free.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public final class RichText {

    private RichText() {
    }

    public static Builder fromHtml(String source) {
        return new Builder(source);
    }

    public static Builder from(String source) {
        return new Builder(source);
    }

    public static void clear(Object tag) {
    }

    public static void recycle() {
    }

    public static final class Builder {

        private final String mSource;

        Builder(String source) {
            mSource = source;
        }

        @SuppressWarnings("deprecation")
        public void into(TextView textView) {
            textView.setText(mSource == null ? "" : Html.fromHtml(mSource));
        }
    }
}
