package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 概念选择返回类：按首字母分组的概念列表。
 */
public class ResConceptSelect {
    private boolean IsSuccess;
    private String Message;
    private List<ResConceptSelectObj> ResultObj;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public List<ResConceptSelectObj> getResultObj() {
        return ResultObj;
    }
}
