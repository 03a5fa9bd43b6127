/*
 * Starts the web screen with a page address and title in its intent, then checks the page it
 * loads, the title it shows, the web view's cache mode and that the close button finishes the
 * activity.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() {
        // Starts the shared server once per sandbox and sets fund.api, so baseUrl gives a running
        // address.
        TestSupport.server();
    }

    @Test
    public void loadsPathShowsTitleAndCloses() {
        String page = TestSupport.server().baseUrl() + "page/guide";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("FundWebPath", page).putExtra("FundWebTitle", "《用户协议》");
        // setup() runs create, start and resume, so the page is loaded and the title set before
        // the checks.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The shadow records the last URL handed to the web view; the page is not fetched.
        assertEquals(page, shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("《用户协议》", ((TextView) activity.findViewById(R.id.webTitle)).getText().toString());
        // a cached copy is used only while fresh
        assertEquals(WebSettings.LOAD_DEFAULT, ((WebView) activity.findViewById(R.id.web)).getSettings().getCacheMode());

        activity.findViewById(R.id.webClose).performClick();
        // isFinishing turns true once finish() is called, which the close click must trigger.
        assertTrue(activity.isFinishing());
    }
}
