/*
 * Drives the fund screen through Robolectric against the test server: each test starts
 * FundActivity with a code, or with none, in the "FundCode" extra and checks what the screen shows
 * or starts. setUp starts the server and stores an access token before any test builds an
 * activity. The tests cover the details of the code passed in, picking a fund from the search
 * suggestions, the empty-search toast, the keyboard search action, and the link grid, whose
 * login-only items lead to the login screen until a user id is stored.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        MainActivityTest.storeToken();
    }

    /**
     * setup() runs the activity through create, start and resume, so its views exist when this
     * returns; a null code still adds the extra, with a null value.
     */
    private static FundActivity start(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundActivity.class);
        intent.putExtra("FundCode", code);
        return Robolectric.buildActivity(FundActivity.class, intent).setup().get();
    }

    private static String text(FundActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFundOfIntentAndLoadsPickedSuggestion() {
        FundActivity act = start("900001");
        // The name is the signal that the details have arrived; the field checks below run without
        // waiting, so they rely on this wait having passed first.
        TestSupport.waitFor("details", () -> text(act, R.id.fundName).equals("远航成长股票"));
        assertEquals("900001", text(act, R.id.fundCode));
        assertEquals("股票型", text(act, R.id.fundType));
        assertEquals("单位净值(2024-05-10)", text(act, R.id.fundUnit));
        assertEquals("2.3206", text(act, R.id.fundLeftValue));
        assertEquals("1.87%", text(act, R.id.fundRightValue));

        ((EditText) act.findViewById(R.id.fundContent)).setText("星辰");
        // Typing is what fills the suggestion list, which can still be hidden or empty just after
        // setText, hence the wait for both visibility and a first row.
        RecyclerView list = act.findViewById(R.id.fundCheckList);
        TestSupport.waitFor("suggestions", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.check_fund_text);
        assertEquals("900002 星辰价值股票", first.getText().toString());
        // Clicking the first row must load that fund, write its code into the field and hide the
        // list again, as the checks after the wait show.
        list.getChildAt(0).performClick();
        TestSupport.waitFor("picked fund", () -> text(act, R.id.fundName).equals("星辰价值股票"));
        assertEquals("900002", text(act, R.id.fundContent));
        assertEquals("-2.99%", text(act, R.id.fundRightValue));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchWithBlankTextShowsTip() {
        // A null code starts the screen with no fund loaded and the search field empty, so the
        // click finds nothing to search.
        FundActivity act = start(null);
        act.findViewById(R.id.fundSearch).performClick();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyboardSearchKeyLooksTheCodeUp() {
        FundActivity act = start(null);
        EditText content = act.findViewById(R.id.fundContent);
        // The spaces around the code check that the search still finds 900004, so the input has to
        // be trimmed before the lookup.
        content.setText(" 900004 ");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("details", () -> text(act, R.id.fundName).equals("长风消费股票"));
    }

    @Test
    public void linkGridAsksLoginOnLoginOnlyItemsAndOpensLinkWithShownCode() {
        // A user id of "DefNull" behaves as logged out here; the same key gets a real id further
        // down to unlock the login-only items.
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveValue("NcUId", "DefNull");
        FundActivity act = start("900003");
        GridView grid = act.findViewById(R.id.fundGrid);
        // Waiting for four grid items as well as the code makes sure the clicks below reach a
        // filled adapter.
        TestSupport.waitFor("details and grid", () -> text(act, R.id.fundCode).equals("900003")
                && grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        String base = TestSupport.server().baseUrl();

        // slot 2: profile, trend, holdings (login), score (login)
        grid.performItemClick(null, 0, 0);
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "page/profile?code=900003", web.getStringExtra("FundWebPath"));

        // Item 2 is login-only: with no user id nothing starts, a dialog shows instead, and its
        // confirm button leads to LoginActivity.
        grid.performItemClick(null, 2, 2);
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.click(dialog, "好的");
        assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // Once an id is stored, the same item opens its link directly, with no dialog in between.
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveValue("NcUId", "NC100001");
        grid.performItemClick(null, 2, 2);
        assertEquals(base + "page/holdings?code=900003", shadowOf(act).getNextStartedActivity().getStringExtra("FundWebPath"));
    }
}
