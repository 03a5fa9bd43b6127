package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.response.ResRankInfo;
import com.ixrolix.ncfundscreenapp.tools.RankLeftListAdapter;
import com.ixrolix.ncfundscreenapp.tools.RankRightListAdapter;
import com.ixrolix.ncfundscreenapp.tools.ReqFundScreen;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app's API interface on the stand-in server, for what a test needs beside the screen. */
    static ReqFundScreen api() {
        return new Retrofit.Builder().baseUrl(TestSupport.server().baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
                .create(ReqFundScreen.class);
    }

    /** The ranking and fund screens fetch no token themselves: the home tab stores one first. */
    static void storeToken() {
        String token = api().requestToken().blockingFirst().getResultObj().getAccess_token();
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveValue("NcFToken", token);
    }

    /** Flings the list to its end, as a user does, and lets the frames run. */
    static void flingToEnd(RecyclerView list) {
        list.fling(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static List<String> codes(List<ResRankInfo> rows) {
        return rows.stream().map(ResRankInfo::getFCode).collect(Collectors.toList());
    }

    /** Rows in rank order 1..n, so no page came twice or out of turn. */
    static void assertRankedRows(List<ResRankInfo> rows, int n) {
        assertEquals(n, rows.size());
        for (int i = 0; i < n; i++)
            assertEquals(String.valueOf(i + 1), rows.get(i).getSortInfo());
    }

    @Before
    public void setUp() {
        TestSupport.server();
        storeToken();
    }

    @Test
    public void ranksType1InBothListsLoadsMoreToTheLastPageAndOpensFund() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView left = act.findViewById(R.id.rank_left);
        RecyclerView right = act.findViewById(R.id.rank_right);
        RankLeftListAdapter l = (RankLeftListAdapter) left.getAdapter();
        RankRightListAdapter r = (RankRightListAdapter) right.getAdapter();

        TestSupport.waitFor("page 1", () -> l.getData().size() == 10 && r.getData().size() == 10);
        assertRankedRows(l.getData(), 10);
        assertEquals(codes(l.getData()), codes(r.getData()));

        // a left row opens the fund page with its code
        left.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(act).getNextStartedActivity();
        assertEquals(FundActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(l.getData().get(3).getFCode(), started.getStringExtra("FundCode"));

        // one fling to the bottom brings page 2 into both lists, once
        flingToEnd(left);
        TestSupport.waitFor("page 2", () -> l.getData().size() >= 20 && r.getData().size() >= 20
                && !l.getLoadMoreModule().isLoading());
        TestSupport.settle();
        assertRankedRows(l.getData(), 20);
        assertEquals(codes(l.getData()), codes(r.getData()));

        // page 3 of 3 ends loading in both lists
        flingToEnd(left);
        TestSupport.waitFor("page 3", () -> l.getData().size() >= 30 && !l.getLoadMoreModule().isLoading());
        TestSupport.settle();
        assertRankedRows(l.getData(), 30);
        assertEquals(codes(l.getData()), codes(r.getData()));
        assertEquals(LoadMoreStatus.End, l.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(LoadMoreStatus.End, r.getLoadMoreModule().getLoadMoreStatus());

        // asked past the last page, the server has no more: both lists leave loading
        TestSupport.assertScrollFollowedOnce(left, right);
        TestSupport.waitForLoadMoreFailed("no page 4", left, right);
    }
}
