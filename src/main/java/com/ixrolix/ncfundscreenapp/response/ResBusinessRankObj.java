package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 行业/概念排行榜的一页：总页数、当前页和本页数据。
 */
public class ResBusinessRankObj {
    private int PageCount;
    private int CurrentPage;
    private List<ResBusinessRankInfo> PageInfo;

    public int getPageCount() {
        return PageCount;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public List<ResBusinessRankInfo> getPageInfo() {
        return PageInfo;
    }
}
