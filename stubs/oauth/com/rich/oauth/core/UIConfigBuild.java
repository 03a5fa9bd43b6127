// Stand-in for the carrier one-key-login SDK (com.rich.oauth), not the real one.
package com.rich.oauth.core;

import android.view.View;

/**
 * Settings of the auth page. RichAuth reads them; the protocol settings are only stored.
 */
public class UIConfigBuild {
    int authLayoutResID;
    int authPageWindowWith;
    View authContentView;
    int loginBtnHight;
    int logBtnMarginLeft;
    int logBtnMarginRight;
    String protocolName;
    String protocolUrl;
    String secondProtocolName;
    String secondProtocolUrl;
    boolean isGravityCenter;

    private UIConfigBuild() {
    }

    public static class Builder {
        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthLayoutResID(int resId) {
            config.authLayoutResID = resId;
            return this;
        }

        public Builder setAuthPageWindowWith(int width) {
            config.authPageWindowWith = width;
            return this;
        }

        public Builder setAuthContentView(View view) {
            config.authContentView = view;
            return this;
        }

        public Builder setLoginBtnHight(int dp) {
            config.loginBtnHight = dp;
            return this;
        }

        public Builder setLogBtnMarginLeft(int dp) {
            config.logBtnMarginLeft = dp;
            return this;
        }

        public Builder setLogBtnMarginRight(int dp) {
            config.logBtnMarginRight = dp;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            config.protocolName = name;
            config.protocolUrl = url;
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            config.secondProtocolName = name;
            config.secondProtocolUrl = url;
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            config.isGravityCenter = center;
            return this;
        }

        public UIConfigBuild build() {
            return config;
        }
    }
}
