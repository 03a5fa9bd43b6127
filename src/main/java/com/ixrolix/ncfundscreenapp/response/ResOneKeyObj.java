/*
 * Holds a user record of string fields, plus an int status and a boolean active flag. It has more
 * string fields than ResLoginInfo, including id, date and lastLoginTime. Each getter returns its
 * field unchanged, with null, 0 or false as defaults.
 */
package com.ixrolix.ncfundscreenapp.response;

public class ResOneKeyObj {
    private String userId;
    private String nickname;
    private String headImg;
    private String phone;
    private String Platform;
    private String id;
    /**
     * date and lastLoginTime are kept as raw strings; nothing here parses them or checks their
     * format.
     */
    private String date;
    private String lastLoginTime;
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

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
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
