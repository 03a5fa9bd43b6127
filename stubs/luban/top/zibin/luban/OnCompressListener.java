// Stand-in for the Luban image compression library (top.zibin.luban), not the real one.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread by Luban.launch().
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
