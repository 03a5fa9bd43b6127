package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 首页排行榜请求：adid 为指数 id 或排序代码 9 到 15，tid 为 Tab id，sort 为 1 涨、0 跌。
 */
public class ReqHomeRank {
    private int adid;
    private int tid;
    private int currentpage;
    private int pagesize;
    private int sort;

    public void setAdid(int adid) {
        this.adid = adid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
