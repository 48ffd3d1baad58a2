package com.zaltemex.work.ui.activity.other;

import android.content.Context;
import android.content.Intent;

/**
 * Customer-service chat opened from an order; the url carries the order summary. Everything else
 * is CustomerWebViewActivity.
 */
public class OrderWebViewActivity extends CustomerWebViewActivity {

    public static Intent newInstate(Context context, String url) {
        Intent intent = new Intent(context, OrderWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }
}
