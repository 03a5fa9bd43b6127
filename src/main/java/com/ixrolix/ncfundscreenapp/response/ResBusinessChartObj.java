package com.ixrolix.ncfundscreenapp.response;

/**
 * 行业/概念指数图的一个点：指数名、收盘价和日期。
 */
public class ResBusinessChartObj {
    private String Name;
    private float Close;
    private String PublishDate;

    public String getName() {
        return Name;
    }

    public float getClose() {
        return Close;
    }

    public String getPublishDate() {
        return PublishDate;
    }
}
