package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 排行榜的一页：总页数、当前页和本页数据。
 */
public class ResRankObj {
    private int PageCount;
    private int CurrentPage;
    private List<ResRankInfo> PageInfo;

    public int getPageCount() {
        return PageCount;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public List<ResRankInfo> getPageInfo() {
        return PageInfo;
    }
}
