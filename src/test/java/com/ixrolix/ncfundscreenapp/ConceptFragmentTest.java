package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.fragments.ConceptFragment;
import com.ixrolix.ncfundscreenapp.fragments.FindFragment;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListLeftAdapter;
import com.ixrolix.ncfundscreenapp.fragments.adapters.BusinessRankListRightAdapter;
import com.ixrolix.ncfundscreenapp.tools.LineChartView;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConceptFragmentTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Opens the find tab and taps its concept tab. */
    static View openConceptPage(HomeActivity act) {
        View find = FindFragmentTest.page(act, FindFragment.class).getView();
        FindFragmentTest.tap(TestSupport.find(find.findViewById(R.id.findTab), QMUITabView.class).get(1));
        return FindFragmentTest.page(act, ConceptFragment.class).getView();
    }

    static BusinessRankListLeftAdapter left(View root) {
        return (BusinessRankListLeftAdapter) ((RecyclerView) root.findViewById(R.id.conceptLeftRecycler)).getAdapter();
    }

    static BusinessRankListRightAdapter right(View root) {
        return (BusinessRankListRightAdapter) ((RecyclerView) root.findViewById(R.id.conceptRightRecycler)).getAdapter();
    }

    static String name(View root) {
        return ((TextView) root.findViewById(R.id.conceptSelectedName)).getText().toString();
    }

    @Test
    public void defaultConceptNameChartAndPagedRanking() {
        View root = openConceptPage(FindFragmentTest.openFindTab());
        TestSupport.waitFor("name", () -> name(root).equals("人工智能"));

        LineChartView chart = TestSupport.find(root, LineChartView.class).get(0);
        TestSupport.waitFor("chart", () -> chart.getChartDataList().size() == 11);
        assertEquals(1746.16f, chart.getChartDataList().get(0).first, 0.001f);
        assertEquals("2024-05-10", chart.getChartDataList().get(10).second);
        assertTrue(FindBusinessFragmentTest.drawn(chart));

        TestSupport.waitFor("page 1", () -> left(root).getData().size() == 10 && right(root).getData().size() == 10);
        right(root).getLoadMoreModule().loadMoreToLoading(); // the right list reached its end
        TestSupport.waitFor("page 2", () -> left(root).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End
                && right(root).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        TestSupport.settle(); // a second request for the same page would arrive meanwhile
        assertEquals(12, left(root).getData().size());
        assertEquals(12, right(root).getData().size());
        TestSupport.assertFailedPagesLeaveLoading(root.findViewById(R.id.conceptLeftRecycler), root.findViewById(R.id.conceptRightRecycler));
    }
}
