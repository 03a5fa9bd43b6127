package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 行业/概念请求：code 为行业或概念代码；指数图只填 code，排行榜另填页码和每页条数。
 */
public class ReqBusinessData {
    private String code;
    private int currentpage;
    private int pagesize;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
