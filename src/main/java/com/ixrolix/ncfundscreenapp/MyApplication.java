/*
 * Initializes the RichAuth library with TxAppId when the process starts, before any activity runs.
 */
package com.ixrolix.ncfundscreenapp;

import android.app.Application;

import com.rich.oauth.core.RichAuth;

public class MyApplication extends Application {

    public static final String TxAppId = "YOUR_TX_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        RichAuth.getInstance().init( this, TxAppId );
    }
}
