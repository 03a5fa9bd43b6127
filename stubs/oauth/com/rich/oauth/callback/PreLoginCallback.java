// Stand-in for the carrier one-key-login SDK (com.rich.oauth), not the real one.
package com.rich.oauth.callback;

/**
 * Result of RichAuth.preLogin.
 */
public interface PreLoginCallback {
    void onPreLoginSuccess();

    void onPreLoginFailure(String errorMsg);
}
