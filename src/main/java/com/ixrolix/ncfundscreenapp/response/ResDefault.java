/*
 * Bundles a success flag, a message and one ResDefaultObj, each read through a getter and never
 * set here.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResDefault {
    private boolean IsSuccess;
    private String Message;
    private ResDefaultObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResDefaultObj getResultObj() {
        return ResultObj;
    }
}
