package com.ixrolix.ncfundscreenapp.response;

import java.util.List;

/**
 * 首页指数：指数 id、名称、图标、说明和它的 Tab 列表。
 */
public class ResHomeIconObj {
    private int AdId;
    private String Title;
    private String Img;
    private String Remark;
    private List<ResHomeIconTab> TList;

    public int getAdId() {
        return AdId;
    }

    public String getTitle() {
        return Title;
    }

    public String getImg() {
        return Img;
    }

    public String getRemark() {
        return Remark;
    }

    public List<ResHomeIconTab> getTList() {
        return TList;
    }
}
