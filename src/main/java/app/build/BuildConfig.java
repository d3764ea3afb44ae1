package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.branevia.com.autocalc";
  public static final String BUILD_TYPE = "release";
}
