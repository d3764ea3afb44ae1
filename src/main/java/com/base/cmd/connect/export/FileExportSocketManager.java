/*
 * Keeps one FileDownClient per export id in a process-wide singleton. initSockets parses a
 * "host:port" address, starts a client with it and records the client under the bean's id. The
 * client's callbacks then call closeSockets, which closes the client and drops its map entry: at
 * once on error, and 4000 ms after completion. userCancel only forwards a cancel to the running
 * client, so its entry stays until one of those callbacks runs.
 */
package com.base.cmd.connect.export;

import android.os.Handler;

import com.base.cmd.connect.client.FileDownClient;
import com.base.cmd.data.export.FileExportBean;
import com.base.connect.client.options.ConnectOptions;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public class FileExportSocketManager {
    private static FileExportSocketManager instance;

    private HashMap<String, FileDownClient> fileReceiveSocketMap = new HashMap<>();

    /**
     * Handler() binds to the Looper of the thread that first calls getInstance, so the delayed
     * close posted in initSockets runs on that thread.
     */
    private Handler handler = new Handler();

    private FileExportSocketManager() {

    }

    public static synchronized FileExportSocketManager getInstance() {
        if (instance == null) {
            instance = new FileExportSocketManager();
        }
        return instance;
    }

    private String ip(String netAddress) {
        String[] split = netAddress.split(":");
        String ip = "";
        if (split.length == 2) {
            ip = split[0];
        }
        return ip;
    }

    /**
     * Uses the same two-part rule as ip. A non-numeric port such as "host:abc" throws inside the
     * try and is only logged, so the result stays 0.
     */
    private int port(String netAddress) {
        int port = 0;
        try {
            String[] split = netAddress.split(":");
            if (split.length == 2) {
                port = Integer.valueOf(split[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return port;
    }

    /**
     * An unknown id does nothing. The client is closed before its entry is removed.
     */
    public void closeSockets(String id) {
        if (fileReceiveSocketMap != null) {
            FileDownClient exportClient = fileReceiveSocketMap.get(id);
            if (exportClient != null) {
                exportClient.close();
                fileReceiveSocketMap.remove(id);
            }
        }
    }

    public void initSockets(String netUrl, String token, FileExportBean bean) {
        FileDownClient exportClient = new FileDownClient();
        exportClient.start(bean, new ConnectOptions(ip(netUrl), port(netUrl), null, null, 5000), new FileDownClient.CallBack() {
            @Override
            public void complete(@Nullable FileExportBean mInfo) {
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInfo != null) {
                                MLog.e("wyc", "fileExport_complete" + JsonUtil.toJson(mInfo));
                                closeSockets(mInfo.id);
                            }
                        }
                    }, 4000L);
                }
            }

            @Override
            public void error(@Nullable FileExportBean bean, @Nullable String info) {
                if (bean != null) {
                    MLog.e("wyc", "fileExport_error" + JsonUtil.toJson(bean));
                    MLog.e("wyc", "fileExport_error" + info);
                    closeSockets(bean.id);
                }
            }
        });
        // Replaces any earlier entry that has the same id.
        fileReceiveSocketMap.put(bean.id, exportClient);
    }

    public void userCancel(FileExportBean bean) {
        if (fileReceiveSocketMap != null) {
            FileDownClient exportClient = fileReceiveSocketMap.get(bean.id);
            if (exportClient != null) {
                exportClient.sendUserCancel();
            }
        }
    }
}
