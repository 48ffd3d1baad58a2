/*
 * A single test logs in, opens MainActivity on tab index 4 and taps the coupon entry. It then
 * walks the coupon screen's three tabs, checking each row's name and button label against fixed
 * per-tab values. Finally it taps a use button on an unused coupon, expecting FillSearchActivity
 * to start, and taps a used coupon's row, expecting nothing to start.
 */
package com.zaltemex.work.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltemex.work.Api;
import com.zaltemex.work.Flow;
import com.zaltemex.work.MallTestRunner;
import com.zaltemex.work.R;
import com.zaltemex.work.ui.activity.app.MainActivity;
import com.zaltemex.work.ui.activity.search.FillSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: my coupons from My, one tab per state, and "use" following the coupon's link. */
@RunWith(MallTestRunner.class)
public class CouponTest {

    @Test
    public void threeTabsShowTheServersCouponsByStateAndUseFollowsTheLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Api.login(app);
        Activity main = Flow.start(MainActivity.newInstance(app, 4));
        Flow.until("the coupon entry", () -> main.findViewById(R.id.my_coupon_line) != null);
        main.findViewById(R.id.my_coupon_line).performClick();
        Activity coupons = Flow.next();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) coupons.findViewById(R.id.coupon_tab_layout)).getChildAt(0);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) coupons.findViewById(R.id.vp)).getAdapter();

        // a new user's coupons: three unused, one used, one expired
        String[][] names = {{"新人满100减10", "满500减50", "卫浴满2000减200"}, {"无门槛5元"}, {"满200减20"}};
        // buttons[t] is the label that every coupon in tab t must show, paired by index with
        // names[t].
        String[] buttons = {"立即使用", "已使用", "已过期"};
        RecyclerView[] lists = new RecyclerView[3];
        // Tabs are visited from last to first. Each tab's list is taken from the pager adapter's
        // fragment after its tab is clicked, and kept in lists for the taps below.
        for (int tab = 2; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            RecyclerView list = pages.getItem(tab).getView().findViewById(R.id.coupon_rcyview);
            int count = names[tab].length;
            // Waits for the exact row count (3 for tab 0, 1 for the others) before rows are read
            // by index.
            Flow.until("tab " + tab, () -> list.getChildCount() == count);
            for (int i = 0; i < count; i++) {
                assertEquals(names[tab][i], ((TextView) list.getChildAt(i).findViewById(R.id.coupon_adapter_limit)).getText());
                assertEquals(buttons[tab], ((TextView) list.getChildAt(i).findViewById(R.id.coupon_adapter_btn)).getText());
            }
            lists[tab] = list;
        }

        // The third unused coupon's button. The started intent is read from the application's
        // shadow rather than taken as a running screen.
        lists[0].getChildAt(2).findViewById(R.id.coupon_adapter_btn).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(FillSearchActivity.class.getName(), search.getComponent().getClassName());
        lists[1].getChildAt(0).findViewById(R.id.coupon_adapter_line).performClick();
        // The earlier getNextStartedActivity call consumed the search intent, so null here means
        // that tapping the used coupon's row started nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
