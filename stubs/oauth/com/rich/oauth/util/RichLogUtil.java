// Stand-in for the carrier one-key-login SDK (com.rich.oauth), not the real one.
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {
    private static final String TAG = "RichAuth";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
