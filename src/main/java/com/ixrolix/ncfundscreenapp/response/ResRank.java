/*
 * Bundles a success flag, a message and one ResRankObj, each exposed by a getter without any
 * setter.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResRank {
    private boolean IsSuccess;
    private String Message;
    private ResRankObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResRankObj getResultObj() {
        return ResultObj;
    }
}
