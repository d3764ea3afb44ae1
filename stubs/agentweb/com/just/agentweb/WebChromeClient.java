package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): the chrome client the app extends.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
