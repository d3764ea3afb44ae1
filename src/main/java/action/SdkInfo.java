package action;

public class SdkInfo {

    /**
     * 获取 SDK 版本
     */
    public static String getVersion() {
        return "2.5";
    }

    /**
     * 获取 SDK 版本号
     */
    public static int getVersionCode() {
        // Sent as sdkvc next to the version string in the device info.
        return 16;
    }
}
