package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 行业分级请求：level 为 1 到 3 级，parent 为上一级代码，一级时为空串。
 */
public class ReqBusinessLevelType {
    private int level;
    private String parent;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
