package com.renmedor.obs;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which uploaded files (by FileID) have finished their sync to every storage room.
 */
public class FileSyncManager {

    private static final FileSyncManager INSTANCE = new FileSyncManager();

    private final Set<Long> syncedFileIds = Collections.synchronizedSet(new HashSet<>());

    public static FileSyncManager getInstance() {
        return INSTANCE;
    }

    public void onSyncComplete(long fileId) {
        syncedFileIds.add(fileId);
    }

    public boolean isSyncComplete(long fileId) {
        return syncedFileIds.contains(fileId);
    }
}
