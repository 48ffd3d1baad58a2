/*
 * Base fragment that inflates a subclass layout once, keeps the host activity, and runs initView()
 * then initData() a single time, optionally delayed until the fragment is shown. onCreateView
 * caches the root view and reuses it when the view is rebuilt. onActivityCreated or
 * setUserVisibleHint then triggers init(), guarded by mIsInitComplete so that later visibility
 * changes call onRestart() instead. Rx subscriptions are collected in a lazily created container
 * that onUnsubscribe() clears.
 */
package com.rensarix.gear.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensarix.net.base.RxSubscription;
import com.rensarix.net.interfaces.IRxSubscription;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * @title: GearFragment.java
 * @packagename: com.rensarix.gear.base
 * @description: 集成 fragment 方便后期做处理
 */
public abstract class GearFragment extends Fragment implements IRxSubscription {

    /**
     * Fragment当前状态是否可见
     */
    private boolean isFragmentVisible;

    /**
     * 是否已完成初始化
     */
    private boolean mIsInitComplete;

    /**
     * 日志TAG
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The inflated root is kept across view recreations, and findViewById searches only within it.
     */
    private View mRootView;

    private RxSubscription mRxSubscription;

    /**
     * The host activity is set in onAttach, and the cast fails if the host is not a
     * FragmentActivity.
     */
    public FragmentActivity mActivity;

    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    /**
     * * this method is only called once for this fragment
     * * to draw view
     * * but it will be called many times
     * * when attach it again and again
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only the first time, and a non-positive id skips inflation.
        if (null == mRootView &&
                //获取子类实现的布局id
                getLayoutId() > 0) {
            mRootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        }
        // A reused root may still be attached to its previous container, and a view that has a
        // parent cannot be added to another one.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (null != parent) {
            //rootView需要现从父控件中移除，才能添加给新的父控件
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 已经初始化过，就不需要重复加载
        if (mIsInitComplete) {
            return;
        }
        // With lazy loading, an invisible fragment defers init() to setUserVisibleHint. For
        // example, in a ViewPager an off-screen page waits until it becomes the current page.
        if (isLazyLoad() && !isFragmentVisible) {
            return;
        }
        init();
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isFragmentVisible = isVisibleToUser;
        // The hint can arrive before the view exists, so nothing runs until getView() is non-null.
        // The first visible hint runs init(), and later ones run onRestart().
        if (isFragmentVisible && getView() != null) {
            //防止rootView为null
            if (!mIsInitComplete) {
                init();
            } else {
                onRestart();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 初始化
     */
    protected void init() {
        // The flag is set first, so a visibility change during initView() or initData() takes the
        // onRestart() path instead of initializing again.
        mIsInitComplete = true;
        initView();
        initData();
    }

    /**
     * 是否懒加载
     *
     * @return 默认 false：不是懒加载
     */
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * 获取布局文件id
     *
     * @return 布局文件id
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

    protected View getRootView() {
        return mRootView;
    }

    /**
     * 重新显示到用户的时候
     */
    protected void onRestart() {
    }

    /**
     * 可以用来代替
     *
     * <pre>
     * View.findviewById(id);
     * </pre>
     *
     * @param id 控件id
     * @param <T> T extends {@link View}
     * @return 获取到id获取到的控件
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        // Returns null before the root view is inflated.
        if (null != getRootView()) {
            return (T) getRootView().findViewById(id);
        }
        return null;
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(getContext(), activityClass));
    }

    public void startActivityFinish(Class<? extends Activity> activityClass) {
        startActivity(activityClass);
        // The host activity is finished right after the new activity is started.
        mActivity.finish();
    }

    /************************************rxjava 容器处理 ***************************************/

    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // The container is created on first use, so onUnsubscribe() does nothing if no
        // subscription was ever added.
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
