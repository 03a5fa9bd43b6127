/*
 * Declares the single callback a page implements so that it can refresh its displayed login
 * status.
 */
package com.ixrolix.ncfundscreenapp.tools;

public interface BaseInterface {
    //页面刷新登录状态
    void RefreshLoginStatus();
}
