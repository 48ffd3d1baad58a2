/*
 * Base fragment that adds title bar handling, EventBus registration, ButterKnife binding and an
 * immersion bar with keyboard handling. onCreateView binds views on the view built by the parent
 * class and registers for events. onViewCreated then hooks the title bar listener, whose left
 * button sends back to the host activity. onDestroy unbinds the views and unregisters from
 * EventBus.
 */
package com.rensarix.gear.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;
import com.rensarix.gear.base.ImmersionBar.SimpleImmersionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonFragment extends SimpleImmersionFragment implements OnTitleBarListener {

    private Unbinder mButterKnife;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view may be built again for the same instance, so registration is guarded to avoid
        // registering twice.
        mButterKnife = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    public void setTitle(@StringRes int titleId) {
        setTitle(getText(titleId));
    }

    /**
     * Unlike the activity version, only the title bar text changes, and nothing happens when there
     * is no title bar.
     */
    public void setTitle(CharSequence charSequence) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(charSequence);
        }
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        // The left title bar button acts like the host activity's back key.
        getActivity().onBackPressed();
    }

    @Override
    public void onRightClick(View view) {

    }

    protected TitleBar getTitleBar() {
        if (findViewById(R.id.title_bar) != null && findViewById(R.id.title_bar) instanceof TitleBar) {
            return (TitleBar) findViewById(R.id.title_bar);
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if no view was ever created, hence the check.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Events are delivered on the main thread, and subscribing to Object means every posted type
     * arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
