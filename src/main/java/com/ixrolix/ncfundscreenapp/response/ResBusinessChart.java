/*
 * Bundles a success flag, a message and a ResBusinessChartObj list; with no setters, the getters
 * return whatever the fields hold.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResBusinessChart {
    private boolean IsSuccess;
    private String Message;
    private List<ResBusinessChartObj> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResBusinessChartObj> getResultObj() {
        return ResultObj;
    }
}
