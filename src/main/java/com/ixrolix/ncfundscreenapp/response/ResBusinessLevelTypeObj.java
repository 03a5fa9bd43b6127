package com.ixrolix.ncfundscreenapp.response;

/**
 * 一个行业分类：代码和名称。
 */
public class ResBusinessLevelTypeObj {
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
