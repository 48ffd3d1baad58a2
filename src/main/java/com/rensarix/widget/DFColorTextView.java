/*
 * Builds a spannable copy of the displayed text, attaches one anonymous ClickableSpan per
 * bracketed match, then swaps the copy back in and enables link movement so taps reach the spans.
 * Text set after setOnClickCallBack replaces the spans, so the call has to follow the text.
 */
package com.rensarix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose 《...》 parts are drawn in the link colour (android:textColorLink) and are
 * clickable; the callback gets the part's index, counted from 0 in text order.
 */
public class DFColorTextView extends AppCompatTextView {

    /**
     * Matches from 《 to the nearest 》; an unclosed 《 matches nothing, and an empty 《》 still counts
     * as a part.
     */
    private static final Pattern CLICKABLE_PART = Pattern.compile("《[^》]*》");

    public DFColorTextView(Context context) {
        super(context);
    }

    public DFColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the 《...》 parts of the current text, so set the text first.
     */
    public void setOnClickCallBack(final ClickCallBack callBack) {
        SpannableString text = new SpannableString(getText());
        Matcher matcher = CLICKABLE_PART.matcher(text);
        int index = 0;
        while (matcher.find()) {
            // Copied into a final local because the anonymous span captures it; in "A《x》B《y》" the
            // spans get 0 and 1.
            final int partIndex = index++;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A null callback still styles the parts; taps then do nothing.
                    if (callBack != null) {
                        callBack.onClick(partIndex);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    // Only the colour changes; the underline links get by default is turned off.
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        // Without LinkMovementMethod the ClickableSpans receive no touch events.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight otherwise drawn behind a pressed span.
        setHighlightColor(Color.TRANSPARENT);
    }

    public interface ClickCallBack {
        void onClick(int index);
    }
}
