package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 排行榜请求：type 为排行类型 1 到 8，另带页码和每页条数。
 */
public class ReqRank {
    private int type;
    private int currentpage;
    private int pagesize;

    public void setType(int type) {
        this.type = type;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
