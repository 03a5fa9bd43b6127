/*
 * Bundles a success flag, a message and one ResLoginInfo payload; the class declares getters only,
 * with no setters.
 */
package com.ixrolix.ncfundscreenapp.response;

/**
 * 用于登录
 */
public class ResLogin {
    private boolean IsSuccess;
    private String Message;
    private ResLoginInfo ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResLoginInfo getResultObj() {
        return ResultObj;
    }
}
