package com.ixrolix.ncfundscreenapp.tools;

//升级App相关接口方法事件
public interface UpdateAppIfs {

    /**
     * Called to start an app update, passing the download URL and the server's version.
     */
    void starUpdate(String updateUrl,String versionName);
}
