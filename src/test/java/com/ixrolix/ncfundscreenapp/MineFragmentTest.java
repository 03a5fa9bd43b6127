/*
 * Robolectric tests for the mine tab of HomeActivity cover how it shows login state, one-key login
 * and its fallback to LoginActivity, logging out, the grid's pages and the update check. Each test
 * starts logged out, because setUp writes "DefNull" into the stored phone and user id. It may log
 * in by writing real values, then builds a HomeActivity through startHome and switches to the mine
 * tab through openMineTab. Results are read back from SpTool, from the activities and dialogs the
 * shadows record, and from toasts. Work done on the server side is awaited with
 * TestSupport.waitFor conditions, and posted main-thread work is run by idling the main looper.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrolix.ncfundscreenapp.fragments.MineFragment;
import com.ixrolix.ncfundscreenapp.tools.SpTool;
import com.qmuiteam.qmui.util.QMUIPackageHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * An 11-digit value, which the server accepts for one-key login. It serves both as the
     * device's line number and as the logged-in phone.
     */
    private static final String PHONE = "13800138006";

    private Application app;
    private SpTool sp;
    private HomeActivity activity;
    private View mine;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        sp = SpTool.SpToolInstance(app);
        sp.SaveIsFirst(false);
        // Every test begins in the state that assertLoggedOut expects, with no user stored.
        logOut();
    }

    private void logOut() {
        // "DefNull" is the value the code compares against to mean "nothing stored"; startHome
        // tests the token the same way.
        sp.SaveValue("NcUPhone", "DefNull");
        sp.SaveValue("NcUId", "DefNull");
    }

    private void logIn() {
        sp.SaveValue("NcUPhone", PHONE);
        sp.SaveValue("NcUId", "NC1");
    }

    /**
     * Starts HomeActivity and waits for its token. With a token already stored, the home tab's
     * update check finds the server's newer version and opens its dialog: that is waited for too,
     * so no dialog comes later.
     */
    static HomeActivity startHome() {
        SpTool sp = SpTool.SpToolInstance(RuntimeEnvironment.getApplication());
        // This is read before the activity starts, because setup fetches a token when none is
        // stored. Only a token that existed beforehand leads to the update dialog that must be
        // awaited.
        boolean hadToken = !sp.GetValue("NcFToken").equals("DefNull");
        // The dialog count is taken as a baseline, so the wait below needs a new dialog and not
        // one left by an earlier start.
        int dialogs = ShadowDialog.getShownDialogs().size();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor("token", () -> !sp.GetValue("NcFToken").equals("DefNull"));
        if (hadToken)
            TestSupport.waitFor("home tab's update dialog", () -> ShadowDialog.getShownDialogs().size() > dialogs);
        return activity;
    }

    /** Selects the mine tab through the bottom bar. */
    static MineFragment openMineTab(HomeActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomBar)).setSelectedItemId(R.id.mine);
        // Idling commits the tab's fragment transaction before the fragment list is searched;
        // get() throws if no MineFragment was added.
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    private void open() {
        activity = startHome();
        mine = openMineTab(activity).getView();
    }

    private String number() {
        return ((TextView) mine.findViewById(R.id.loginNumber)).getText().toString();
    }

    private GridView grid() {
        return mine.findViewById(R.id.loginGrid);
    }

    private void clickItem(int position) {
        // No child view is passed, and the position doubles as the item id; idling then runs
        // whatever the click posted.
        grid().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLoggedOut() {
        assertEquals("点击登录", number());
        assertEquals(View.GONE, mine.findViewById(R.id.loginExit).getVisibility());
        // Logged out the grid has six items; logging in adds a seventh at index 6, the
        // account-cancel item checked in tabShowsLoginStateAndGrid.
        assertEquals(6, grid().getAdapter().getCount());
    }

    private void assertLoggedIn(String phone) {
        assertEquals(phone, number());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.loginExit).getVisibility());
        assertEquals(7, grid().getAdapter().getCount());
    }

    private void devicePhone(String number) {
        // Both phone permissions are granted so the app may read the line number. Passing ""
        // leaves the device with no number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    /** The one-key page the stand-in shows, opened by tapping "点击登录". */
    private Dialog tapLogin() {
        mine.findViewById(R.id.loginNumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the last dialog shown, even an old one, so a tap that opens
        // nothing returns the previous page, as the no-number case checks.
        return ShadowDialog.getLatestDialog();
    }

    private void assertStarted(Class<? extends Activity> type, int requestCode) {
        // This removes the entry from the shadow's queue and yields null when nothing was started,
        // which the back-button check relies on.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void tabShowsLoginStateAndGrid() {
        open();
        assertLoggedOut();

        logIn();
        // A fresh activity is built so the tab reads the login just stored instead of the state
        // from the first start.
        open();
        assertLoggedIn(PHONE);
        assertEquals("注销账号", grid().getAdapter().getItem(6));
    }

    @Test
    public void oneKeyLoginStoresUserAndShowsPhone() {
        devicePhone(PHONE);
        open();
        Dialog page = tapLogin();
        assertTrue(page.isShowing());

        // The first Button in the page's view tree is taken as the login button.
        TestSupport.find(page.getWindow().getDecorView(), Button.class).get(0).performClick();
        // The login completes on the server asynchronously, so the test waits for a user id to be
        // stored.
        TestSupport.waitFor("one-key login", () -> !sp.GetValue("NcUId").equals("DefNull"));
        assertEquals(PHONE, sp.GetValue("NcUPhone"));
        assertFalse(page.isShowing());
        assertLoggedIn(PHONE);
    }

    @Test
    public void oneKeyPageOtherWayBackAndNoNumberFallBackToLoginActivity() {
        devicePhone(PHONE);
        open();
        Dialog page = tapLogin();
        page.findViewById(R.id.otherWay).performClick();
        assertFalse(page.isShowing());
        assertStarted(LoginActivity.class, 1008);

        page = tapLogin();
        page.findViewById(R.id.backImg).performClick();
        assertFalse(page.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // No number on the device: no page, LoginActivity instead
        devicePhone("");
        // With no number no new page opens, so the latest dialog is still the page closed above.
        assertEquals(page, tapLogin());
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1008, login.requestCode);

        // A login finished there returns 1008 and the tab shows the user
        String phone = "13800138007";
        ActivityController<LoginActivity> loginPage = Robolectric.buildActivity(LoginActivity.class, login.intent).setup();
        // The agreement box is ticked before a code is requested.
        loginPage.get().findViewById(R.id.loginCheckBox).performClick();
        ((EditText) loginPage.get().findViewById(R.id.loginPhone)).setText(phone);
        loginPage.get().findViewById(R.id.loginGetCode).performClick();
        // The code sent for this phone is read back from the test server and typed in.
        TestSupport.waitFor("SMS code", () -> TestSupport.server().sentCode(phone) != null);
        ((EditText) loginPage.get().findViewById(R.id.loginCode)).setText(TestSupport.server().sentCode(phone));
        loginPage.get().findViewById(R.id.loginBtn).performClick();
        TestSupport.waitFor("login", () -> loginPage.get().isFinishing());
        // LoginActivity finishes with result code 1008, the same value as the request code the tab
        // used.
        assertEquals(1008, shadowOf(loginPage.get()).getResultCode());
        loginPage.destroy();
        // The finished login's result is handed back to HomeActivity by hand, because the
        // separately built activities are not linked.
        shadowOf(activity).receiveResult(login.intent, shadowOf(loginPage.get()).getResultCode(), shadowOf(loginPage.get()).getResultIntent());
        assertLoggedIn(phone);
    }

    @Test
    public void oneKeyLoginRefusedOrFailingFallsBack() {
        // The server accepts only an 11-digit mobile number, so it refuses this one-key token
        devicePhone("10086");
        open();
        TestSupport.find(tapLogin().getWindow().getDecorView(), Button.class).get(0).performClick();
        TestSupport.waitFor("LoginActivity", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The user is stored before the result arrives, standing for a login finished in
        // LoginActivity, since the tab reads the stored user when it gets 1008.
        logIn();
        shadowOf(activity).receiveResult(login.intent, 1008, null);
        assertLoggedIn(PHONE);

        // An HTTP error (here 401 for an unknown token) shows the network toast
        logOut();
        open();
        // The real token is kept so it can be put back in finally; otherwise later steps would
        // keep sending "unknown".
        String token = sp.GetValue("NcFToken");
        sp.SaveValue("NcFToken", "unknown");
        try {
            TestSupport.find(tapLogin().getWindow().getDecorView(), Button.class).get(0).performClick();
            TestSupport.waitFor("toast", () -> "网络状态不佳".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            sp.SaveValue("NcFToken", token);
        }
        // A failed call leaves no user stored and the tab unchanged.
        assertLoggedOut();
    }

    @Test
    public void exitButtonAndLastItemLogOut() {
        logIn();
        open();
        mine.findViewById(R.id.loginExit).performClick();
        assertEquals("DefNull", sp.GetValue("NcUPhone"));
        assertEquals("DefNull", sp.GetValue("NcUId"));
        assertLoggedOut();

        logIn();
        open();
        // Index 6 is the seventh item, which only exists while logged in.
        clickItem(6);
        assertEquals("DefNull", sp.GetValue("NcUPhone"));
        assertEquals("DefNull", sp.GetValue("NcUId"));
        assertLoggedOut();
    }

    @Test
    public void gridOpensFeedbackServicePhoneAndPages() {
        open();
        clickItem(0);
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickItem(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.find(dialog.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(v -> v.getText().toString().contains("020-12345678")));
        TestSupport.click(dialog, "拨打");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-12345678", dial.getDataString());
        assertFalse(dialog.isShowing());

        // Each row is the expected link and title for grid positions 2, 3 and 4. For example, i =
        // 0 clicks position 2 and expects the first row.
        String[][] pages = {
                {"https://app.example/headline_api/aspx/contact.html", "关于我们"},
                {"https://app.example/fundsystemapi/aspx/Privacy.html", "隐私政策"},
                {"https://app.example/fundsystemapi/aspx/userxy.html", "用户协议"}};
        for (int i = 0; i < pages.length; i++) {
            clickItem(2 + i);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("FundWebPath"));
            assertEquals(pages[i][1], web.getStringExtra("FundWebTitle"));
        }
    }

    @Test
    public void updateCheckSaysCurrentOrDownloadsNewer() throws Exception {
        open();
        // The app's version as read through QMUI (cached there): the same as the server's
        Field version = QMUIPackageHelper.class.getDeclaredField("appVersionName");
        version.setAccessible(true);
        version.set(null, "V1.1");
        try {
            clickItem(5);
            TestSupport.waitFor("toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Resetting the field to null clears the value forced above, so the next read takes
            // the real version again.
            version.set(null, null);
        }

        // Newer on the server: without install permission the settings page opens for 201
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // The dialog object shown before is kept, so the wait needs a different dialog to become
        // the latest.
        Dialog before = ShadowDialog.getLatestDialog();
        clickItem(5);
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != before);
        TestSupport.click(ShadowDialog.getLatestDialog(), "下载更新");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        assertEquals(201, settings.requestCode);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the permission no download is queued; only the settings page with request code
        // 201 is started.
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // Allowed there: the download starts and its completion is listened for
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // Returning from settings with the permission granted starts the download that was held
        // back.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // With the permission already given, the dialog's download starts at once
        Dialog second = ShadowDialog.getLatestDialog();
        clickItem(5);
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != second);
        TestSupport.click(ShadowDialog.getLatestDialog(), "下载更新");
        assertEquals("更新下载中...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(downloads).getRequestCount());
        // Both queued downloads, from the settings return and from the direct click, must point at
        // the same APK on the test server.
        int rows = 0;
        try (Cursor c = downloads.query(new DownloadManager.Query())) {
            for (; c.moveToNext(); rows++)
                assertEquals(TestSupport.server().baseUrl() + "download/ncfundscreen_V1.1.apk",
                        c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
        assertEquals(2, rows);
        // One completion receiver is registered for each download started, so two are expected.
        assertEquals(2, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).count());
    }
}
