package com.rensarix.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.rensarix.widget.R;

/**
 * Dialog over one layout, at the size its root declares. The layout is inflated on the first
 * show(), then handed to initView; subclasses handle their clicks in onClick.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    private final Activity mActivity;

    public BaseDialog(Context context, Activity activity) {
        super(context, R.style.Dialog_Def);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), new FrameLayout(getContext()), false);
        setContentView(view, view.getLayoutParams());
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public Activity getActivity() {
        return mActivity;
    }
}
