package com.zaltemex.work.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Row of four images, each a quarter of the screen wide; otherwise the same as LevelThreeImagview,
 * including its OnclickItem.
 */
public class LevelFourImagview extends LevelThreeImagview {

    public LevelFourImagview(Context context) {
        super(context);
    }

    public LevelFourImagview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelFourImagview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getImageCount() {
        return 4;
    }
}
