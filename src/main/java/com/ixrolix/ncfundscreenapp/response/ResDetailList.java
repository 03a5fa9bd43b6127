package com.ixrolix.ncfundscreenapp.response;

/**
 * 前十大持仓的一行：股票名称、股票代码和持仓占比。
 */
public class ResDetailList {
    private String stockname;
    private String stockcode;
    private String holdRate;

    public String getStockname() {
        return stockname;
    }

    public String getStockcode() {
        return stockcode;
    }

    public String getHoldRate() {
        return holdRate;
    }
}
