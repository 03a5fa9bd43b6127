package com.ixrolix.ncfundscreenapp.response;

/**
 * 广告位条目：标题、图片地址、跳转链接（排行宫格里是排行类型 1 到 8），IsLogin 为 true 时需先登录。
 */
public class ResAdvListInfo {
    private String Title;
    private String Img;
    private String AppUrl;
    private boolean IsLogin;

    public String getTitle() {
        return Title;
    }

    public String getImg() {
        return Img;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public boolean isLogin() {
        return IsLogin;
    }
}
