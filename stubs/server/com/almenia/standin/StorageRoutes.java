package com.almenia.standin;

/*
 * Routes of the shared services on the HTTP API stand-in: the storage config and signed
 * upload keys the object-storage upload uses (the upload itself goes to ObjectStorage; a "Get"
 * signing gives the address the stored file is fetched from there), the report
 * of a finished upload (the file is kept in files, as the user's uploaded files ToolRoutes lists)
 * and its sync to the storage rooms, the data collection reports, and the IM accounts of the
 * customer-service chat. Add them with StorageRoutes.install(server).
 */

import static com.almenia.standin.ApiServer.list;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class StorageRoutes {

    public static final String IM_ACCOUNT = "user-" + ApiServer.USER_ID;
    public static final String SERVICE_IM_ACCOUNT = "service-1";

    /** The user's uploaded files, in the FileInfoResp shape. */
    public final List<Map<String, Object>> files = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong fileIds = new AtomicLong(900);

    public static StorageRoutes install(ApiServer server) {
        StorageRoutes routes = new StorageRoutes();
        // No storage config: the app keeps its own upload host.
        server.route("sys/ConfigData", data -> null);
        server.route("sys/AppDataCollect", data -> null);
        server.route("sys/CreateSignUrl", data -> {
            List<Map<String, Object>> paths = new ArrayList<>();
            for (Object path : list(data.get("FilePath"))) {
                Map<String, Object> sign = new LinkedHashMap<>();
                sign.put("FileExists", false);
                // the object storage is where qiniu.upload.url points the upload client
                sign.put("FilePath", "Get".equalsIgnoreCase(String.valueOf(data.get("RequestMethod")))
                        ? System.getProperty("qiniu.upload.url", server.url()) + path : "upload-token-" + path);
                sign.put("Key", String.valueOf(path));
                sign.put("ExpireSecond", 3600);
                paths.add(sign);
            }
            return Collections.singletonMap("SignFilePaths", paths);
        });
        server.route("sys/UploadFileSucess", data -> {
            long id = routes.fileIds.incrementAndGet();
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("UserFileID", id);
            file.put("FileID", id);
            for (String key : Arrays.asList("FileName", "FileType", "FileDesc", "FileClassify", "FileSize", "PackageName", "FileVersion", "FileExtendJson")) {
                file.put(key, data.get(key));
            }
            file.put("FilePth", data.get("FilePath"));
            file.put("FileMd5", data.get("FileExtendJson"));
            file.put("CreateTime", System.currentTimeMillis() / 1000);
            file.put("State", 1);
            routes.files.add(file);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("UploadFileSize", data.get("FileSize"));
            reply.put("UploadFileCount", routes.files.size());
            reply.put("UploadFileId", id);
            reply.put("FileID", id);
            reply.put("SynchroStorageTotalNum", 1);
            return reply;
        });
        server.route("device/SynchroStorageResult", data -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("UploadFileId", data.get("UploadFileId"));
            reply.put("SynchroStorageTotalNum", 1);
            reply.put("SynchroSuccessNum", 1);
            return reply;
        });
        server.route("uc/AssignIMAccount", data -> {
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("IMAccount", IM_ACCOUNT);
            im.put("IMUserSign", "standin-sig");
            return Collections.singletonMap("IMInfo", im);
        });
        server.route("uc/AssignCustomerService", data -> Collections.singletonMap("CustomerServiceIMAccount", SERVICE_IM_ACCOUNT));
        return routes;
    }
}
