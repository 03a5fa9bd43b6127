/*
 * Bundles a success flag, a message and a ResBusinessLevelTypeObj list behind getters, with no
 * setters or constructor.
 */
package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

public class ResBusinessLevelType {
    private boolean IsSuccess;
    private String Message;
    /**
     * The list stays null unless something outside these methods assigns it.
     */
    private List<ResBusinessLevelTypeObj> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResBusinessLevelTypeObj> getResultObj() {
        return ResultObj;
    }
}
