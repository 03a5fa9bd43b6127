/*
 * Bundles a success flag, a message and a single ResBusinessRankObj rather than a list, all behind
 * getters.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResBusinessRank {
    private boolean IsSuccess;
    private String Message;
    private ResBusinessRankObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResBusinessRankObj getResultObj() {
        return ResultObj;
    }
}
