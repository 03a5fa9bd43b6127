/*
 * Bundles a success flag, a message and one ResOneKeyObj payload, all read through getters and
 * never assigned here.
 */
package com.ixrolix.ncfundscreenapp.response;

/**
 * 一键登录返回类
 */
public class ResOneKey {
    private boolean IsSuccess;
    private String Message;
    private ResOneKeyObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResOneKeyObj getResultObj() {
        return ResultObj;
    }
}
