/*
 * Robolectric tests of FindBusinessFragment, the first page of the find tab's pager, run on a
 * 360×800dp screen with native graphics so that its chart can be rendered to pixels. They cover
 * the default three-level category choice and its chart. They also cover the ranking, which is
 * split into a left and a right list that are paged together. Further tests cover the picker list
 * opened from the level labels with its prompts for skipped levels, the defaults failing under an
 * expired token, and taps on a fund opening DetailsActivity. open() or the failure test sets root,
 * and every helper reads views under it.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.fragments.FindBusinessFragment;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListLeftAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListRightAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.FindSelectListAdapter;
import com.ixrolix.ncfundscreenapp.tools.LineChartView;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindBusinessFragmentTest {

    private View root;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private HomeActivity open() {
        HomeActivity act = FindFragmentTest.openFindTab();
        root = FindFragmentTest.page(act, FindBusinessFragment.class).getView();
        return act;
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private BusinessRankListLeftAdapter left() {
        return (BusinessRankListLeftAdapter) ((RecyclerView) root.findViewById(R.id.findLeftRecycler)).getAdapter();
    }

    private BusinessRankListRightAdapter right() {
        return (BusinessRankListRightAdapter) ((RecyclerView) root.findViewById(R.id.findRightRecycler)).getAdapter();
    }

    private RecyclerView selectList() {
        return root.findViewById(R.id.findSelectList);
    }

    private FindSelectListAdapter selectAdapter() {
        return (FindSelectListAdapter) selectList().getAdapter();
    }

    /**
     * Keeps the last row whose name matches, or -1 when none does, in which case no holder is ever
     * found.
     */
    private void pick(String name) {
        FindSelectListAdapter a = selectAdapter();
        int position = -1;
        for (int i = 0; i < a.getData().size(); i++)
            if (a.getData().get(i).getName().equals(name))
                position = i;
        final int row = position;
        // RecyclerView only binds rows it has laid out, so the click waits until the row has a
        // holder.
        TestSupport.waitFor("row " + name, () -> selectList().findViewHolderForAdapterPosition(row) != null);
        selectList().findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean drawn(View v) {
        // createBitmap throws IllegalArgumentException if the view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // A new bitmap is all zero, so any pixel the view painted, even opaque black, makes the
        // result true.
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) != 0)
                    return true;
        return false;
    }

    /**
     * Joins the texts of the latest dialog with '|' separators; the result is empty when no dialog
     * is showing, so contains() checks keep waiting.
     */
    private static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder b = new StringBuilder();
        if (d != null && d.isShowing())
            for (TextView t : TestSupport.find(d.getWindow().getDecorView(), TextView.class))
                b.append(t.getText()).append('|');
        return b.toString();
    }

    @Test
    public void defaultsFillLevelsChartAndPagedRanking() {
        open();
        // The third level shows its default last, so the first two are read without waiting.
        TestSupport.waitFor("defaults", () -> text(R.id.findC).equals("白酒"));
        assertEquals("消费", text(R.id.findA));
        assertEquals("食品饮料", text(R.id.findB));

        LineChartView chart = TestSupport.find(root, LineChartView.class).get(0);
        // Each point pairs a value with a date label; the first value is 2660.33 and the eleventh
        // label is the date string.
        TestSupport.waitFor("chart", () -> chart.getChartDataList().size() == 11);
        assertEquals(2660.33f, chart.getChartDataList().get(0).first, 0.001f);
        assertEquals("2024-05-10", chart.getChartDataList().get(10).second);
        assertTrue(drawn(chart));

        TestSupport.waitFor("page 1", () -> left().getData().size() == 10 && right().getData().size() == 10);
        // Row 9 has the same fund code in both lists, so each row appears in both halves of the
        // ranking.
        assertEquals(left().getData().get(9).getFCode(), right().getData().get(9).getFCode());
        // Putting the left list's load-more into Loading stands for scrolling to its end; both
        // lists are expected to receive page 2 and then end.
        left().getLoadMoreModule().loadMoreToLoading(); // the left list reached its end
        // Page 2 of 2 is the last: load-more ends on both lists.
        TestSupport.waitFor("page 2", () -> left().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End
                && right().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        TestSupport.settle(); // a second request for the same page would arrive meanwhile
        // Page 2 adds 2 rows to the 10 of page 1, giving 12 on each side.
        assertEquals(12, left().getData().size());
        assertEquals(12, right().getData().size());
        TestSupport.assertFailedPagesLeaveLoading(root.findViewById(R.id.findLeftRecycler), root.findViewById(R.id.findRightRecycler));
    }

    @Test
    public void pickerClearsLowerLevelsPromptsAndReloadsForLevelThree() {
        open();
        TestSupport.waitFor("page 1", () -> left().getData().size() == 10);

        root.findViewById(R.id.findA).performClick();
        TestSupport.waitFor("level 1 list", () -> selectList().getVisibility() == View.VISIBLE && selectAdapter().getData().size() == 3);
        assertEquals("金融", selectAdapter().getData().get(0).getName());
        // A second tap on the same label hides the open list.
        root.findViewById(R.id.findA).performClick();
        assertEquals(View.GONE, selectList().getVisibility());

        root.findViewById(R.id.findA).performClick();
        TestSupport.waitFor("level 1 list again", () -> selectList().getVisibility() == View.VISIBLE);
        pick("金融");
        // Choosing level 1 closes the list and resets levels 2 and 3 to their placeholder texts.
        assertEquals(View.GONE, selectList().getVisibility());
        assertEquals("金融", text(R.id.findA));
        assertEquals("二级选项", text(R.id.findB));
        assertEquals("三级选项", text(R.id.findC));

        root.findViewById(R.id.findC).performClick();
        TestSupport.waitFor("level 3 prompt", () -> latestDialogText().contains("请先完成二级筛选"));
        // Dismissed so that later calls to latestDialogText do not see this prompt.
        ShadowDialog.getLatestDialog().dismiss();

        root.findViewById(R.id.findB).performClick();
        TestSupport.waitFor("level 2 list", () -> selectList().getVisibility() == View.VISIBLE && selectAdapter().getData().size() == 2
                && selectAdapter().getData().get(0).getName().equals("银行"));
        pick("银行");
        root.findViewById(R.id.findC).performClick();
        TestSupport.waitFor("level 3 list", () -> selectList().getVisibility() == View.VISIBLE
                && selectAdapter().getData().get(0).getName().equals("国有银行"));
        pick("国有银行");
        assertEquals("国有银行", text(R.id.findC));

        LineChartView chart = TestSupport.find(root, LineChartView.class).get(0);
        TestSupport.waitFor("new ranking", () -> left().getData().size() == 8 && right().getData().size() == 8);
        // The first point is compared exactly against the float 1256.79.
        TestSupport.waitFor("new chart", () -> chart.getChartDataList().size() == 11 && chart.getChartDataList().get(0).first == 1256.79f);
        // One page only: load-more ends at once.
        assertEquals(LoadMoreStatus.End, left().getLoadMoreModule().getLoadMoreStatus());
        assertEquals(LoadMoreStatus.End, right().getLoadMoreModule().getLoadMoreStatus());

        // A category with no funds yet shows none, not the rows of the one before.
        root.findViewById(R.id.findC).performClick();
        TestSupport.waitFor("level 3 list again", () -> selectList().getVisibility() == View.VISIBLE && selectAdapter().getData().size() == 3);
        pick("农商银行");
        RecyclerView list = root.findViewById(R.id.findLeftRecycler);
        // Zero child views proves that no rows of the previous category are still drawn.
        TestSupport.waitFor("empty ranking", () -> left().getData().isEmpty() && right().getData().isEmpty() && list.getChildCount() == 0);
    }

    @Test
    public void failedDefaultsLeaveLevelsUnchosenAndLevelTwoPrompts() {
        // Starts HomeActivity without opening the find tab, so the token can be replaced before
        // the fragment makes its first request.
        HomeActivity act = FindFragmentTest.startHome();
        // The server no longer knows the stored token, so GetDefaultCode fails.
        SpTool.SpToolInstance(act).SaveValue("NcFToken", "expired");
        FindFragmentTest.selectFindTab(act);
        root = FindFragmentTest.page(act, FindBusinessFragment.class).getView();
        // The loading view going away marks the failed request as finished.
        TestSupport.waitFor("defaults fail", () -> root.findViewById(R.id.findLoading).getVisibility() == View.GONE);
        assertEquals("一级选项", text(R.id.findA));
        assertEquals("二级选项", text(R.id.findB));
        assertEquals("三级选项", text(R.id.findC));
        assertEquals(0, left().getData().size());

        root.findViewById(R.id.findB).performClick();
        TestSupport.waitFor("level 2 prompt", () -> latestDialogText().contains("请先完成一级筛选"));
        assertEquals(View.GONE, selectList().getVisibility());
    }

    @Test
    public void tappingFundCodeOrNameOpensDetails() {
        HomeActivity act = open();
        TestSupport.waitFor("page 1", () -> left().getData().size() == 10);
        RecyclerView list = root.findViewById(R.id.findLeftRecycler);
        TestSupport.waitFor("rows", () -> list.findViewHolderForAdapterPosition(1) != null);
        // The code view in row 1 opens DetailsActivity with that row's fund code as the FundCode
        // extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.findRankLeftCode).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(left().getData().get(1).getFCode(), intent.getStringExtra("FundCode"));
        // The name view in row 0 opens details with row 0's code.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.findRankLeftStock).performClick();
        assertEquals(left().getData().get(0).getFCode(), shadowOf(act).getNextStartedActivity().getStringExtra("FundCode"));
    }
}
