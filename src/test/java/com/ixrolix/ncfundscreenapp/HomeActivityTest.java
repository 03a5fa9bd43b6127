/*
 * Tests the first-start privacy dialog: with the first-start flag set, building HomeActivity shows
 * one PrivacyWebDialog, its agree button dismisses it and clears the flag, and a second activity
 * shows no further dialog. privacyDialogs counts every such dialog shown so far, which is why the
 * last check still expects one and not two.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;



import com.ixrolix.ncfundscreenapp.tools.PrivacyWebDialog;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).SaveIsFirst(true);
    }

    private static long privacyDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyWebDialog).count();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingEndsIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, privacyDialogs());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyWebDialog).findFirst().get();
        assertTrue(dialog.isShowing());

        // Agreeing must close the dialog and also save the flag as false; the second build below
        // relies on that saved flag.
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SpTool.SpToolInstance(RuntimeEnvironment.getApplication()).GetFirst());

        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(1, privacyDialogs());
    }
}
