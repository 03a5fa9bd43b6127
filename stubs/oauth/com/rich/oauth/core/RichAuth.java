// Stand-in for the carrier one-key-login SDK (com.rich.oauth), not the real one.
// It signs in with the number the device reports for itself; no carrier service is called.
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final String OPERATOR_FALLBACK = "unknown";
    private static RichAuth instance;

    private String appId;
    private String phone;
    private Dialog dialog;
    private TokenCallback tokenCallback;

    private RichAuth() {
    }

    public static synchronized RichAuth getInstance() {
        if (instance == null) {
            instance = new RichAuth();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        // The context is ignored and the app id is only stored; nothing in this stub reads it, so
        // any id is accepted and no service is contacted.
        this.appId = appId;
    }

    /**
     * Succeeds when the device reports its own phone number.
     */
    public void preLogin(Context context, PreLoginCallback callback) {
        String number;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            callback.onPreLoginFailure("没有读取本机号码的权限:" + e.getMessage());
            return;
        }
        if (TextUtils.isEmpty(number)) {
            callback.onPreLoginFailure("无法获取本机号码");
            return;
        }
        phone = number;
        callback.onPreLoginSuccess();
    }

    /**
     * Shows the auth page (auth layout, content view and a login button) in a dialog.
     */
    public void login(Activity activity, final TokenCallback callback, UIConfigBuild config) {
        closeOauthPage();
        tokenCallback = callback;
        float density = activity.getResources().getDisplayMetrics().density;

        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(config.authLayoutResID, null);
        if (config.authContentView != null) {
            root.addView(config.authContentView);
        }

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setGravity(Gravity.CENTER_HORIZONTAL | (config.isGravityCenter ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM));

        TextView number = new TextView(activity);
        number.setText(phone);
        number.setGravity(Gravity.CENTER);
        bar.addView(number, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button loginBtn = new Button(activity);
        loginBtn.setText("本机号码一键登录");
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                config.loginBtnHight > 0 ? (int) (config.loginBtnHight * density) : ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.leftMargin = (int) (config.logBtnMarginLeft * density);
        btnParams.rightMargin = (int) (config.logBtnMarginRight * density);
        bar.addView(loginBtn, btnParams);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTokenSuccessResult("onekey:" + phone, operatorName(v.getContext()));
                closeOauthPage();
            }
        });
        root.addView(bar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(config.authPageWindowWith > 0 ? config.authPageWindowWith
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callback.onBackPressedListener();
            }
        });
        dialog.show();
    }

    public void closeOauthPage() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * Called by the page's "other way" view: reports it to the callback and closes the page.
     */
    public void onLoginOtherWayListener(int type) {
        tokenCallback.onOtherLoginWayResult();
        closeOauthPage();
    }

    private String operatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return TextUtils.isEmpty(name) ? OPERATOR_FALLBACK : name;
    }
}
