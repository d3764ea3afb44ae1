package top.zibin.luban;

/* Stand-in for Luban's compression callback (the library is not served). */

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
