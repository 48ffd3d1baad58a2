/*
 * Abstract base for fragments nested in another fragment. In onCreate it caches the host activity
 * as context along with its resources, and it declares view-setup, data and request hooks that
 * subclasses fill in. The add, replace and remove helpers all work through the child fragment
 * manager, so the fragments they manage live inside this fragment's own views.
 */
package com.zaltemex.work.ui.activity.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public abstract class ChildFragment extends Fragment implements View.OnClickListener {
    public View view;
    public Context context;
    public Intent intent;
    public Resources resources;
    public Gson gson;
    private ImmersionBar mImmersionBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null while the fragment is attached, which holds in onCreate;
        // context and resources stay null if read before this runs.
        context = getActivity();
        resources = getActivity().getResources();
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    public abstract void initView(View view);


    /**
     * 设置数据
     */
    public abstract void setData();


    /**
     * 数据请求
     */
    public abstract void requestData(boolean isRefresh);


    /**
     * 功能描述：添加Fragment
     *
     * @param fragment
     * @param containerViewId
     */
    public final void addFragment(Fragment fragment, int containerViewId) {
        //调用FragmentManager方法
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerViewId, fragment);
        // commitAllowingStateLoss lets the add go through even after the host saved its state; the
        // change is then not kept if that state is restored. The commit is asynchronous, so the
        // fragment is added when the transaction runs, not on return.
        ft.commitAllowingStateLoss();
    }

    /**
     * 功能描述：切换Fragment
     *
     * @param fragment
     * @param containerViewId
     */
    public final void addReplaceFragment(Fragment fragment, int containerViewId) {
        //调用FragmentManager方法
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes every fragment currently in that container before adding the new one.
        ft.replace(containerViewId, fragment);
        ft.commitAllowingStateLoss();
    }


    public abstract void showFragment(Fragment fragment);


    /**
     * 功能描述：移除Fragment
     *
     * @param fragment
     */
    public final void removeFragment(Fragment fragment) {
        //调用FragmentManager方法
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragment);
        // Like the other helpers, the removal takes effect when the queued transaction runs, not
        // immediately on return.
        ft.commitAllowingStateLoss();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
