/*
 * Bundles a success flag, a message and a list of ResHomeIconObj; isSuccess reads IsSuccess, and
 * the other two fields have their own getters.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResHomeIcon {
    private boolean IsSuccess;
    private String Message;
    private List<ResHomeIconObj> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResHomeIconObj> getResultObj() {
        return ResultObj;
    }
}
