package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 首页排行榜的一页：总页数、当前页和本页数据。
 */
public class ResHomeRankObj {
    private int PageCount;
    private int CurrentPage;
    private List<ResHomeRankInfo> PageInfo;

    public int getPageCount() {
        return PageCount;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public List<ResHomeRankInfo> getPageInfo() {
        return PageInfo;
    }
}
