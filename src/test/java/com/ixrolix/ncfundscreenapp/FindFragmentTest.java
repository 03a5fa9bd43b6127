/*
 * Robolectric tests of FindFragment, the find tab of HomeActivity's bottom bar, together with the
 * static helpers that FindBusinessFragmentTest reuses to start the home screen, open the tab, look
 * up fragments and tap views. The tests check that the two-title tab bar switches the ViewPager so
 * that only the current page is resumed. They check that both pages return in the new pager after
 * the tab's view is made again. They also check that showing the tab again restores the tab bar's
 * top margin and the light status bar flag after another page has changed them.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrolix.ncfundscreenapp.fragments.ConceptFragment;
import com.ixrolix.ncfundscreenapp.fragments.FindBusinessFragment;
import com.ixrolix.ncfundscreenapp.fragments.FindFragment;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    /** Starts HomeActivity and waits for the home tab to store a fresh token. */
    static HomeActivity startHome() {
        SpTool sp = SpTool.SpToolInstance(RuntimeEnvironment.getApplication());
        sp.SaveIsFirst(false);
        // Resetting the token to DefNull first means the wait below only passes once this start
        // has stored a token, not on one left by an earlier test.
        sp.SaveValue("NcFToken", "DefNull");
        HomeActivity act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor("token", () -> !sp.GetValue("NcFToken").equals("DefNull"));
        return act;
    }

    static void selectFindTab(HomeActivity act) {
        // Selecting the bottom bar item and idling the looper runs the fragment transactions that
        // show the tab.
        act.mBinding.homeBottomBar.setSelectedItemId(R.id.find);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeActivity openFindTab() {
        HomeActivity act = startHome();
        selectFindTab(act);
        return act;
    }

    /** A tab of the activity, or a page of a tab's own pager. */
    static <T extends Fragment> T page(HomeActivity act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f))
                return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (type.isInstance(child))
                    return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Sends a down and an up event 50 ms apart at the view's centre through dispatchTouchEvent, so
     * the view's own touch handling runs, and then idles the looper.
     */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void tabBarShowsBothTitlesAndSwitchesPages() {
        HomeActivity act = openFindTab();
        View root = page(act, FindFragment.class).getView();
        QMUITabSegment tabs = root.findViewById(R.id.findTab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("行业", tabs.getTab(0).getText().toString());
        assertEquals("概念", tabs.getTab(1).getText().toString());
        ViewPager pager = root.findViewById(R.id.findViewPager);
        assertEquals(0, pager.getCurrentItem());
        // Only the page the pager shows is resumed; the other page stays below resumed.
        assertTrue(page(act, FindBusinessFragment.class).isResumed());
        assertFalse(page(act, ConceptFragment.class).isResumed());

        tap(TestSupport.find(tabs, QMUITabView.class).get(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedIndex());
        assertTrue(page(act, ConceptFragment.class).isResumed());
        assertFalse(page(act, FindBusinessFragment.class).isResumed());
    }

    @Test
    public void pagesComeBackInTheNewPagerWhenTheTabsViewIsMadeAgain() {
        HomeActivity act = openFindTab();
        FindFragment find = page(act, FindFragment.class);
        // Detaching and attaching again destroys the tab's view and creates a new one, and with it
        // a new ViewPager.
        act.getSupportFragmentManager().beginTransaction().detach(find).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(find).commitNow();
        ViewPager pager = find.getView().findViewById(R.id.findViewPager);
        // Both pages must come back as children of the new pager.
        TestSupport.waitFor("both pages in the new pager", () -> pager.getChildCount() == 2);
        assertTrue(page(act, FindBusinessFragment.class).isResumed());
    }

    @Test
    public void showingTheTabAgainResetsStatusBarAndTabMargin() {
        HomeActivity act = openFindTab();
        QMUITabSegment tabs = page(act, FindFragment.class).getView().findViewById(R.id.findTab);
        int statusBar = QMUIStatusBarHelper.getStatusbarHeight(act);
        // The tab bar's top margin equals the status bar height.
        assertEquals(statusBar, ((ConstraintLayout.LayoutParams) tabs.getLayoutParams()).topMargin);

        act.mBinding.homeBottomBar.setSelectedItemId(R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(act, FindFragment.class).isHidden());
        // Another page changed the margin and the status bar mode meanwhile.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tabs.getLayoutParams();
        // Imitates another page having moved the margin and cleared the light status bar flag.
        params.topMargin = statusBar + 99;
        tabs.setLayoutParams(params);
        View decor = act.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        act.mBinding.homeBottomBar.setSelectedItemId(R.id.find);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page(act, FindFragment.class).isHidden());
        // Showing the tab again restores the margin to the status bar height and sets the light
        // status bar flag again.
        assertEquals(statusBar, ((ConstraintLayout.LayoutParams) tabs.getLayoutParams()).topMargin);
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
