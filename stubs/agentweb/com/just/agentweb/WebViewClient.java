package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb): the page client the app extends.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
