/*
 * Base lazy fragment that adds view binding, EventBus delivery and title-bar handling on top of
 * the immersion-bar fragment. On view creation it binds ButterKnife to the root view returned by
 * the lazy parent and registers on the default EventBus. After the view exists it makes itself the
 * listener of the view with id title_bar, if that view is a TitleBar. On destroy it unregisters
 * from EventBus and releases the binding.
 */
package com.rensarix.gear.base.Lzay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.rensarix.gear.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonFragmentLazy extends UIFragmentLazy implements OnTitleBarListener {

    private Unbinder mButterKnife;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mButterKnife = ButterKnife.bind(this, view);
        // onCreateView runs again whenever the view is recreated, while unregistering happens only
        // in onDestroy, so this check stops a second registration of the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 设置标题栏点击监听
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onCreateView has cached the root view, so the lookup has a view to
        // search; layouts without a TitleBar simply get no listener.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
    }

    /**
     * {@link OnTitleBarListener}
     */
    @Override
    public void onLeftClick(View v) {
        // The left title-bar button behaves like the system back key of the hosting activity.
        getActivity().onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 设置标题栏的标题
     */
    public void setTitle(@StringRes int id) {
        // Resolves the string resource and goes through the CharSequence overload, so a missing
        // title bar makes this a no-op as well.
        setTitle(getText(id));
    }

    public void setTitle(CharSequence title) {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /**
     * 获取标题栏对象
     */
    @Nullable
    protected TitleBar getTitleBar() {
        // Searches only the cached root view; returns null when there is no root yet or when
        // title_bar is some other view type.
        if (findViewById(R.id.title_bar) != null
                && findViewById(R.id.title_bar) instanceof TitleBar) {
            return ((TitleBar) findViewById(R.id.title_bar));
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events keep arriving across view
        // recreation until the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
    }

    /**
     * EventBus 事件接收方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
