/*
 * Bundles a success flag, a message and a single ResFundDetailsInfo; no setter exists, so the
 * getters return stored or default values.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResFundDetails {
    private boolean IsSuccess;
    private String Message;
    private ResFundDetailsInfo ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResFundDetailsInfo getResultObj() {
        return ResultObj;
    }
}
