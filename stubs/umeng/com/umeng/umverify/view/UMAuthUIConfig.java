// Stand-in for Umeng one-key login (com.umeng.umverify, not served): the auth page's look, kept as given.
package com.umeng.umverify.view;

public class UMAuthUIConfig {
    public int screenOrientation;
    public boolean privacyState;

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }

        public Builder setPrivacyState(boolean state) { config.privacyState = state; return this; }

        public Builder setCheckboxHidden(boolean hidden) { return this; }

        public Builder setPrivacyAlertIsNeedShow(boolean show) { return this; }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean auto) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flag) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setAuthPageActIn(String in, String out) { return this; }

        public Builder setAuthPageActOut(String in, String out) { return this; }

        public Builder setVendorPrivacyPrefix(String prefix) { return this; }

        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public Builder setLogoImgPath(String path) { return this; }

        public Builder setScreenOrientation(int orientation) { config.screenOrientation = orientation; return this; }

        public UMAuthUIConfig create() { return config; }
    }
}
