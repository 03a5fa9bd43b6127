/*
 * Callback for a one-key login: success, or failure with an integer reason.
 */
package com.ixrolix.ncfundscreenapp.tools;

public interface OneKeyLoginResult {
    void onLoginSuccess();
    void onLoginFail(int reason);
}
