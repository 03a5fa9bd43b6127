/*
 * Bundles a success flag, a message and one ResTokenInfo payload, with the fields defaulting to
 * false and null.
 */
package com.ixrolix.ncfundscreenapp.response;

/**
 * token返回类
 */
public class ResToken {
    private boolean IsSuccess;
    private String Message;
    private ResTokenInfo ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResTokenInfo getResultObj() {
        return ResultObj;
    }
}
