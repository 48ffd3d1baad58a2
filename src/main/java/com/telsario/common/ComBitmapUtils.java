/*
 * Renders a string as a small tag image for inline use in text.
 */
package com.telsario.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class ComBitmapUtils {

    /**
     * 标签底色
     */
    private static final int TAG_COLOR = 0xFFE8380D;

    private ComBitmapUtils() {
    }

    /**
     * Draws the text in white, 10 dp high, on a small rounded red label sized to fit it. Safe to
     * call off the main thread.
     */
    public static Bitmap drawTextToBitmap(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // At density 2 the padding is 8 px sideways and 2 px vertically, so text measuring 40 px
        // gives a 56 px wide label.
        int padH = Math.round(4 * density);
        int padV = Math.round(1 * density);
        int width = (int) Math.ceil(textPaint.measureText(text)) + 2 * padH;
        // Height uses the font's ascent-to-descent span, not the glyph bounds, so all labels at
        // one density are equally tall.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 2 * padV;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(TAG_COLOR);
        canvas.drawRoundRect(new RectF(0, 0, width, height), 2 * density, 2 * density, bgPaint);
        // ascent is negative, so the baseline sits below the top padding by the font's ascent and
        // glyph tops start at padV.
        canvas.drawText(text, padH, padV - fm.ascent, textPaint);
        return bitmap;
    }
}
