/*
 * Base activity that puts each page's layout inside a SwipeBackLayout and owns the page's network
 * requests. onCreate inflates the subclass layout into the swipe layout, makes that the content
 * view, then calls init(), which runs initView before initData. Requests passed to addSubscription
 * share one lazily created RxSubscription, and onDestroy cancels whatever is still running.
 */
package com.rensarix.gear.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rensarix.gear.widget.SwipeBackLayout;
import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @title: GearActivity
 * @packagename: com.rensarix.gear.base
 * @description: 集成 AppCompatActivity 方便后期做处理
 */
public abstract class GearActivity extends AppCompatActivity implements IRxSubscription {

    /**
     * 日志TAG
     */
    protected final String TAG = getClass().getSimpleName();

    private RxSubscription mRxSubscription;

    /**
     * Holds the layout, so the whole page can be swiped back.
     */
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before inflating, since the layout is attached to it as its child.
        mSwipeBackLayout = new SwipeBackLayout(this);
        // A layout id of 0 gives an empty page; the activity then builds its own views.
        if (getLayoutId() != 0) {
            getLayoutInflater().inflate(getLayoutId(), mSwipeBackLayout, true);
        }
        setContentView(mSwipeBackLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after setContentView, so initView can already find the inflated views.
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        // initView runs first so initData can fill views that already exist.
        initView();
        initData();
    }

    /**
     * 获取布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the requests still running, so their results no longer reach this page.
        onUnsubscribe();
    }

    /************************************rxjava 容器处理 ***************************************/

    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // Made on the first request; until then onUnsubscribe has nothing to cancel and skips the
        // null.
        if (null == mRxSubscription) {
            mRxSubscription = new RxSubscription();
        }
        mRxSubscription.addSubscription(observable, observer);
    }

    @Override
    public void onUnsubscribe() {
        if (mRxSubscription != null) {
            mRxSubscription.onUnsubscribe();
        }
    }
}
