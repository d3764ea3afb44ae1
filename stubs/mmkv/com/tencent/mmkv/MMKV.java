/*
 * Stand-in for the MMKV key-value library (com.tencent:mmkv), whose native storage engine can't run
 * here. Only the members the app calls. Each store (one per id) keeps its values in memory and writes
 * them through to a file under <files dir>/mmkv, so they survive a restart of the process.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final String id;
    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(String id, File file) {
        this.id = id;
        this.file = file;
        load();
    }

    public static synchronized String initialize(Context context) {
        if (rootDir == null) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            rootDir = dir.getAbsolutePath();
        }
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID));
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    /** Copies the file of store {@code mmapID} into {@code dstDir}. */
    public static boolean backupOneToDirectory(String mmapID, String dstDir, String srcDir) {
        MMKV kv = mmkvWithID(mmapID, MULTI_PROCESS_MODE);
        synchronized (kv) {
            return kv.writeTo(new File(dstDir, mmapID));
        }
    }

    public synchronized boolean encode(String key, String value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, int value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, long value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, float value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public synchronized boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized String[] allKeys() {
        return values.isEmpty() ? null : values.keySet().toArray(new String[0]);
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized long count() {
        return values.size();
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            writeTo(file);
        }
    }

    public synchronized void clearAll() {
        values.clear();
        writeTo(file);
    }

    public synchronized void sync() {
        writeTo(file);
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return writeTo(file);
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Object>) in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            values.clear();
        }
    }

    private boolean writeTo(File target) {
        File tmp = new File(target.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(target);
    }

    @Override
    public String toString() {
        return "MMKV[" + id + "]";
    }
}
