package com.ixrolix.ncfundscreenapp.response;

/**
 * 一个概念：名称和代码。
 */
public class ResConceptSelectInfo {
    private String Name;
    private String Code;

    public String getName() {
        return Name;
    }

    public String getCode() {
        return Code;
    }
}
