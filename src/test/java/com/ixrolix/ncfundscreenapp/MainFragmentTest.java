/*
 * Tests MainFragment hosted in a FundActivity through HomeFragmentTest.host: its token fetch,
 * advert, rank-type grid, paged two-column ranking, search box and update dialog, all against the
 * test server. The first test starts with no token and waits for the advert, grid and page 1
 * together, pages to the end, then switches to rank type 3 and pages again; the other tests store
 * a token first. Lists are compared with HomeFragmentTest.serverPage1, which reads the token from
 * preferences, so it only works once a token has been saved.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.fragments.MainFragment;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void fetchesTokenThenShowsAdvertRankGridAndPagedRanking() {
        // no token stored: the fragment fetches one before loading
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveValue("NcFToken", "DefNull");
        // serverPage1 below reads the token that the fragment stored, so a passing comparison also
        // proves the fetch happened.
        FundActivity act = HomeFragmentTest.host(new MainFragment());
        ImageView adv = act.findViewById(R.id.mainAdvImg);
        GridView grid = act.findViewById(R.id.mainGridView);
        RecyclerView left = act.findViewById(R.id.rank_left);
        RankLeftListAdapter l = (RankLeftListAdapter) left.getAdapter();
        RankRightListAdapter r = (RankRightListAdapter) ((RecyclerView) act.findViewById(R.id.rank_right)).getAdapter();
        String base = TestSupport.server().baseUrl();
        // The advert link, eight grid items and ten rows are awaited together, so none of the
        // clicks below reaches an unfilled view.
        TestSupport.waitFor("advert, grid and page 1", () -> (base + "page/guide").equals(adv.getTag())
                && grid.getAdapter() != null && grid.getAdapter().getCount() == 8 && l.getData().size() == 10);
        assertEquals(HomeFragmentTest.serverPage1(1), MainActivityTest.codes(l.getData()));
        assertEquals(MainActivityTest.codes(l.getData()), MainActivityTest.codes(r.getData()));
        // Drains activities started during loading, so each read below sees only what a click
        // started.
        while (shadowOf(act).getNextStartedActivity() != null) { }

        adv.performClick();
        assertEquals(base + "page/guide", shadowOf(act).getNextStartedActivity().getStringExtra("FundWebPath"));
        // In this fragment a ranking row opens DetailsActivity rather than FundActivity.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(l.getData().get(1).getFCode(), details.getStringExtra("FundCode"));

        MainActivityTest.flingToEnd(left);
        TestSupport.waitFor("page 2", () -> l.getData().size() >= 20 && r.getData().size() >= 20 && !l.getLoadMoreModule().isLoading());
        TestSupport.settle();
        MainActivityTest.assertRankedRows(l.getData(), 20);
        MainActivityTest.flingToEnd(left);
        // The second fling reaches the last page, where the status becomes End and the list holds
        // 30 rows in rank order.
        TestSupport.waitFor("last page", () -> l.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        MainActivityTest.assertRankedRows(l.getData(), 30);
        // asked past the last page, the server has no more: both lists leave loading
        RecyclerView right = act.findViewById(R.id.rank_right);
        TestSupport.assertScrollFollowedOnce(right, left);
        TestSupport.waitForLoadMoreFailed("no page 4", left, right);

        // picking 抗风险 (type 3) after the last page reloads page 1 of that type, and it loads more
        grid.performItemClick(null, 2, 2);
        TestSupport.waitFor("type 3", () -> MainActivityTest.codes(l.getData()).equals(HomeFragmentTest.serverPage1(3)));
        assertEquals("抗风险", ((TextView) act.findViewById(R.id.mainRankText)).getText().toString());
        assertEquals(MainActivityTest.codes(l.getData()), MainActivityTest.codes(r.getData()));
        MainActivityTest.assertRankedRows(l.getData(), 10);
        MainActivityTest.flingToEnd(left);
        TestSupport.waitFor("type 3 page 2", () -> l.getData().size() >= 20 && !l.getLoadMoreModule().isLoading());
        TestSupport.settle();
        MainActivityTest.assertRankedRows(l.getData(), 20);
    }

    @Test
    public void pickedSuggestionFillsSearchThatOpensDetails() {
        MainActivityTest.storeToken();
        FundActivity act = HomeFragmentTest.host(new MainFragment());
        EditText search = act.findViewById(R.id.mainSearch);
        RecyclerView list = act.findViewById(R.id.homeCheckList);
        while (shadowOf(act).getNextStartedActivity() != null) { }

        // With the box empty, clicking the search text starts nothing.
        act.findViewById(R.id.mainSearchText).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());

        search.setText("长风");
        TestSupport.waitFor("suggestions", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals("900004 长风消费股票", ((TextView) list.getChildAt(0).findViewById(R.id.check_fund_text)).getText().toString());
        // Picking a suggestion only fills the box and hides the list; the details open on the next
        // click of the search text.
        list.getChildAt(0).performClick();
        assertEquals("900004", search.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        act.findViewById(R.id.mainSearchText).performClick();
        Intent details = shadowOf(act).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("900004", details.getStringExtra("FundCode"));
    }

    @Test
    public void updateCheckOffersNewVersionAndDownloadsItsUrl() {
        MainActivityTest.storeToken();
        // The install permission is granted before the fragment starts, and the download is then
        // expected right after the dialog button, with nothing in between.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        FundActivity act = HomeFragmentTest.host(new MainFragment());
        // The update dialog appears with no user action once the fragment loads, and is recognized
        // as the latest dialog being a showing QMUIDialog.
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof QMUIDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog, "下载更新");

        assertEquals("更新下载中...", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued, for the apk url the server offers, saved under a name
        // that ends with the same file name.
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(0);
        assertEquals(TestSupport.server().baseUrl() + "download/ncfundscreen_V1.1.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("ncfundscreen_V1.1.apk"));
    }
}
