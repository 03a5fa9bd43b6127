package com.ixrolix.ncfundscreenapp.response;

/**
 * 最新版本：版本号（如 "V1.1"，首字符之后按数字比较）、下载地址和更新说明。
 */
public class ResUpdateApkObj {
    private String VersionNum;
    private String Url;
    private String Desc;

    public String getVersionNum() {
        return VersionNum;
    }

    public String getUrl() {
        return Url;
    }

    public String getDesc() {
        return Desc;
    }
}
