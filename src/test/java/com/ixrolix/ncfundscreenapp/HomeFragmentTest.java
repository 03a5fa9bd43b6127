/*
 * Hosts HomeFragment inside a FundActivity that has no fund code and checks its eight ranking
 * tabs, top advert and search box against the test server. host and serverPage1 are
 * package-visible helpers that MainFragmentTest uses too: the first attaches any fragment to a
 * running activity, and the second asks the server directly for page 1 of a rank type so a list
 * can be compared with it. setUp stores an access token first, which serverPage1 reads back from
 * preferences.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrolix.ncfundscreenapp.fragments.HomeFragment;
import com.ixrolix.ncfundscreenapp.fragments.RankFragment;
import com.ixrolix.ncfundscreenapp.requestes.ReqRank;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestSupport.server();
        MainActivityTest.storeToken();
    }

    /** Adds the fragment to a started FundActivity (no fund code) and returns that activity. */
    static FundActivity host(Fragment fragment) {
        FundActivity act = Robolectric.buildActivity(FundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FundActivity.class)).setup().get();
        // commitNow adds the fragment before host returns, so its view is already laid out;
        // placing it in android.R.id.content also lets act.findViewById reach the fragment's
        // views.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return act;
    }

    /** Page 1 of rank type t as the server ranks it. */
    static List<String> serverPage1(int type) {
        ReqRank req = new ReqRank();
        req.setType(type);
        req.setCurrentpage(1);
        req.setPagesize(10);
        // The token is read back from preferences, so this only works after storeToken, or after a
        // fragment has saved one; the "Bearer " prefix is added here for the header.
        String token = "Bearer " + SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).GetValue("NcFToken");
        // A page size of 10 matches the ten rows each list holds after its first load, so the
        // codes can be compared in order.
        return MainActivityTest.codes(MainActivityTest.api().requestFundRank(token, req).blockingFirst().getResultObj().getPageInfo());
    }

    /**
     * Lets a 300dp keyboard cover the window: Robolectric reports the display as the window's
     * visible frame, so the display is made shorter than the laid-out window.
     */
    private static void showKeyboard(Activity act) {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        // For example, on a display 1920 px tall at density 2, 300dp is 600 px, which leaves 1320
        // px visible.
        display.setHeight(ShadowDisplay.getDefaultDisplay().getHeight() - QMUIDisplayHelper.dp2px(act, 300));
    }

    @Test
    public void eightTabsEachPageRanksItsTypeWithLoadMoreAndRowsOpenFund() {
        HomeFragment home = new HomeFragment();
        FundActivity act = host(home);
        List<RankFragment> pages = new ArrayList<>();
        // The pager may not have created all eight RankFragment children when host returns, so the
        // test waits until the child manager holds eight before collecting them.
        TestSupport.waitFor("pages", () -> home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof RankFragment).count() == 8);
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (f instanceof RankFragment)
                pages.add((RankFragment) f);
        // Each page loads its own first page; all eight left lists must hold ten rows before any
        // is compared with the server.
        TestSupport.waitFor("eight rankings", () -> pages.stream().allMatch(p ->
                ((RankLeftListAdapter) ((RecyclerView) p.getView().findViewById(R.id.rank_left)).getAdapter()).getData().size() == 10));

        QMUITabSegment tabs = act.findViewById(R.id.homeTab);
        String[] titles = {"总排名", "收益排名", "抗风险排名", "抗回撤排名", "择时能力撤排名", "跟踪误差排名", "收益稳定性排名", "选股能力排名"};
        assertEquals(8, tabs.getTabCount());
        for (int i = 0; i < 8; i++)
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
        for (RankFragment page : pages) {
            // Each page takes its type from the "FundRankType" argument, so the server is asked
            // for that same type.
            int type = page.getArguments().getInt("FundRankType");
            RankLeftListAdapter l = (RankLeftListAdapter) ((RecyclerView) page.getView().findViewById(R.id.rank_left)).getAdapter();
            RankRightListAdapter r = (RankRightListAdapter) ((RecyclerView) page.getView().findViewById(R.id.rank_right)).getAdapter();
            assertEquals("type " + type, serverPage1(type), MainActivityTest.codes(l.getData()));
            // The right list has to match the left one row for row, since the two are scrolled
            // together.
            assertEquals(MainActivityTest.codes(l.getData()), MainActivityTest.codes(r.getData()));
        }

        // the shown page (type 1): load-more brings page 2 once, and a row opens the fund page
        RankFragment first = pages.stream().filter(p -> p.getArguments().getInt("FundRankType") == 1).findFirst().get();
        RecyclerView left = first.getView().findViewById(R.id.rank_left);
        RankLeftListAdapter l = (RankLeftListAdapter) left.getAdapter();
        RankRightListAdapter r = (RankRightListAdapter) ((RecyclerView) first.getView().findViewById(R.id.rank_right)).getAdapter();
        // Clicking row 0 starts FundActivity with that row's code, taken from the adapter's data.
        left.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent fund = shadowOf(act).getNextStartedActivity();
        assertEquals(FundActivity.class.getName(), fund.getComponent().getClassName());
        assertEquals(l.getData().get(0).getFCode(), fund.getStringExtra("FundCode"));

        // A fling to the end triggers load-more; the wait also requires loading to have stopped,
        // and after settling, exactly 20 ranked rows show that page 2 came in only once.
        MainActivityTest.flingToEnd(left);
        TestSupport.waitFor("page 2", () -> l.getData().size() >= 20 && r.getData().size() >= 20 && !l.getLoadMoreModule().isLoading());
        TestSupport.settle();
        MainActivityTest.assertRankedRows(l.getData(), 20);
        assertEquals(MainActivityTest.codes(l.getData()), MainActivityTest.codes(r.getData()));
        TestSupport.assertScrollFollowedOnce(left, first.getView().findViewById(R.id.rank_right));
    }

    @Test
    public void pagesComeBackInTheNewPagerWhenTheViewIsMadeAgain() {
        HomeFragment home = new HomeFragment();
        FundActivity act = host(home);
        TestSupport.waitFor("eight pages", () -> ((ViewPager) home.getView().findViewById(R.id.homeViewPager)).getChildCount() == 8);
        // Detaching destroys the fragment's view and attaching builds a new one with a new
        // ViewPager, which must receive all eight pages again.
        act.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        act.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // The pager is looked up after the attach, so it is the new view's pager and not the old
        // one.
        ViewPager pager = home.getView().findViewById(R.id.homeViewPager);
        TestSupport.waitFor("eight pages in the new pager", () -> pager.getChildCount() == 8);
    }

    @Test
    public void topPictureShowsSlot1AdvertAndOpensItsLinkOnceForADoubleTap() {
        FundActivity act = host(new HomeFragment());
        ImageView pic = act.findViewById(R.id.homeTopPic);
        String link = TestSupport.server().baseUrl() + "page/guide";
        // The picture's tag holds the link it will open; waiting for a drawable as well means the
        // image has loaded too, not only the advert data.
        TestSupport.waitFor("advert", () -> link.equals(pic.getTag()) && pic.getDrawable() != null);
        // Drains the activities started so far, so the next read sees only what the clicks start.
        while (shadowOf(act).getNextStartedActivity() != null) { }

        // Two clicks in a row must start one WebActivity; the null check at the end shows that the
        // second click started nothing.
        pic.performClick();
        pic.performClick();
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("FundWebPath"));
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void searchSuggestionsAndKeyboardSearchOpenFund() {
        FundActivity act = host(new HomeFragment());
        // Suggestions are checked with the window partly covered, as while a user is typing.
        showKeyboard(act);
        EditText search = act.findViewById(R.id.homeSearch);
        RecyclerView list = act.findViewById(R.id.homeCheckList);
        while (shadowOf(act).getNextStartedActivity() != null) { }

        search.setText("青松");
        TestSupport.waitFor("suggestions", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals("900003 青松科技股票", ((TextView) list.getChildAt(0).findViewById(R.id.check_fund_text)).getText().toString());
        // Picking a suggestion starts FundActivity with its code, writes the code into the search
        // box and hides the list.
        list.getChildAt(0).performClick();
        Intent picked = shadowOf(act).getNextStartedActivity();
        assertEquals(FundActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("900003", picked.getStringExtra("FundCode"));
        assertEquals("900003", search.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        // The padded code has to be trimmed before it is sent as FundCode.
        search.setText(" 900005 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("900005", shadowOf(act).getNextStartedActivity().getStringExtra("FundCode"));

        // An empty box starts nothing and only shows the toast.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
