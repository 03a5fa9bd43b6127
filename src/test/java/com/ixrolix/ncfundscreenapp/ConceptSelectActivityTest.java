package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixrolix.ncfundscreenapp.tools.ConceptSelectListAdapter;
import com.ixrolix.ncfundscreenapp.tools.ConceptSelectListSection;
import com.ixrolix.ncfundscreenapp.tools.LineChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ConceptSelectActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static int indexOf(ConceptSelectListAdapter adapter, boolean header, String tag) {
        for (int i = 0; i < adapter.getData().size(); i++)
            if (adapter.getData().get(i).isHeader() == header && adapter.getData().get(i).getTag().equals(tag))
                return i;
        throw new AssertionError("no " + tag);
    }

    @Test
    public void pickedConceptReturnsItsCodeAndConceptScreenReloads() {
        HomeActivity home = FindFragmentTest.openFindTab();
        View root = ConceptFragmentTest.openConceptPage(home);
        TestSupport.waitFor("default ranking", () -> ConceptFragmentTest.left(root).getData().size() == 10);

        root.findViewById(R.id.conceptSelector).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ConceptSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        ConceptSelectActivity picker = Robolectric.buildActivity(ConceptSelectActivity.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.conceptSelectedLeftRecycler);
        ConceptSelectListAdapter adapter = (ConceptSelectListAdapter) list.getAdapter();
        TestSupport.waitFor("concepts", () -> adapter.getData().size() == 31);

        // Letter headers, each followed by its concepts.
        List<String> headers = new ArrayList<>();
        for (ConceptSelectListSection s : adapter.getData())
            if (s.isHeader())
                headers.add(s.getTag());
        assertEquals("[B, C, D, G, H, J, L, Q, R, S, T, W, X, Y, Z]", headers.toString());
        int x = indexOf(adapter, true, "X");
        assertEquals("新能源车", adapter.getData().get(x + 1).getTag());
        assertEquals("信创", adapter.getData().get(x + 2).getTag());

        int l = indexOf(adapter, true, "L");
        picker.findViewById(R.id.conceptSelectL).performClick();
        TestSupport.waitFor("jump to L", () -> ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() == l);

        assertEquals("锂电池", adapter.getData().get(l + 1).getTag());
        list.findViewHolderForAdapterPosition(l + 1).itemView.findViewById(R.id.concept_item_text).performClick();
        assertTrue(adapter.getData().get(l + 1).isSelected());
        // a second tap on the picked concept keeps it picked
        list.findViewHolderForAdapterPosition(l + 1).itemView.findViewById(R.id.concept_item_text).performClick();
        assertTrue(adapter.getData().get(l + 1).isSelected());
        picker.findViewById(R.id.conceptSelectSure).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(3008, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("GN007", result.getStringExtra("ConceptCode"));

        shadowOf(home).receiveResult(request.intent, 3008, result);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor("new name", () -> ConceptFragmentTest.name(root).equals("锂电池"));
        LineChartView chart = TestSupport.find(root, LineChartView.class).get(0);
        TestSupport.waitFor("new chart", () -> chart.getChartDataList().size() == 11 && chart.getChartDataList().get(0).first == 2270.0f);
        TestSupport.waitFor("new ranking", () -> ConceptFragmentTest.left(root).getData().size() == 5
                && ConceptFragmentTest.right(root).getData().size() == 5);
        assertEquals(LoadMoreStatus.End, ConceptFragmentTest.left(root).getLoadMoreModule().getLoadMoreStatus());
    }
}
