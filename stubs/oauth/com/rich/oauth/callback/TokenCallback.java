// Stand-in for the carrier one-key-login SDK (com.rich.oauth), not the real one.
package com.rich.oauth.callback;

/**
 * Results of the auth page opened by RichAuth.login.
 */
public interface TokenCallback {
    void onTokenSuccessResult(String token, String operator);

    void onTokenFailureResult(String msg);

    void onOtherLoginWayResult();

    void onBackPressedListener();
}
