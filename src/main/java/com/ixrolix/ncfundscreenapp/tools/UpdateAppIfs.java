package com.ixrolix.ncfundscreenapp.tools;

//升级App相关接口方法事件
public interface UpdateAppIfs {

    /**
     * Called to start an app update, passing the version URL and a local file path.
     */
    void starUpdate(String VesionUrl,String filePath);
}
