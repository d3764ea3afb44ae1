/*
 * Passes a raw string response through unchanged, turning a blank one into null.
 */
package com.evtedex.api;

import com.evtedex.utils.StringUtil;

import io.reactivex.functions.Function;

public class HttpResultOutIp implements Function<String, String> {
    @Override
    public String apply(String baseResult) throws Exception {
        return StringUtil.isBlank(baseResult)? null : baseResult;
    }
}
