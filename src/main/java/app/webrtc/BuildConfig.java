package app.webrtc;

public final class BuildConfig {

    public static final String buildType = "release";

    public static final String packageName = "com.base.webrtc";

    public static final boolean debug = false;

}
