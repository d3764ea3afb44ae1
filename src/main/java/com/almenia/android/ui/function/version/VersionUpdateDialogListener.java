package com.almenia.android.ui.function.version;

import java.io.File;

/**
 * What the update dialog hands back: closed without updating, or the downloaded apk to install.
 */
public interface VersionUpdateDialogListener {
    void closeDialog();

    void installApk(File savePath);
}
