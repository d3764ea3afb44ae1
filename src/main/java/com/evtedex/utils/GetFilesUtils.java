package com.evtedex.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks the phone's shared storage for the file picker. Each entry of a folder is a map:
 * fName, fPath, fIsDir, fFileType (extension, "" for folders), and for folders fSonDirs and
 * fSonFiles.
 */
public class GetFilesUtils {

    private static final GetFilesUtils INSTANCE = new GetFilesUtils();

    public static GetFilesUtils getInstance() {
        return INSTANCE;
    }

    private GetFilesUtils() {
    }

    /**
     * Root of the shared storage.
     */
    public String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The entries of the folder, null when it is no readable folder.
     */
    public List<Map<String, Object>> getSonNode(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (!dir.isDirectory() || files == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (File f : files) {
            Map<String, Object> map = new HashMap<>();
            map.put("fName", f.getName());
            map.put("fPath", f.getAbsolutePath());
            map.put("fIsDir", f.isDirectory());
            if (f.isDirectory()) {
                int dirs = 0;
                int sons = 0;
                File[] children = f.listFiles();
                if (children != null) {
                    for (File c : children) {
                        if (c.isDirectory()) {
                            dirs++;
                        } else {
                            sons++;
                        }
                    }
                }
                map.put("fFileType", "");
                map.put("fSonDirs", dirs);
                map.put("fSonFiles", sons);
            } else {
                map.put("fFileType", getFileExtension(f.getName()));
            }
            list.add(map);
        }
        return list;
    }

    /**
     * Folders first, then by name, case ignored.
     */
    public Comparator<Map<String, Object>> defaultOrder() {
        return new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                boolean dirA = Boolean.TRUE.equals(a.get("fIsDir"));
                boolean dirB = Boolean.TRUE.equals(b.get("fIsDir"));
                if (dirA != dirB) {
                    return dirA ? -1 : 1;
                }
                return a.get("fName").toString().compareToIgnoreCase(b.get("fName").toString());
            }
        };
    }

    /**
     * The folder above, null at the storage root or at the top of the file system.
     */
    public String getParentPath(String path) {
        if (path == null || path.equals(getBasePath())) {
            return null;
        }
        return new File(path).getParent();
    }

    public long getFileSizeByte(String path) {
        return new File(path).length();
    }

    /**
     * Size as text: "512B", "1.50KB", "2.25MB", "1.00GB".
     */
    public String getFileSize(String path) {
        long size = getFileSizeByte(path);
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    /**
     * "game.apk" -> "apk", lower case; "" when the name has no extension.
     */
    public String getFileExtension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }
}
