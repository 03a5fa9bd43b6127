/*
 * Holds six string fields describing a user, plus an int status and a boolean active flag. No
 * setters exist, so each getter returns whatever was stored, or null, 0 or false by default.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResLoginInfo {
    private String userId;
    private String nickname;
    private String headImg;
    private String phone;
    private String Platform;
    private String JG_Id;
    private int status;
    private boolean active;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return Platform;
    }

    public String getJG_Id() {
        return JG_Id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }
}
