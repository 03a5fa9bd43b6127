/*
 * Robolectric tests for the home tab, SyFragment, cover fetching a token, the banner and index
 * grid, the type tabs, two ranking lists kept in step, paging, sort buttons, search suggestions,
 * the update download and recovery from an unauthorized call. Most tests call start(), which
 * builds HomeActivity and waits until the left ranking list holds its first page of 10 rows. The
 * helpers find the fragment's view and the two list adapters again on each call, rather than
 * keeping them in fields. assertRanked checks that the left list of names and the right list of
 * values hold the same fund codes in the same order, ranked from 1. Server replies arrive
 * asynchronously and are awaited with TestSupport.waitFor.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.fragments.SyFragment;
import com.ixrolix.ncfundscreenapp.fragments.adapters.CheckFundListAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.HomeRankListAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.HomeRankNameAdapter;
import com.ixrolix.ncfundscreenapp.response.ResHomeRankInfo;
import com.ixrolix.ncfundscreenapp.tools.HomeIconAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.ToDoubleFunction;

@RunWith(RobolectricTestRunner.class)
public class SyFragmentTest {
    private Application app;
    private SpTool sp;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        sp = SpTool.SpToolInstance(app);
        sp.SaveIsFirst(false);
    }

    /** Starts HomeActivity and waits for page 1 of the first index's ranking. */
    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Pages hold 10 rows, so three loaded pages give the 30 rows asserted later.
        TestSupport.waitFor("first ranking page", () -> left(activity).getData().size() == 10);
        return activity;
    }

    private static View home(HomeActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SyFragment) {
                return f.getView();
            }
        }
        // Thrown when no SyFragment is attached, so a failure names the cause instead of hitting a
        // null view.
        throw new AssertionError("no SyFragment");
    }

    private static HomeRankNameAdapter left(HomeActivity activity) {
        return (HomeRankNameAdapter) ((RecyclerView) home(activity).findViewById(R.id.rank_left)).getAdapter();
    }

    private static HomeRankListAdapter right(HomeActivity activity) {
        return (HomeRankListAdapter) ((RecyclerView) home(activity).findViewById(R.id.rank_right)).getAdapter();
    }

    /**
     * Fund codes are compared instead of row objects, so two lists built separately can be matched
     * by content and order.
     */
    private static List<String> codes(List<ResHomeRankInfo> rows) {
        List<String> codes = new ArrayList<>();
        for (ResHomeRankInfo row : rows) {
            codes.add(row.getFCode());
        }
        return codes;
    }

    /** Both lists hold the same funds in the same order, ranked 1 to n. */
    private static void assertRanked(HomeActivity activity, int n) {
        List<ResHomeRankInfo> rows = left(activity).getData();
        assertEquals(n, rows.size());
        assertEquals(codes(rows), codes(right(activity).getData()));
        for (int i = 0; i < n; i++) {
            // Rank strings must run without gaps; for n = 3 they are "1", "2" and "3".
            assertEquals(String.valueOf(i + 1), rows.get(i).getSortInfo());
        }
    }

    private static void assertSorted(List<ResHomeRankInfo> rows, ToDoubleFunction<ResHomeRankInfo> key, boolean rising) {
        for (int i = 1; i < rows.size(); i++) {
            double a = key.applyAsDouble(rows.get(i - 1)), b = key.applyAsDouble(rows.get(i));
            // Rising allows equal neighbours (a <= b), and falling allows them too (a >= b). For
            // example, rates of 1.2 and 1.2 pass either way.
            assertTrue("row " + i + " out of order", rising ? a <= b : a >= b);
        }
    }

    private static double rate(String text) {
        // Every "%" is removed before parsing, so "-1.25%" gives -1.25.
        return Double.parseDouble(text.replace("%", ""));
    }

    /** QMUI tab views take taps through a gesture detector, not click listeners. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and at point (1, 1) inside the view make a tap for the
        // tab's gesture detector.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void click(Dialog dialog, String text) {
        for (TextView view : TestSupport.find(dialog.getWindow().getDecorView(), TextView.class)) {
            // contentEquals compares the text's characters, so a styled CharSequence still matches
            // the plain label.
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in dialog");
    }

    @Test
    public void homeFeedFetchesTokenShowsBannerGridRankingAndLoadsMore() {
        // Clearing the token forces the start to fetch a new one first.
        sp.SaveValue("NcFToken", "DefNull");
        HomeActivity activity = start();
        View home = home(activity);
        assertNotEquals("DefNull", sp.GetValue("NcFToken"));

        // Banner of advert slot 1: its link is the tag, and a tap opens it in WebActivity.
        ImageView banner = home.findViewById(R.id.homeFragAdvImg);
        assertEquals(TestSupport.server().baseUrl() + "page/guide", banner.getTag());
        banner.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(banner.getTag(), web.getStringExtra("FundWebPath"));

        // Index grid, and one tab per type of the first index.
        HomeIconAdapter grid = (HomeIconAdapter) ((GridView) home.findViewById(R.id.homeFragGridView)).getAdapter();
        assertEquals(4, grid.getCount());
        assertEquals("综合指数", grid.getItem(0));
        QMUITabSegment tabs = home.findViewById(R.id.homeFragCenterTab);
        // The tab count must match the number of types listed for the first index, the one
        // selected at start.
        assertEquals(grid.getListInfo().get(0).getTList().size(), tabs.getTabCount());
        assertRanked(activity, 10);

        // Load-more on one list brings page 2 into both, once; page 3 of 3 ends loading.
        left(activity).getLoadMoreModule().loadMoreToLoading();
        TestSupport.waitFor("page 2", () -> left(activity).getData().size() >= 20 && !left(activity).getLoadMoreModule().isLoading());
        // Page 3 is requested through the right list this time, to show either list can drive
        // paging for both.
        right(activity).getLoadMoreModule().loadMoreToLoading();
        TestSupport.waitFor("last page", () -> left(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(LoadMoreStatus.End, right(activity).getLoadMoreModule().getLoadMoreStatus());
        assertRanked(activity, 30);

        // Asked past the last page, the server has no more: both lists leave loading.
        RecyclerView leftList = home.findViewById(R.id.rank_left), rightList = home.findViewById(R.id.rank_right);
        TestSupport.assertScrollFollowedOnce(leftList, rightList);
        TestSupport.waitForLoadMoreFailed("no page 4", leftList, rightList);
    }

    @Test
    public void sortTapBeforeTheFirstRankingArrivesIsTaken() {
        sp.SaveValue("NcFToken", "expired"); // the ranking comes only after a new token
        // The activity is only created and started, not resumed, so the sort tap below lands while
        // the ranking list is still empty.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start();
        HomeActivity activity = controller.get();
        assertTrue(left(activity).getData().isEmpty());
        home(activity).findViewById(R.id.dayRankRoteImg).performClick();
        // Resuming after the early tap must still bring page 1; the early sort tap must not block
        // or drop it.
        controller.resume().visible();
        TestSupport.waitFor("first ranking page", () -> left(activity).getData().size() == 10);
    }

    @Test
    public void pickingIndexOrTabReloadsFirstPageAndAskShowsRemark() {
        HomeActivity activity = start();
        View home = home(activity);
        GridView gridView = home.findViewById(R.id.homeFragGridView);
        HomeIconAdapter grid = (HomeIconAdapter) gridView.getAdapter();
        List<String> firstIndex = codes(left(activity).getData());

        // The second index is picked by clicking its grid cell, and the wait lasts until the
        // ranking changes from the first index's.
        gridView.performItemClick(gridView.getChildAt(1), 1, 1);
        TestSupport.waitFor("second index", () -> !codes(left(activity).getData()).equals(firstIndex));
        assertEquals(grid.getItem(1), ((TextView) home.findViewById(R.id.homeFragRankText)).getText().toString());
        assertRanked(activity, 10);

        // The second tab keeps one fund type: 10 stock funds, one page.
        QMUITabSegment tabs = home.findViewById(R.id.homeFragCenterTab);
        assertEquals("股票型", tabs.getTab(1).getText().toString());
        // The tab is tapped through its view with touch events, because QMUI tab views ignore
        // performClick.
        tap(TestSupport.find(tabs, QMUITabView.class).get(1));
        TestSupport.waitFor("stock tab", () -> left(activity).getData().stream().allMatch(r -> r.getName().endsWith("股票")));
        assertRanked(activity, 10);
        // Ten stock funds fit on one page, so load-more is already at its end.
        assertEquals(LoadMoreStatus.End, left(activity).getLoadMoreModule().getLoadMoreStatus());

        home.findViewById(R.id.homeFragAskImg).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        assertTrue(remark.isShowing());
        // The remark shown is that of the index picked above, position 1, not the first index.
        String text = grid.getListInfo().get(1).getRemark();
        assertTrue(TestSupport.find(remark.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(v -> text.contentEquals(v.getText())));
    }

    @Test
    public void sortButtonsReloadByPeriodAndFlipRiseAndFall() {
        HomeActivity activity = start();
        View home = home(activity);
        List<String> indexOrder = codes(left(activity).getData());
        ImageView day = home.findViewById(R.id.dayRankRoteImg), week = home.findViewById(R.id.weekRankRoteImg);

        day.performClick();
        // A tag of 0 after the first tap goes with a rising order, as checked on the day rate
        // next.
        TestSupport.waitFor("day sort", () -> Integer.valueOf(0).equals(day.getTag()));
        assertSorted(left(activity).getData(), r -> rate(r.getProfitRate()), true);
        assertRanked(activity, 10);

        week.performClick();
        TestSupport.waitFor("week sort", () -> Integer.valueOf(0).equals(week.getTag()));
        // Picking another period sets the previous button's tag to 1.
        assertEquals(1, day.getTag());
        assertSorted(left(activity).getData(), r -> rate(r.getWeekRate()), true);

        week.performClick();
        // A second tap on the same button flips its tag to 1 and the order to falling.
        TestSupport.waitFor("week sort flipped", () -> Integer.valueOf(1).equals(week.getTag()));
        assertSorted(left(activity).getData(), r -> rate(r.getWeekRate()), false);

        // After a sort (year, lowest first), another tab lists the index's own ranking on every page.
        List<QMUITabView> tabs = TestSupport.find(home.findViewById(R.id.homeFragCenterTab), QMUITabView.class);
        tap(tabs.get(1));
        TestSupport.waitFor("stock tab", () -> left(activity).getData().stream().allMatch(r -> r.getName().endsWith("股票")));
        ImageView year = home.findViewById(R.id.yearRankRoteImg);
        year.performClick();
        TestSupport.waitFor("year sort", () -> Integer.valueOf(0).equals(year.getTag()));
        tap(tabs.get(0));
        // Switching back to the first tab must drop the year sort made on the stock tab and show
        // the index's own order again.
        TestSupport.waitFor("index ranking", () -> codes(left(activity).getData()).equals(indexOrder));
        left(activity).getLoadMoreModule().loadMoreToLoading();
        TestSupport.waitFor("page 2", () -> left(activity).getData().size() >= 20 && !left(activity).getLoadMoreModule().isLoading());
        left(activity).getLoadMoreModule().loadMoreToLoading();
        TestSupport.waitFor("last page", () -> left(activity).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertRanked(activity, 30);
        // Thirty distinct codes show that no fund repeats across the three pages.
        assertEquals(30, new HashSet<>(codes(left(activity).getData())).size());
    }

    @Test
    public void searchListsSuggestionsAndOpensDetails() {
        HomeActivity activity = start();
        View home = home(activity);
        TextView search = home.findViewById(R.id.homeFragSearch);
        RecyclerView list = home.findViewById(R.id.homeFragCheckList);
        CheckFundListAdapter suggestions = (CheckFundListAdapter) list.getAdapter();

        search.setText("债券");
        // Five suggestions must be loaded and the list laid out, since getChildAt(0) below needs a
        // child view.
        TestSupport.waitFor("suggestions", () -> suggestions.getData().size() == 5 && list.getChildCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        String first = suggestions.getData().get(0).getFundInfo();
        assertTrue(first.endsWith("债券"));

        list.getChildAt(0).performClick();
        // The fund code is the text before the first space. For "000001 X债券" it is "000001", and
        // that is what the search box should now show.
        String code = first.substring(0, first.indexOf(' '));
        assertEquals(code, search.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        home.findViewById(R.id.homeFragSearchText).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(code, details.getStringExtra("FundCode"));

        // A search made only of spaces starts no activity.
        search.setText("  ");
        home.findViewById(R.id.homeFragSearchText).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A second start, with a token stored by the first, gets the update dialog and accepts it. */
    private HomeActivity acceptUpdate() {
        // Without a stored token, one start first stores it, so the second start gets the update
        // dialog that only follows an existing token.
        if ("DefNull".equals(sp.GetValue("NcFToken"))) {
            start();
        }
        // The dialog count before the second start, so the wait needs a dialog this start opened.
        int before = ShadowDialog.getShownDialogs().size();
        HomeActivity activity = start();
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getShownDialogs().size() > before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QMUIDialog && dialog.isShowing());
        click(dialog, "下载更新");
        return activity;
    }

    private static ShadowDownloadManager downloads(Context context) {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void acceptedUpdateDownloadsTheServersApkAndOpensItsInstaller() {
        // With install permission already granted, accepting the update queues the download at
        // once.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        HomeActivity activity = acceptUpdate();

        assertEquals(1, downloads(activity).getRequestCount());
        DownloadManager.Request request = downloads(activity).getRequest(0);
        assertEquals(TestSupport.server().baseUrl() + "download/ncfundscreen_V1.1.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("ncfundscreen_V1.1.apk"));

        // The download is marked successful and its completion broadcast for id 0, the request at
        // index 0. This should make the app open the installer for that download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        TestSupport.waitFor("install page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer is given the download's content URI for id 0 with the APK MIME type.
        assertEquals("content://downloads/all_downloads/0", String.valueOf(install.getData()));
    }

    @Test
    public void updateWithoutInstallPermissionAsksForItThenDownloads() {
        // Without install permission, accepting the update opens the settings page for request 201
        // instead of downloading.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        HomeActivity activity = acceptUpdate();

        assertEquals(0, downloads(activity).getRequestCount());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(201, settings.requestCode);

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Granting the permission and then returning RESULT_OK for request 201 starts the
        // held-back download.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, downloads(activity).getRequestCount());
        assertEquals(TestSupport.server().baseUrl() + "download/ncfundscreen_V1.1.apk",
                shadowOf(downloads(activity).getRequest(0)).getUri().toString());
    }

    @Test
    public void unauthorizedIndexCallResetsTokenAndStartsAgain() {
        // An expired token is stored so the first index call fails as unauthorized.
        sp.SaveValue("NcFToken", "expired");
        HomeActivity activity = start();
        String token = sp.GetValue("NcFToken");
        // The token must be replaced with a new one, neither the expired value nor "DefNull",
        // after which the grid and page 1 of the ranking still load.
        assertNotEquals("expired", token);
        assertNotEquals("DefNull", token);
        assertEquals(4, ((GridView) home(activity).findViewById(R.id.homeFragGridView)).getAdapter().getCount());
        assertRanked(activity, 10);
    }
}
