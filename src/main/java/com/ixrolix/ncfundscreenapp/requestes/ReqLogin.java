package com.ixrolix.ncfundscreenapp.requestes;

/**
 * 验证码登录：手机号、短信验证码和平台名。
 */
public class ReqLogin {
    private String phone;
    private String code;
    private String platform;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
