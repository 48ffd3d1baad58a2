package com.zaltemex.work.widget.tag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * TextView that can put tag pictures in front of its text.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each bitmap becomes an image scaled to the text size, followed by a space, and the text comes
     * after the last one. The text replaces whatever was shown before.
     */
    public void setBitMapTagStart(ArrayList<Bitmap> tags, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int height = (int) getTextSize();
        for (Bitmap bitmap : tags) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth() * height / Math.max(1, bitmap.getHeight()), height);
            int start = builder.length();
            builder.append(' ');
            builder.setSpan(new ImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }
}
