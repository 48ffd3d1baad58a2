package com.telsario.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView that shows small tag labels in front of its text.
 */
public class FrontTagTextView extends AppCompatTextView {

    public FrontTagTextView(Context context) {
        super(context);
    }

    public FrontTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each non-empty tag becomes a label image followed by a space, then the text follows. Null
     * tags show the text alone.
     */
    public void setContentAndTag(String text, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                builder.setSpan(new ImageSpan(getContext(), ComBitmapUtils.drawTextToBitmap(getContext(), tag)),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(' ');
            }
        }
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }
}
