/*
 * Checks how HomeActivity's bottom bar handles its three tab fragments: each is added to the
 * fragment manager once and afterwards only shown or hidden, keeping its view, and a recreated
 * activity keeps one of each with the selected tab still visible. setUp clears the first-start
 * flag so the privacy dialog stays out of the way, and select flushes pending transactions so
 * hidden states can be read right after a switch. added filters the manager's fragments by class,
 * which lets the tests count duplicates.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrolix.ncfundscreenapp.fragments.FindFragment;
import com.ixrolix.ncfundscreenapp.fragments.MineFragment;
import com.ixrolix.ncfundscreenapp.fragments.SyFragment;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTabsTest {

    @Before
    public void setUp() {
        TestSupport.server();
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveIsFirst(false);
    }

    /**
     * Counting the result per class is what shows whether a tab fragment was added more than once.
     */
    private static <T extends Fragment> List<T> added(HomeActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * The bar's listener commits a transaction that would otherwise run later;
     * executePendingTransactions applies it now, or isHidden could still report the state before
     * the switch.
     */
    private static void select(HomeActivity activity, BottomNavigationView bar, int item) {
        bar.setSelectedItemId(item);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void bottomBarAddsEachTabOnceThenShowsAndHidesIt() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.homeBottomBar);
        SyFragment home = added(activity, SyFragment.class).get(0);
        // Keeping the first view lets the return to home prove that the fragment was shown again
        // rather than rebuilt.
        View homeView = home.getView();

        select(activity, bar, R.id.find);
        FindFragment find = added(activity, FindFragment.class).get(0);
        assertTrue(home.isHidden());
        assertFalse(find.isHidden());

        select(activity, bar, R.id.mine);
        MineFragment mine = added(activity, MineFragment.class).get(0);
        assertTrue(find.isHidden());
        assertFalse(mine.isHidden());

        select(activity, bar, R.id.home);
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
        // The same view object means showing home reused the view it had before it was hidden.
        assertSame(homeView, home.getView());

        select(activity, bar, R.id.find);
        assertFalse(find.isHidden());
        assertTrue(home.isHidden());
        // After four switches, each tab class is still present exactly once.
        assertEquals(1, added(activity, SyFragment.class).size());
        assertEquals(1, added(activity, FindFragment.class).size());
        assertEquals(1, added(activity, MineFragment.class).size());
    }

    @Test
    public void recreatedActivityKeepsOneOfEachTabAndTheOneShown() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        select(controller.get(), controller.get().findViewById(R.id.homeBottomBar), R.id.find);
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // fragment manager brings the tab fragments back; the count below checks that the new
        // activity did not add a second home next to the restored one.
        HomeActivity activity = controller.recreate().get();
        // Restored fragments may still be pending right after recreate, so transactions are
        // flushed before they are read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, added(activity, SyFragment.class).size());
        assertTrue(added(activity, SyFragment.class).get(0).isHidden());
        assertFalse(added(activity, FindFragment.class).get(0).isHidden());

        // Switching back after recreation checks that the activity still controls the restored
        // fragments, not only the ones it added itself.
        select(activity, activity.findViewById(R.id.homeBottomBar), R.id.home);
        assertFalse(added(activity, SyFragment.class).get(0).isHidden());
        assertTrue(added(activity, FindFragment.class).get(0).isHidden());
    }
}
