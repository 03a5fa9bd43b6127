/*
 * Bundles a success flag, a message and a list of ResAdvListInfo; no setter is declared, so the
 * getters are the only access.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResAdvList {
    private boolean IsSuccess;
    private String Message;
    private List<ResAdvListInfo> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResAdvListInfo> getResultObj() {
        return ResultObj;
    }
}
