/*
 * Bundles a success flag, a message and one ResUpdateApkObj, each read through a getter with no
 * setters.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResUpdateApk {
    private boolean IsSuccess;
    private String Message;
    private ResUpdateApkObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResUpdateApkObj getResultObj() {
        return ResultObj;
    }
}
