/*
 * Bundles a success flag, a message and a list of ResCheckFundInfo; the fields start at false and
 * null by default.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResCheckFund {
    private boolean IsSuccess;
    private String Message;
    private List<ResCheckFundInfo> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResCheckFundInfo> getResultObj() {
        return ResultObj;
    }
}
