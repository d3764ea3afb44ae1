package com.evtedex.commcon.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Keeps the latest text of the phone's clipboard, to hand to the cloud phone when a connection
 * starts. updateData reads the clipboard again (e.g. when a screen comes back to the front).
 */
public class ClipboardMManager {

    private static final ClipboardMManager INSTANCE = new ClipboardMManager();

    private ClipboardManager clipboardManager;
    private String content = "";

    public static ClipboardMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        updateData();
    }

    /**
     * Reads the clipboard's first text item; an empty clipboard keeps the last text read.
     */
    public synchronized void updateData() {
        if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
            content = clip.getItemAt(0).getText().toString();
        }
    }

    /**
     * The clipboard text as it is now.
     */
    public synchronized String newContent() {
        updateData();
        return content;
    }
}
