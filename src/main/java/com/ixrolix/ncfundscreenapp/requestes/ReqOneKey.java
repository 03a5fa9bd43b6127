package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 一键登录：SDK 给出的 token、运营商和平台名。
 */
public class ReqOneKey {
    private String token;
    private String carrier;
    private String platform;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
