// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): the answer a handler sends back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
