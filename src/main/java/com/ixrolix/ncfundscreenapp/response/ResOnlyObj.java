/*
 * Unlike the other envelopes, its ResultObj is a plain String, so the payload needs no nested
 * class.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResOnlyObj {
    private boolean IsSuccess;
    private String Message;
    private String ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public String getResultObj() {
        return ResultObj;
    }
}
