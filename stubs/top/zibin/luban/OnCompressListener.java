// Stand-in for Luban's top.zibin.luban.OnCompressListener (Luban image compression, not served by Maven Central):
// the callbacks of one compression run, delivered on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
