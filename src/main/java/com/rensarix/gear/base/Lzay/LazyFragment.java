package com.rensarix.gear.base.Lzay;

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
 * Inflates the root view and runs initView and initData once per view: right after onActivityCreated,
 * or, when setUserVisibleHint has been called, on first becoming visible.
 */
public abstract class LazyFragment extends Fragment implements IRxSubscription {
    /**
     * 日志输出标志
     **/
    protected final String TAG = this.getClass().getSimpleName();

    public FragmentActivity mActivity;

    /**
     * 是否替换Fragment
     */
    private boolean isReplaceFragment;

    /**
     * 当前Fragment是否可见
     */
    private boolean isFragmentVisible;

    /**
     * 是否初始化完成
     */
    private boolean mIsInitComplete;

    /**
     * 是否第一次加载（懒加载）
     */
    private boolean isLazyLoad;

    /**
     * 布局view
     */
    private View mRootView;


    //网络请求订阅管理
    private RxSubscription mRxSubscription;

    /**
     * 获取当前 Fragment 视图的 layout id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化当前 Fragment 视图里面的控件
     */
    protected abstract void initView();

    /**
     * 初始化当前 Fragment 视图里面的数据
     */
    protected abstract void initData();

    /**
     * 懒加载完成后 Fragment 再次可见时执行的方法
     */
    protected void onRestart() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other Context throws ClassCastException
        // here.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if ((mRootView == null) && getLayoutId() > 0) {
            // Inflated against the container without attaching, so the cached view can later be
            // added to whichever container asks.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent
        //如果有parent需要从parent删除
        //否则会发生这个rootView已经有parent的错误
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint marks paged use; then loading waits until the page is visible.
        if (isReplaceFragment) {
            if (isFragmentVisible) {
                initLazyLoad();
            }
        } else {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //标记已替换Fragment
        isReplaceFragment = true;
        isFragmentVisible = isVisibleToUser;
        // Before the view exists, loading is left to onActivityCreated.
        if (isFragmentVisible && (mRootView != null)) {
            //如果懒加载
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                //重新执行值
                onRestart();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 加载视图，初始化数据
     * 第一次加载
     */
    protected void initLazyLoad() {
        // isLazyLoad is cleared only in onDestroyView, so initFragment runs at most once per view.
        if (!isLazyLoad) {
            isLazyLoad = true;
            initFragment();
        }
    }

    protected void initFragment() {
        initView();
        initData();
    }

    /**
     * 获取当前Fragment是否可见
     */
    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 是否进入了懒加载
     * 可以判断 　View 视图是否加载完毕，当isLazyLoad=true，视图加载完毕了, 避免出现空指针异常
     */
    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    /**
     * 获取当前的 View 视图
     */
    protected View getRootView() {
        return mRootView;
    }

    /**
     * 获取当前 FragmentActivity 对象
     */
    public FragmentActivity getFragmentActivity() {
        return mActivity;
    }

    /**
     * 查找当前视图里面的组件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(@IdRes int id) {
        // Null before onCreateView or after onDestroyView.
        if (getRootView() != null) {
            return (T) getRootView().findViewById(id);
        }
        return null;
    }

    /**
     * 跳转Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        startActivity(cls);
        // The new activity is started before the current one finishes.
        mActivity.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache makes the next onCreateView inflate a fresh layout, which is
        // initialised again.
        mRootView = null;
        isLazyLoad = false;
    }

    /**
     * 添加网络请求封装
     */
    @Override
    public void addSubscription(Observable observable, Observer observer) {
        // Created on the first request only.
        if (this.mRxSubscription == null) {
            this.mRxSubscription = new RxSubscription();
        }
        this.mRxSubscription.addSubscription(observable, observer);
    }

    @Override
    public void onUnsubscribe() {
        // No-op when no request was ever added.
        if (this.mRxSubscription != null) {
            this.mRxSubscription.onUnsubscribe();
        }
    }

}
