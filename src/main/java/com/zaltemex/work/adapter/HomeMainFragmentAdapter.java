/*
 * Supplies the main screen's five pages to a fragment pager, each created through newInstance with
 * the Uri given to the adapter.
 */
package com.zaltemex.work.adapter;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaltemex.work.base.BaseFragment;
import com.zaltemex.work.ui.fragment.classify.ClassifyFragment;
import com.zaltemex.work.ui.fragment.find.FindFragment;
import com.zaltemex.work.ui.fragment.home.HomeFragment;
import com.zaltemex.work.ui.fragment.my.MyFragment;
import com.zaltemex.work.ui.fragment.shope.ShopeFragmentNew;
import com.rensarix.gear.base.BaseFragmentPagerAdapter;

import java.util.List;

public final class HomeMainFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragment> {
    /**
     * Handed unchanged to every page's newInstance.
     */
    private Uri mUri;
    public HomeMainFragmentAdapter(FragmentActivity activity, Uri mUri) {
        super(activity);
        this.mUri = mUri;
    }

    @Override
    protected void init(FragmentManager fragmentManager, List<BaseFragment> fragment) {
        // The order of the add calls fixes page positions: HomeFragment at 0, then
        // ClassifyFragment, FindFragment, ShopeFragmentNew, and MyFragment at 4.
        fragment.add(HomeFragment.newInstance(mUri));
        fragment.add(ClassifyFragment.newInstance(mUri));
        fragment.add(FindFragment.newInstance(mUri));
        fragment.add(ShopeFragmentNew.newInstance(mUri));
        fragment.add(MyFragment.newInstance(mUri));
    }

}
