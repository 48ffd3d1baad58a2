/*
 * Tells whether a TextView holds nothing or only whitespace, so "   " counts as empty.
 */
package com.zaltemex.work.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * 内容为空或只有空白
     */
    public static boolean isTextEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }
}
