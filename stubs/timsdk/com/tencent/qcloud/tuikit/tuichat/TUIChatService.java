package com.tencent.qcloud.tuikit.tuichat;

/**
 * Stand-in for Tencent TUIKit's TUIChatService (com.tencent.qcloud.tuikit.tuichat, not served):
 * only the flag the app resets.
 */
public class TUIChatService {
    public static boolean isRecWebHit = false;
}
