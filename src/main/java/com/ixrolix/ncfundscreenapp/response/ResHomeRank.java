/*
 * Carries a success flag, a message and one ResHomeRankObj; each getter returns its field as
 * stored, with false or null by default.
 */
package com.ixrolix.ncfundscreenapp.response;

/**
 * 首页筛选反馈
 */
public class ResHomeRank {

    private boolean IsSuccess;
    private String Message;
    private ResHomeRankObj ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public ResHomeRankObj getResultObj() {
        return ResultObj;
    }

}
