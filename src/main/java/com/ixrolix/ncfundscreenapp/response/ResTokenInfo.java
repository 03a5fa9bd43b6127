package com.ixrolix.ncfundscreenapp.response;

/**
 * 接口访问令牌，请求时以 "Bearer " 加 access_token 放进 Authorization 头。
 */
public class ResTokenInfo {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
