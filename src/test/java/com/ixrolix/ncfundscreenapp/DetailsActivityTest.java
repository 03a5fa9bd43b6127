/*
 * Robolectric tests that drive DetailsActivity the way a user reaches it. HomeActivity starts and
 * the test waits for a token, then a fund code goes into the home tab's search field and the
 * intent started by its search button launches DetailsActivity. Each test waits for the
 * asynchronous details response before checking its results. These cover the header fields, the
 * period-rate list, the holdings list, the link grid's login gating, and the toast shown for an
 * unknown code.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrolix.ncfundscreenapp.fragments.SyFragment;
import com.ixrolix.ncfundscreenapp.response.ResDetailList;
import com.ixrolix.ncfundscreenapp.tools.DetailsDate;
import com.ixrolix.ncfundscreenapp.tools.DetailsDatesAdapter;
import com.ixrolix.ncfundscreenapp.tools.DetailsGridAdapter;
import com.ixrolix.ncfundscreenapp.tools.DetailsListAdapter;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    private SpTool sp;

    @Before
    public void setUp() {
        // Obtains the test server before any activity is built.
        TestSupport.server();
        sp = SpTool.SpToolInstance(RuntimeEnvironment.getApplication());
        // Stores the first-run flag as false before HomeActivity is built, so every test starts
        // from the same state.
        sp.SaveIsFirst(false);
    }

    /** Opens DetailsActivity for the code the way the home tab's search button does. */
    private DetailsActivity open(String code) {
        // setup() moves the activity through create, start and resume, so its fragments and views
        // exist when they are looked up below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The search is only tried once HomeActivity has replaced the DefNull value of NcFToken
        // with a real token.
        TestSupport.waitFor("token", () -> !"DefNull".equals(sp.GetValue("NcFToken")));
        // Takes the first SyFragment among the activity's fragments; get() throws, failing the
        // test, if there is none.
        View sy = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SyFragment).findFirst().get().getView();
        ((TextView) sy.findViewById(R.id.homeFragSearch)).setText(code);
        sy.findViewById(R.id.homeFragSearchText).performClick();
        // Robolectric records the intent the search click started, which is null if the click
        // started nothing.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Building from the recorded intent gives DetailsActivity exactly the extras the search
        // put in it.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Yields null while the grid has no adapter yet, which the wait in the link-grid test relies
     * on.
     */
    private static DetailsGridAdapter grid(DetailsActivity activity) {
        return (DetailsGridAdapter) ((GridView) activity.findViewById(R.id.detailGrid)).getAdapter();
    }

    @Test
    public void showsFundHeaderPeriodRatesAndHoldings() {
        DetailsActivity activity = open("900001");
        // The code field showing 900001 marks the response as applied, so the other fields are
        // read without a further wait.
        TestSupport.waitFor("details", () -> text(activity, R.id.detailsFundCode).equals("900001"));
        assertEquals("远航成长股票", text(activity, R.id.detailsFundName));
        assertEquals("股票型", text(activity, R.id.detailsType));
        assertEquals("2.3206", text(activity, R.id.detailsUnit));
        assertEquals("1.87%", text(activity, R.id.detailsRate));

        List<String> dates = new ArrayList<>();
        for (DetailsDate d : ((DetailsDatesAdapter) ((RecyclerView) activity.findViewById(R.id.detailsDates)).getAdapter()).getData()) {
            // Joins each entry's title and value with a space, so all five periods compare as one
            // ordered list.
            dates.add(d.getT() + " " + d.getV());
        }
        assertEquals(List.of("周涨幅 0.90%", "月涨幅 3.03%", "季度涨幅 18.74%", "半年涨幅 25.52%", "年涨幅 7.43%"), dates);

        List<ResDetailList> holdings = ((DetailsListAdapter) ((RecyclerView) activity.findViewById(R.id.detailsRecycler)).getAdapter()).getData();
        assertEquals(10, holdings.size());
        assertEquals("600101", holdings.get(0).getStockcode());
        assertEquals("7.25%", holdings.get(0).getHoldRate());
    }

    @Test
    public void linkGridAsksLoggedOutUsersToLogInAndOtherwiseOpensTheLinkWithTheCode() {
        // DefNull as the user id makes the app treat the user as logged out.
        sp.SaveValue("NcUId", "DefNull");
        DetailsActivity activity = open("900002");
        TestSupport.waitFor("details and grid", () -> grid(activity) != null && text(activity, R.id.detailsFundCode).equals("900002"));
        GridView gridView = activity.findViewById(R.id.detailGrid);
        DetailsGridAdapter grid = grid(activity);
        assertEquals(4, grid.getCount());
        // Position 0 needs no login and position 2 does, as the next assertion confirms.
        int open = 0, gated = 2;
        assertTrue(!grid.getListInfo().get(open).isLogin() && grid.getListInfo().get(gated).isLogin());

        // With no view passed, the click still reaches the grid's listener; the started intent's
        // FundWebPath is the item's appUrl followed by "900002".
        gridView.performItemClick(null, open, open);
        assertEquals(grid.getListInfo().get(open).getAppUrl() + "900002",
                shadowOf(activity).getNextStartedActivity().getStringExtra("FundWebPath"));

        // A gated item clicked while logged out shows a dialog instead; pressing its confirm text
        // must start LoginActivity.
        gridView.performItemClick(null, gated, gated);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.find(dialog.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> "好的".contentEquals(v.getText())).findFirst().get().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once a user id is stored, the same gated click goes straight to WebActivity with the
        // code appended to the link.
        sp.SaveValue("NcUId", "NC100001");
        gridView.performItemClick(null, gated, gated);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(grid.getListInfo().get(gated).getAppUrl() + "900002", web.getStringExtra("FundWebPath"));
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        DetailsActivity activity = open("999999");
        TestSupport.waitFor("message", () -> "没有找到该基金".equals(ShadowToast.getTextOfLatestToast()));
        // The not-found response leaves the code field empty.
        assertEquals("", text(activity, R.id.detailsFundCode));
    }
}
