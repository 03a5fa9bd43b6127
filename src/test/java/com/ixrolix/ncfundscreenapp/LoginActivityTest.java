/*
 * Exercises the SMS login screen against the test server. setUp resets the stored token, user id
 * and phone to the default value and reads the activity's private view binding by reflection, so
 * the tests can drive its views directly. One test walks the checks in order (agreement box,
 * phone, code), then requests a code, logs in, and expects result code 1008 with the user saved;
 * the other types a wrong code and expects the server's message, with the activity still open and
 * no user id stored.
 */
package com.ixrolix.ncfundscreenapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixrolix.ncfundscreenapp.databinding.ActivityLoginBinding;
import com.ixrolix.ncfundscreenapp.tools.SpTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private FundServer server;
    private SpTool sp;
    private LoginActivity activity;
    private ActivityLoginBinding binding;

    @Before
    public void setUp() {
        server = TestSupport.server();
        sp = SpTool.SpToolInstance(RuntimeEnvironment.getApplication());
        sp.SaveValue(SpTool.TokenName, SpTool.DefValue);
        sp.SaveValue(SpTool.UIdName, SpTool.DefValue);
        sp.SaveValue(SpTool.UPhoneName, SpTool.DefValue);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // ReflectionHelpers fails if the activity has no field named "mBinding", so a renamed
        // field breaks every test here before it runs.
        binding = ReflectionHelpers.getField(activity, "mBinding");
    }

    /** Fills the phone, asks for a code and waits until the server has sent one. */
    private String getCode(String phone) {
        binding.loginPhone.setText(phone);
        binding.loginGetCode.performClick();
        // The button turns disabled once the countdown starts, so waiting for that as well means
        // the screen has handled the reply, not only the server.
        TestSupport.waitFor("the code", () -> server.sentCode(phone) != null && !binding.loginGetCode.isEnabled());
        return server.sentCode(phone);
    }

    @Test
    public void smsLoginStoresUserAndReturns1008() {
        // Before the box is ticked, login is refused with the agreement toast no matter what the
        // fields hold.
        binding.loginBtn.performClick();
        assertEquals("请认真阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The background before ticking is kept: ticking must replace it, and unticking at the end
        // must bring back one of the same class.
        Object uncheckedLook = binding.loginBtn.getBackground();
        binding.loginCheckBox.performClick();
        assertEquals("checked", binding.loginCheckBox.getTag());
        assertNotEquals(uncheckedLook, binding.loginBtn.getBackground());

        binding.loginBtn.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Asking for a code with no phone entered must leave the token at its default, so no
        // request is made.
        binding.loginGetCode.performClick();
        assertEquals(SpTool.DefValue, sp.GetValue(SpTool.TokenName));

        String phone = "13800000001";
        binding.loginPhone.setText(phone);
        binding.loginBtn.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A login attempt without a code must not cause the server to send one.
        assertNull(server.sentCode(phone));

        String code = getCode(phone);
        // Requesting a code also stored a token, which the login below depends on.
        assertNotEquals(SpTool.DefValue, sp.GetValue(SpTool.TokenName));
        TestSupport.waitFor("the countdown", () -> binding.loginGetCode.getText().toString().endsWith(" s"));
        assertTrue(binding.loginGetCode.getText().toString().startsWith("9"));

        binding.loginCode.setText(code);
        binding.loginBtn.performClick();
        TestSupport.waitFor("login", activity::isFinishing);
        // The activity finishes with 1008 as its result code, after saving the phone and a user
        // id.
        assertEquals(1008, shadowOf(activity).getResultCode());
        assertEquals(phone, sp.GetValue(SpTool.UPhoneName));
        assertNotEquals(SpTool.DefValue, sp.GetValue(SpTool.UIdName));

        binding.loginCheckBox.performClick();
        assertEquals("uncheck", binding.loginCheckBox.getTag());
        assertEquals(uncheckedLook.getClass(), binding.loginBtn.getBackground().getClass());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        binding.loginCheckBox.performClick();
        String code = getCode("13800000002");
        // The typed code always differs from the sent one: 123456, unless that is the code the
        // server sent, in which case 654321.
        binding.loginCode.setText(code.equals("123456") ? "654321" : "123456");
        // Clearing old toasts makes the wait below end only when the server's answer shows.
        ShadowToast.reset();
        binding.loginBtn.performClick();
        TestSupport.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(SpTool.DefValue, sp.GetValue(SpTool.UIdName));
    }
}
