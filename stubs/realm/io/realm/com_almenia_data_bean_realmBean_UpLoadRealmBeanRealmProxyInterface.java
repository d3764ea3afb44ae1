package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * {@code com.almenia.data.bean.realmBean.UpLoadRealmBean} (the processor does not run in this build).
 */
public interface com_almenia_data_bean_realmBean_UpLoadRealmBeanRealmProxyInterface {
    public long realmGet$FileID();
    public String realmGet$FileType();
    public int realmGet$SynchroStorageTotalNum();
    public long realmGet$Uid();
    public String realmGet$fileMD5();
    public String realmGet$fileName();
    public String realmGet$filePath();
    public boolean realmGet$isFail();
    public boolean realmGet$isSuccess();
    public String realmGet$logoBase64();
    public String realmGet$packageName();
    public int realmGet$progress();
    public String realmGet$rUpLoadFilePath();
    public String realmGet$speedStr();
    public String realmGet$token();
    public long realmGet$totalByte();
    public int realmGet$uploadType();
    public String realmGet$uploadUrl();
    public int realmGet$versionCode();
    public void realmSet$FileID(long FileID);
    public void realmSet$FileType(String FileType);
    public void realmSet$SynchroStorageTotalNum(int SynchroStorageTotalNum);
    public void realmSet$Uid(long Uid);
    public void realmSet$fileMD5(String fileMD5);
    public void realmSet$fileName(String fileName);
    public void realmSet$filePath(String filePath);
    public void realmSet$isFail(boolean isFail);
    public void realmSet$isSuccess(boolean isSuccess);
    public void realmSet$logoBase64(String logoBase64);
    public void realmSet$packageName(String packageName);
    public void realmSet$progress(int progress);
    public void realmSet$rUpLoadFilePath(String rUpLoadFilePath);
    public void realmSet$speedStr(String speedStr);
    public void realmSet$token(String token);
    public void realmSet$totalByte(long totalByte);
    public void realmSet$uploadType(int uploadType);
    public void realmSet$uploadUrl(String uploadUrl);
    public void realmSet$versionCode(int versionCode);
}
