package com.rensarix.gear.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentPagerAdapter over a fixed list of pages that the subclass fills in init().
 */
public abstract class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();

    /**
     * init() runs inside this constructor, before the subclass constructor body, so it must not
     * rely on fields the subclass sets there.
     */
    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        init(activity.getSupportFragmentManager(), mFragments);
    }

    /**
     * 添加页面，添加顺序即页面顺序
     */
    protected abstract void init(FragmentManager fragmentManager, List<F> fragments);

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
