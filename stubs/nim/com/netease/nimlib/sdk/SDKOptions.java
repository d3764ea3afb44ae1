/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Start options of the IM client; the stand-in keeps the app key only. */
public class SDKOptions {
    public String appKey;
}
